package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.collection.ConstraintOutputROSet;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * An Teltavo Resource Object class to represent the Optimization result output of an ConstraintOutputData
 */
@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class ConstraintOutputRO extends TeltavoResourceObject implements Comparable<ConstraintOutputRO> {
	private String name;
	private String type;
	private String unit;
	private Double initialValue;
	private Double finalValue;
	private Double appliedMin;
	private Double appliedMax;
	private Double violation;
	private Double hardViolation;
	private ConstraintOutputROSet selectionData;
	
	/**
	 * Constructs an instance of this object
	 * @param name - The name of the constraint
	 * @param type - The type of constraint
	 * @param unit - The unit of the constraint
	 * @param initialValue - The initial value of the constraint
	 * @param finalValue - The by-product of the optimization run, the final value calculated for the constraint after optimization 
	 * @param appliedMin - The by-product of the optimization run, the applied minimum value of the constraint
	 * @param appliedMax - The by-product of the optimization run, the applied maximum value of the constraint
	 * @param violation - The by-product of the optimization run, the value of the violation
	 * @param hardViolation - The by-product of the optimization run, the value of the hard violation.
	 * @param selectionData - The selection data of the constraint.
	 */
	public ConstraintOutputRO(String name, String type, String unit, Double initialValue, Double finalValue, Double appliedMin, Double appliedMax, Double violation, Double hardViolation, ConstraintOutputROSet selectionData ) {
		// Uses the setters so any later logic added to them also applies at construction.
		this.setName(name);
		this.setType(type);
		this.setUnit(unit);
		this.setInitialValue(initialValue);
		this.setFinalValue(finalValue);
		this.setAppliedMin(appliedMin);
		this.setAppliedMax(appliedMax);
		this.setViolation(violation);
		this.setHardViolation(hardViolation);
		this.setSelectionData(selectionData);
	}
	
	/**
	 * Constructs an instance of this object
	 * @param name - The name of the constraint
	 * @param type - The type of constraint
	 * @param unit - The unit of the constraint
	 * @param initialValue - The initial value of the constraint
	 * @param finalValue - The by-product of the optimization run, the final value calculated for the constraint after optimization 
	 * @param appliedMin - The by-product of the optimization run, the applied minimum value of the constraint
	 * @param appliedMax - The by-product of the optimization run, the applied maximum value of the constraint
	 * @param violation - The by-product of the optimization run, the value of the violation
	 * @param hardViolation - The by-product of the optimization run, the value of the hard violation.
	 */
	public ConstraintOutputRO(String name, String type, String unit, Double initialValue, Double finalValue, Double appliedMin, Double appliedMax, Double violation, Double hardViolation ) {
		// Leaves selectionData null.
		this(name, type, unit, initialValue, finalValue, appliedMin, appliedMax, violation, hardViolation, null);
	}
	

	public String getName() {
		return this.name;
	}


	public void setName(String name) {
		this.name = name;
	}
	

	public String getType()	{
		return this.type;
	}


	public void setType(String type) {
		this.type = type;
	}
	

	public String getUnit()	{
		return this.unit;
	}


	public void setUnit(String unit) {
		this.unit = unit;
	}
	

	public Double getInitialValue() {
		return this.initialValue;
	}


	public void setInitialValue(Double initialValue) {
		this.initialValue = initialValue;
	}
	

	public Double getFinalValue() {
		return this.finalValue;
	}


	public void setFinalValue(Double finalValue) {
		this.finalValue = finalValue;
	}
	

	public Double getAppliedMin() {
		return this.appliedMin;
	}


	public void setAppliedMin(Double appliedMin) {
		this.appliedMin = appliedMin;
	}
	

	public Double getAppliedMax() {
		return this.appliedMax;
	}


	public void setAppliedMax(Double appliedMax) {
		this.appliedMax = appliedMax;
	}
	

	public Double getViolation() {
		return this.violation;
	}


	public void setViolation(Double violation) {
		this.violation = violation;
	}
	

	public Double getHardViolation() {
		return this.hardViolation;
	}


	public void setHardViolation(Double hardViolation) {
		this.hardViolation = hardViolation;
	}
	

	public ConstraintOutputROSet getSelectionData() {
		return this.selectionData;
	}


	public void setSelectionData(ConstraintOutputROSet selectionData) {
		this.selectionData = selectionData;
	}
	

	@Override
	public String toString() {
		// The label reads "ConstraintDataOutputRO", not the class name.
		return String.format("ConstraintDataOutputRO [ name=%s," +
								" type=%s," +
								" unit=%s," +
								" initialValue=%s," +
								" finalValue=%s," +
								" appliedMin=%s," +
								" appliedMax=%s," +
								" violation=%s," +
								" hardViolation=%s," +
								" selectionData=%s]",
								getName(),
								getType(),
								getUnit(),
								getInitialValue(),
								getFinalValue(),
								getAppliedMin(),
								getAppliedMax(),
								getViolation(),
								getHardViolation(),
								getSelectionData());
	}


	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Violation and hardViolation are left out here to match equals, so objects differing only
		// in those fields hash alike.
		return new HashCodeBuilder(17, 53).append(getName()).
											append(getType()).
											append(getUnit()).
											append(getInitialValue()).
											append(getFinalValue()).
											append(getAppliedMin()).
											append(getAppliedMax()).
											append(getSelectionData()).
											toHashCode();
	}
	
	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof ConstraintOutputRO) {
			final ConstraintOutputRO other = (ConstraintOutputRO)o;
			// Violation and hardViolation are not compared, so results that differ only in those
			// fields are equal. Doubles are compared with equals, so NaN equals NaN.
			return new EqualsBuilder().append(getName(), other.getName()).
										append(getType(), other.getType()).
										append(getUnit(), other.getUnit()).
										append(getInitialValue(), other.getInitialValue()).
										append(getFinalValue(), other.getFinalValue()).
										append(getAppliedMin(), other.getAppliedMin()).
										append(getAppliedMax(), other.getAppliedMax()).
										append(getSelectionData(), other.getSelectionData()).
										isEquals();
		}
		return false;
	}


	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(ConstraintOutputRO o) {
		// Orders by name only, so this ordering is not consistent with equals: a sorted set keeps
		// one entry per name. Throws NullPointerException if either name is null.
		return this.getName().compareTo(o.getName());
	}


}
