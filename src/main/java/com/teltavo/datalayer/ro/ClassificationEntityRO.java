/*
 * A mutable Named bean for a classification, made either empty for Jackson or filled through the
 * four-argument constructor. equals and hashCode both use all four fields. The tags set therefore
 * counts toward identity, though its order does not. Unlike ClassificationSchemeEntityRO, tags has
 * no default and stays null unless it is given.
 */
package com.teltavo.datalayer.ro;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents a classification entity: its name, description, type and tags.
 *
 */
public class ClassificationEntityRO extends TeltavoResourceObject implements Named {

	private String name;
	private String description;
	private String type;
	/**
	 * Null after the no-arg constructor. Callers iterating getTags must allow for that.
	 */
	private Set<String> tags;

	/**
	 * Constructor
	 */
	public ClassificationEntityRO() {
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 * @param description
	 * @param type
	 * @param tags
	 */
	public ClassificationEntityRO(String name, String description, String type, Set<String> tags) {
		this.name = name;
		this.description = description;
		this.type = type;
		// The set passed in is stored as it is, so later changes the caller makes to it show
		// through this RO and change its hash.
		this.tags = tags;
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

	/**
	 * Returns the name of the classification type
	 * 
	 * @return
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Set<String> getTags() {
		return tags;
	}

	public void setTags(Set<String> tags) {
		this.tags = tags;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ClassificationEntityRO other = (ClassificationEntityRO) obj;
		return new EqualsBuilder().append(name, other.name).append(description, other.description).append(type, other.type)
				.append(tags, other.tags).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash covers the tags set, so adding a tag to an RO that is already in a HashSet
		// leaves it under its old hash.
		return new HashCodeBuilder(17, 53).append(name).append(description).append(type).append(tags).toHashCode();
	}

	@Override
	public String toString() {
		return "ClassificationEntityRO [name=" + name + ", description=" + description + ", type=" + type + ", tags=" + tags + "]";
	}
}
