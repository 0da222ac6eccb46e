/*
 * A two-string bean that names one level of one classification. CombinedClassificationInputRO
 * holds a list of these. equals and hashCode use both fields, so the pair (A, x) equals only
 * another (A, x). Nulls in either field are compared as values and do not throw.
 */
package com.teltavo.datalayer.ro;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents a classification name and one of its level names.
 *
 */
public class ClassificationAndLevelRO extends TeltavoResourceObject {

	private String classification;
	private String level;

	/**
	 * Constructor
	 */
	public ClassificationAndLevelRO() {
	}

	/**
	 * Constructor
	 * 
	 * @param classification
	 * @param level
	 */
	public ClassificationAndLevelRO(String classification, String level) {
		this.classification = classification;
		this.level = level;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The getClass test means a subclass instance never equals a ClassificationAndLevelRO,
		// even with the same two strings.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ClassificationAndLevelRO other = (ClassificationAndLevelRO) obj;
		return new EqualsBuilder().append(classification, other.classification).append(level, other.level).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 53).append(classification).append(level).toHashCode();
	}

	@Override
	public String toString() {
		return "ClassificationAndLevelRO [classification=" + classification + ", level=" + level + "]";
	}
}
