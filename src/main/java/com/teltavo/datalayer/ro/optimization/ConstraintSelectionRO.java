/*
 * Mutable bean for one element in a constraint selection. It holds the element's type and name, an
 * optional multiplier, minimum and maximum with the elements they refer to, a penalty, a maximum
 * violation and a position. Every field may be null. All fields except elementType and elementName
 * carry a NON_NULL annotation. The only validation is in setElementPosition, which the full
 * constructor calls, so a negative position makes construction fail. equals and hashCode both
 * cover all twelve fields.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * An Teltavo Resource Object class to represent the constraint selection, the by-products of the optimization run 
 */
public class ConstraintSelectionRO extends TeltavoResourceObject {
	/**
	 * Unlike the remaining fields, these two have no NON_NULL annotation of their own.
	 */
	private String elementType;
	private String elementName;
	/**
	 * NON_NULL drops a property from JSON only when its value is null; zero or an empty string is
	 * still written.
	 */
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Double multiplier;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Double minimum;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Double maximum;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private String minElementType;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private String minElementName;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private String maxElementType;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private String maxElementName;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Double penalty;
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Double maxViolation;
	/**
	 * Must be null or at least 0; setElementPosition enforces this.
	 */
	@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
	private Integer elementPosition;

	/**
	 * Constructs an instance of this object
	 */
	public ConstraintSelectionRO() {
	}
	
	/**
	 * Constructs an instance of this object
	 * @param elementName - The name of the element
	 * @param elementType - The type of the element 
	 * @param multiplier - The Multiplier type of the element
	 * @param minimum - The Minimum of the element
	 * @param maximum - The Maximum of the element
	 * @param minElementName - The Minimum Element Name
	 * @param minElementType - The Minimum Element Type
	 * @param maxElementName - The Maximum Element Name
	 * @param maxElementType - The Maximum Element Type
	 * @param penalty - The Penalty of the element
	 * @param maxViolation - The Maximum Violation of the element
	 * @param elementPosition - The position of the element
	 */
	public ConstraintSelectionRO(String elementName, String elementType, Double multiplier, Double minimum, Double maximum, 
			String minElementName, String minElementType, String maxElementName, String maxElementType, 
			Double penalty, Double maxViolation, Integer elementPosition) {
		// Delegating to this() means any setup placed in the no-argument constructor also applies
		// here.
		this();
		// Values go through the setters rather than straight into the fields, so elementPosition
		// is range-checked; passing -1 makes the constructor throw IllegalArgumentException. The
		// parameters come in name-then-type order while the fields are declared type-then-name, so
		// callers must follow the parameter order.
		this.setElementName(elementName);
		this.setElementType(elementType);
		this.setMultiplier(multiplier);
		this.setMinimum(minimum);
		this.setMaximum(maximum);
		this.setMinElementName(minElementName);
		this.setMinElementType(minElementType);
		this.setMaxElementName(maxElementName);
		this.setMaxElementType(maxElementType);
		this.setPenalty(penalty);
		this.setMaxViolation(maxViolation);
		this.setElementPosition(elementPosition);
	}

	public String getElementType() {
		return this.elementType;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}
	

	public String getElementName() {
		return this.elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public Double getMultiplier() {
		return this.multiplier;
	}

	public void setMultiplier(Double multiplier) {
		this.multiplier = multiplier;
	}
	

	public Double getMinimum() {
		return this.minimum;
	}

	public void setMinimum(Double minimum) {
		this.minimum = minimum;
	}
	

	public Double getMaximum() {
		return this.maximum;
	}

	public void setMaximum(Double maximum) {
		this.maximum = maximum;
	}

	public String getMinElementType() {
		return this.minElementType;
	}

	public void setMinElementType(String minElementType) {
		this.minElementType = minElementType;
	}
	

	public String getMinElementName() {
		return this.minElementName;
	}

	public void setMinElementName(String minElementName) {
		this.minElementName = minElementName;
	}
	

	public String getMaxElementType() {
		return this.maxElementType;
	}

	public void setMaxElementType(String maxElementType) {
		this.maxElementType = maxElementType;
	}
	

	public String getMaxElementName() {
		return this.maxElementName;
	}

	public void setMaxElementName(String maxElementName) {
		this.maxElementName = maxElementName;
	}

	public Double getPenalty() {
		return this.penalty;
	}

	public void setPenalty(Double penalty) {
		this.penalty = penalty;
	}
	

	public Double getMaxViolation() {
		return this.maxViolation;
	}

	public void setMaxViolation(Double maxViolation) {
		this.maxViolation = maxViolation;
	}

	public Integer getElementPosition() {
		return this.elementPosition;
	}

	public void setElementPosition(Integer elementPosition) {
		// Null skips the check and is stored. 0 passes. -1 throws IllegalArgumentException and
		// leaves the previous value in place.
		if((elementPosition != null) && (elementPosition.intValue( ) < 0)) {
			throw new IllegalArgumentException("Element position of constraint cannot be less than 0.");
		}
		this.elementPosition = elementPosition;
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Appends the same twelve fields in the same order as equals, so equal objects hash alike;
		// HashCodeBuilder needs both seeds to be odd. Changing a field after the object is put in
		// a hashed collection changes its hash.
		return new HashCodeBuilder(17, 37).append(getElementName()).
											append(getElementType()).
											append(getMultiplier()).
											append(getMinimum()).
											append(getMaximum()).
											append(getMinElementName()).
											append(getMinElementType()).
											append(getMaxElementName()).
											append(getMaxElementType()).
											append(getPenalty()).
											append(getMaxViolation()).
											append(getElementPosition()).
											toHashCode();
	}
	
	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object o) {
		// instanceof lets a subclass instance equal a base instance. Each pair is compared with
		// equals, so two nulls match, null against a value does not, and a Double NaN equals NaN.
		if (o instanceof ConstraintSelectionRO) {
			final ConstraintSelectionRO other = (ConstraintSelectionRO)o;
			return new EqualsBuilder().append(getElementName(), other.getElementName()).
										append(getElementType(), other.getElementType()).
										append(getMultiplier(), other.getMultiplier()).
										append(getMinimum(), other.getMinimum()).
										append(getMaximum(), other.getMaximum()).
										append(getMinElementName(), other.getMinElementName()).
										append(getMinElementType(), other.getMinElementType()).
										append(getMaxElementName(), other.getMaxElementName()).
										append(getMaxElementType(), other.getMaxElementType()).
										append(getPenalty(), other.getPenalty()).
										append(getMaxViolation(), other.getMaxViolation()).
										append(getElementPosition(), other.getElementPosition()).
										isEquals();
		}
		// Also reached when o is null, since null is never an instanceof any type.
		return false;
	}
}
