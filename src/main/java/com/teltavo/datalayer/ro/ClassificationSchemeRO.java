package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * Represents the (meta data) scheme a classification follows, 
 * but not actual data for the classification.
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ClassificationSchemeRO extends TeltavoResourceObject implements Comparable<ClassificationSchemeRO>, NamedAndDated {
	private String name;
	private String description;
	private LocalDate date;
	private Map<String, String> nodeDescription;
	private Map<String, Map<String, Double>> hierarchy;
	private List<String> levels;
	/**
	 * Left out of JSON when empty, so the default empty set from the no-arg constructor is not
	 * serialised.
	 */
	@JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY) private Set<String> tags;
	
	/**
	 * Constructor
	 */
	public ClassificationSchemeRO() {
		// The no-arg constructor starts with an empty mutable set; the full constructor keeps
		// whatever set is passed, null included.
		tags = Sets.newHashSet();
	}
	
	/**
	 * Constructor
	 * @param name
	 * @param description
	 * @param date
	 * @param nodeDescription
	 * @param hierarchy
	 * @param levels
	 * @param tags
	 */
	public ClassificationSchemeRO(String name, String description, LocalDate date, Map<String, String> nodeDescription, Map<String, Map<String, Double>> hierarchy, List<String> levels, Set<String> tags) {
		this.name = name;
		this.description = description;
		this.date = date;
		this.nodeDescription = nodeDescription;
		this.hierarchy = hierarchy;
		this.levels = levels;
		this.tags = tags;
	}
	
	/**
	 * @see com.teltavo.datalayer.ro.Named#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @see com.teltavo.datalayer.ro.Named#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Getter which returns the description of the classification scheme.
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @see com.teltavo.datalayer.ro.Dated#getDate()
	 */
	@Override
	public LocalDate getDate() {
		return date;
	}

	/**
	 * @see com.teltavo.datalayer.ro.Dated#setDate(org.joda.time.LocalDate)
	 */
	@Override
	public void setDate(LocalDate date) {
		this.date = date;
	}
	

	/**
	 * Getter which returns the list of levels.
	 * @return
	 */
	public List<String> getLevels() {
		return levels;
	}

	/**
	 * @param levels
	 */
	public void setLevels(List<String> levels) {
		this.levels = levels;
	}
		
	/**
	 * Getter which returns the tags of the classification scheme.
	 * @return
	 */
	public Set<String> getTags() {
		return tags;
	}

	/**
	 * @param tags
	 */
	public void setTags(Set<String> tags) {
		this.tags = tags;
	}
	
	/**
	 * Getter which returns the node description of the classification scheme.
	 * @return
	 */
	public Map<String, String> getNodeDescription() {
		return nodeDescription;
	}
	
	/**
	 * @param nodeDescription
	 */
	public void setNodeDescription(Map<String, String> nodeDescription) {
		this.nodeDescription = nodeDescription;
	}
	
	/**
	 * Getter which returns the hierarchy of the classification scheme.
	 * @return
	 */
	public Map<String, Map<String, Double>> getHierarchy() {
		return hierarchy;
	}
	
	/**
	 * @param hierarchy
	 */
	public void setHierarchy(Map<String, Map<String, Double>> hierarchy) {
		this.hierarchy = hierarchy;
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(ClassificationSchemeRO other) {
		// A null name on either side throws NullPointerException; ordering is by name alone.
		Preconditions.checkNotNull(other, "Cannot compare to a null object");
		return name.compareTo(other.getName());
	}
	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Description and tags are not hashed, and equals does not compare them either.
		return new HashCodeBuilder(33, 67).append(name).append(date).append(nodeDescription).append(hierarchy).append(levels).toHashCode();
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj == this)
			return true;
		if (obj.getClass() != getClass())
			return false;

		ClassificationSchemeRO csRO = (ClassificationSchemeRO) obj;
		// Links are compared by position, and only the part after the web service marker; each
		// href must contain that marker.
		if (!super.compareLinks(this.getLinks(), csRO.getLinks())) {
			return false;
		}
		return new EqualsBuilder().
				append(name, csRO.name).
				append(date, csRO.date).
				append(nodeDescription, csRO.nodeDescription).
				append(hierarchy, csRO.hierarchy).
				append(levels, csRO.levels).
				isEquals();
	}
}
