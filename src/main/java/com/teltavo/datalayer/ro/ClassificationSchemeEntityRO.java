/*
 * A mutable Named bean for a classification scheme that serializes with Jackson's older
 * JsonSerialize inclusion settings. Null fields are left out of the JSON. The tags field is also
 * left out when it is empty. The constructor creates the tag set, so addTag works on a new
 * instance. equals and hashCode use name, description and tags.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents a classification scheme entity: its name, description and tags.
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ClassificationSchemeEntityRO extends TeltavoResourceObject implements Named {

	private String name;
	private String description;
	/**
	 * NON_EMPTY means the tag set is written only when it holds at least one tag, so a scheme
	 * without tags and one with a null set give the same JSON.
	 */
	@JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY) private Set<String> tags;

	/**
	 * Constructor
	 */
	public ClassificationSchemeEntityRO() {
		// A fresh set for each instance, so schemes never share tags and addTag can be called at
		// once.
		tags = Sets.newHashSet();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Set<String> getTags() {
		return tags;
	}

	public void setTags(Set<String> tags) {
		this.tags = tags;
	}

	/**
	 * Adds a tag name
	 * 
	 * @param tag
	 */
	public void addTag(String tag) {
		// A tag that is already present is ignored by the set. This throws NullPointerException if
		// setTags(null) was called first.
		tags.add(tag);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ClassificationSchemeEntityRO other = (ClassificationSchemeEntityRO) obj;
		return new EqualsBuilder().append(name, other.name).append(description, other.description).append(tags, other.tags).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 53).append(name).append(description).append(tags).toHashCode();
	}

	@Override
	public String toString() {
		return "ClassificationSchemeEntityRO [name=" + name + ", description=" + description + ", tags=" + tags + "]";
	}
}
