/*
 * Wraps a map from string keys to integer levels. setHierarchy, which the map-taking constructor
 * also uses, copies its input and keeps only entries whose level is at least 1. getHierarchy
 * returns the stored map itself, not a copy. equals and hashCode depend only on that map.
 */
package com.teltavo.datalayer.ro.optimization;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Defines a hierarchy of constraints in an optimization with values at each level of the hierarchy.
 */
public class ConstraintHierarchyRO {
	/**
	 * NON_EMPTY leaves the property out of JSON when the map is empty.
	 */
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_EMPTY)
	Map<String, Integer> hierarchy;
	public ConstraintHierarchyRO( ) {
		hierarchy = Maps.newHashMap();
	}

	/**
	 * Constructor
	 * @param hierarchy - a Map that specifies the levels for each constraint
	 */
	public ConstraintHierarchyRO(Map<String, Integer> hierarchy) {
		setHierarchy(hierarchy);
	}

	public Map<String, Integer> getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(Map<String, Integer> hierarchy) {
		// A null argument becomes an empty map, so the field is not null after this call.
		if(hierarchy == null)
			this.hierarchy = Maps.newHashMap();
		else
		{
			Map<String, Integer> mapToReturn = new HashMap<String, Integer>(hierarchy);
			// The loop runs over a second copy, because removing keys from mapToReturn while
			// iterating its own keySet would throw ConcurrentModificationException.
			Map<String, Integer> tempHierarchy = new HashMap<String, Integer>(mapToReturn);
			for(String key : tempHierarchy.keySet())
			{
				Integer value = tempHierarchy.get(key);
				// Null, zero and negative levels are dropped; for example {a=2, b=0, c=null}
				// becomes {a=2}.
				if(value == null || value < 1)
				{
					mapToReturn.remove(key);
				}
			}
			this.hierarchy = mapToReturn;
		}
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof ConstraintHierarchyRO) {
			final ConstraintHierarchyRO other = (ConstraintHierarchyRO)o;

			// HashMap equality compares entries regardless of insertion order; instanceof also
			// lets subclass instances compare equal.
			return new EqualsBuilder().append(getHierarchy(), other.getHierarchy()).isEquals();
		}
		return false;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(getHierarchy()).toHashCode();
	}
}
