package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Preconditions;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * Represents the complete input classification, including the scheme, constituents, 
 * date, name and tags.
 *
 */
public class ClassificationRO extends TeltavoResourceObject implements Comparable<ClassificationRO>, NamedAndDated {
	private String name;
	private LocalDate date;
	private Set<String> tags;
	/**
	 * Three map levels; per the getter doc, these carry each constituent's node and weight.
	 */
	private Map<String, Map<String, Map<String, Double>>> constituents;
	@JsonInclude(JsonInclude.Include.NON_NULL) private ClassificationSchemeRO classificationScheme;
	private String description;
	
	public ClassificationRO() {
	}
	
	public ClassificationRO(String name, LocalDate date, Set<String> tags, Map<String, Map<String, Map<String, Double>>> constituents,
			ClassificationSchemeRO schemeRO, String description) {
		this.name = name;
		this.date = date;
		this.tags = tags;
		this.constituents = constituents;
		this.classificationScheme = schemeRO;
		this.description = description;
	}

	/**
	 * Retrieve the Classifications name.
	 * @see com.teltavo.datalayer.ro.Named#getName()
	 */
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Sets the Classifications name
	 * @see com.teltavo.datalayer.ro.Named#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Retrieve the Classifications date
	 * @see com.teltavo.datalayer.ro.Dated#getDate()
	 */
	@Override
	public LocalDate getDate() {
		return date;
	}
	
	/**
	 * Sets the date
	 * @see com.teltavo.datalayer.ro.Dated#setDate(org.joda.time.LocalDate)
	 */
	@Override
	public void setDate(LocalDate date) {
		this.date = date;
	}
	
	/**
	 * Returns the tags associated with the classifications
	 * 
	 * @return
	 */
	public Set<String> getTags() {
		return tags;
	}

	/**
	 * Sets the tags associated with the classification
	 * 
	 * @param tags
	 */
	public void setTags(Set<String> tags) {
		this.tags = tags;
	}
	
	/**
	 * Returns the detail of the contituents, including the node and weight.
	 * @return
	 */
	public Map<String, Map<String, Map<String, Double>>> getConstituents() {
		return constituents;
	}
	
	/**
	 * Sets the detail of the constituents of the classification
	 * @param constituents
	 */
	public void setConstituents(Map<String, Map<String, Map<String, Double>>> constituents) {
		this.constituents = constituents;
	}
	
	/**
	 * Retrieve the classification scheme.
	 * @return
	 */
	public ClassificationSchemeRO getClassificationScheme() {
		return classificationScheme;
	}
	
	/**
	 * Sets the classification scheme
	 * @param scheme
	 */
	public void setClassificationScheme(ClassificationSchemeRO scheme) {
		this.classificationScheme = scheme;
	}
	
	/**
	 * Getter which returns the description for the classifications
	 * @return
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Sets the description for the classification
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(ClassificationRO o) {
		// A null name on either side throws NullPointerException; ordering is by name alone.
		Preconditions.checkNotNull(o, "Cannot compare to a null object");
		return name.compareTo(o.getName());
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

		ClassificationRO cRO = (ClassificationRO) obj;
		// Links are not compared here, unlike in the scheme's equals.
		return new EqualsBuilder().
				append(classificationScheme, cRO.classificationScheme).
				append(constituents, cRO.constituents).
				append(date, cRO.date).
				append(name, cRO.name).
				append(tags, cRO.tags).
				append(description, cRO.description).
				isEquals();
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder hashBuilder = new HashCodeBuilder(13, 59);
		hashBuilder.append(name);
		hashBuilder.append(date);
		hashBuilder.append(description);
		// Only the scheme's name is hashed, so equal full schemes always produce equal hashes.
		if (classificationScheme != null) {
			hashBuilder.append(classificationScheme.getName());
		}
		// An empty constituents map and a null one hash the same; this stays consistent since
		// hashing need not separate them.
		if (constituents != null && !constituents.isEmpty()) {
			hashBuilder.append(constituents);
		}
		return hashBuilder.toHashCode();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
        public String toString() {
                // Constituents are summarised by size to keep the string short.
                return "ClassificationRO [ name=" + name + ", description=" + description + ", date=" + date 
                                  + ", schemeName=" + (classificationScheme == null ? null : classificationScheme.getName()) 
                                  + ", constituents.size=" + (constituents == null ? null : constituents.size()); 
         }
}
