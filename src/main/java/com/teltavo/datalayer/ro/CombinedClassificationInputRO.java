/*
 * A mutable Named bean for the request that builds a combined classification from an ordered list
 * of classification and level pairs. It has no JsonInclude setting, so with default mapper
 * settings unset fields are written as JSON null. equals and hashCode cover all four fields. The
 * list is compared element by element in order, while the tag set is compared without regard to
 * order. So [(A, x), (B, y)] and [(B, y), (A, x)] give unequal inputs, while the same tags in any
 * order do not.
 */
package com.teltavo.datalayer.ro;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents the input used when creating a combined classification
 *
 */
public class CombinedClassificationInputRO extends TeltavoResourceObject implements Named {

	private String name;
	private String description;
	/**
	 * Order is kept: the classifications and levels are combined in this order.
	 */
	private List<ClassificationAndLevelRO> classificationNamesAndLevels;
	/**
	 * Null after the no-arg constructor. Nothing here gives it a default.
	 */
	private Set<String> tags;

	/**
	 * Constructor
	 */
	public CombinedClassificationInputRO() {
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 * @param description
	 * @param classificationNamesAndLevels
	 * @param tags
	 */
	public CombinedClassificationInputRO(String name, String description, List<ClassificationAndLevelRO> classificationNamesAndLevels,
			Set<String> tags) {
		// The constructor stores the list and set it is given, not copies. Later changes the
		// caller makes to them change this input and its hash.
		this.name = name;
		this.description = description;
		this.classificationNamesAndLevels = classificationNamesAndLevels;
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

	public List<ClassificationAndLevelRO> getClassificationNamesAndLevels() {
		return classificationNamesAndLevels;
	}

	public void setClassificationNamesAndLevels(List<ClassificationAndLevelRO> classificationNamesAndLevels) {
		this.classificationNamesAndLevels = classificationNamesAndLevels;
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
		CombinedClassificationInputRO other = (CombinedClassificationInputRO) obj;
		// The list comparison calls ClassificationAndLevelRO.equals on each pair in turn, and
		// lists of different lengths are never equal.
		return new EqualsBuilder().append(name, other.name).append(description, other.description)
				.append(classificationNamesAndLevels, other.classificationNamesAndLevels).append(tags, other.tags).isEquals();
	}

	@Override
	public int hashCode() {
		// The list's hash depends on order, which keeps it consistent with the order-sensitive
		// equals.
		return new HashCodeBuilder(17, 53).append(name).append(description).append(classificationNamesAndLevels).append(tags).toHashCode();
	}

	@Override
	public String toString() {
		return "CombinedClassificationInputRO [name=" + name + ", description=" + description + ", classificationNamesAndLevels="
				+ classificationNamesAndLevels + ", tags=" + tags + "]";
	}
}
