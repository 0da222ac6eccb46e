/*
 * Describes one strategy constraint by name, type, optional priority, a properties map and an
 * optional set of selections, ready for JSON. The full constructor goes through the setters, so
 * its properties argument gets the same null handling as setProperties. Equality and hash use all
 * five fields through their getters.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A constraint of a strategy, as the optimizer takes it in. The properties are never null.
 */
public class ConstraintRO extends TeltavoResourceObject {
	private String name;
	private String type;
	/**
	 * A null priority is left out of the JSON, so a reader sees no priority key rather than a null
	 * value.
	 */
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Integer priority;
	/**
	 * LinkedHashMap keeps insertion order, so the properties are written in the order they were
	 * added; an empty map is left out of the JSON.
	 */
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_EMPTY)
	private Map<String, Object> properties = new LinkedHashMap<String, Object>();
	/**
	 * A null selection is left out, but an empty set is still written, unlike the properties map.
	 */
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Set<ConstraintSelectionRO> selection;

	public ConstraintRO() {
	}

	public ConstraintRO(String name, String type, Integer priority, Map<String, Object> properties, Set<ConstraintSelectionRO> selection) {
		// Calling setProperties rather than assigning the field directly is what turns a null
		// properties argument into an empty map.
		this.setName(name);
		this.setType(type);
		this.setPriority(priority);
		this.setProperties(properties);
		this.setSelection(selection);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Map<String, Object> getProperties() {
		return this.properties;
	}

	public void setProperties(Map<String, Object> properties) {
		// Null becomes an empty map, so that the properties always convert to a multimap.
		this.properties = properties == null ? new LinkedHashMap<String, Object>() : properties;
	}

	public Set<ConstraintSelectionRO> getSelection() {
		return this.selection;
	}

	public void setSelection(Set<ConstraintSelectionRO> selection) {
		this.selection = selection;
	}

	@Override
	public int hashCode() {
		// Because setProperties never stores null, the properties always add a map to the hash
		// here, while selection and priority may still be null.
		return new HashCodeBuilder(17, 37).append(getName()).append(getType()).append(getPriority())
				.append(getProperties()).append(getSelection()).toHashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final ConstraintRO other = (ConstraintRO) o;
		return new EqualsBuilder().append(getName(), other.getName())
				.append(getType(), other.getType())
				.append(getPriority(), other.getPriority())
				.append(getProperties(), other.getProperties())
				.append(getSelection(), other.getSelection()).isEquals();
	}

	@Override
	public String toString() {
		return "ConstraintRO [ name=" + name + ", type=" + type + ", priority=" + priority
				+ ", properties=" + properties + ", selection=" + selection + "]";
	}
}
