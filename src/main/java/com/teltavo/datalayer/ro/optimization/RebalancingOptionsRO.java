/*
 * Holds numeric tuning options for a rebalancing run, such as run-time limits, a name-count
 * criterion with its unit, a scale factor and a tolerance, plus one Boolean switch. All fields are
 * nullable wrappers, and Jackson leaves null ones out of serialized output. The constructor and
 * setters store values as given, with no range checks, for example between runTimeMin and
 * runTimeMax. equals and hashCode cover all seven fields.
 */
package com.teltavo.datalayer.ro.optimization;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RebalancingOptionsRO {
	
	/**
	 * Double wrappers let a limit be absent (null) rather than zero, so 0.0 and unset remain
	 * distinguishable.
	 */
	private Double runTimeMax;

	private Double runTimeMin;

	private Double nameCountCriterion;

	/**
	 * Holds the unit for nameCountCriterion as free text, and nothing here restricts its values.
	 */
	private String nameCountCriterionUnit;

	private Double scaleFactor;

	private Double rhsTolerance;

	private Boolean allowRelaxedSolutionsInConstraintHierarchy;
	
	/**
	 * Arguments map in declaration order to the seven fields. Swapping runTimeMax and runTimeMin
	 * at a call site compiles, because both are Double.
	 */
	public RebalancingOptionsRO(Double runTimeMax, Double runTimeMin, Double nameCountCriterion,
	        String nameCountCriterionUnit, Double scaleFactor, Double rhsTolerance,
	        Boolean allowRelaxedSolutionsInConstraintHierarchy) {
		super();
		this.runTimeMax = runTimeMax;
		this.runTimeMin = runTimeMin;
		this.nameCountCriterion = nameCountCriterion;
		this.nameCountCriterionUnit = nameCountCriterionUnit;
		this.scaleFactor = scaleFactor;
		this.rhsTolerance = rhsTolerance;
		this.allowRelaxedSolutionsInConstraintHierarchy = allowRelaxedSolutionsInConstraintHierarchy;

	}

	/**
	 * Leaves every option null for callers that set values one at a time.
	 */
	public RebalancingOptionsRO() {

	}

	public Double getRunTimeMax() {
		return runTimeMax;
	}

	public void setRunTimeMax(Double runTimeMax) {
		this.runTimeMax = runTimeMax;
	}

	public Double getRunTimeMin() {
		return runTimeMin;
	}

	public void setRunTimeMin(Double runTimeMin) {
		this.runTimeMin = runTimeMin;
	}

	public Double getNameCountCriterion() {
		return nameCountCriterion;
	}

	public void setNameCountCriterion(Double nameCountCriterion) {
		this.nameCountCriterion = nameCountCriterion;
	}

	public String getNameCountCriterionUnit() {
		return nameCountCriterionUnit;
	}

	public void setNameCountCriterionUnit(String nameCountCriterionUnit) {
		this.nameCountCriterionUnit = nameCountCriterionUnit;
	}

	public Double getScaleFactor() {
		return scaleFactor;
	}

	public void setScaleFactor(Double scaleFactor) {
		this.scaleFactor = scaleFactor;
	}

	public Double getRhsTolerance() {
		return rhsTolerance;
	}

	public void setRhsTolerance(Double rhsTolerance) {
		this.rhsTolerance = rhsTolerance;
	}

	public Boolean getAllowRelaxedSolutionsInConstraintHierarchy() {
		return allowRelaxedSolutionsInConstraintHierarchy;
	}

	public void setAllowRelaxedSolutionsInConstraintHierarchy(Boolean allowRelaxedSolutionsInConstraintHierarchy) {
		this.allowRelaxedSolutionsInConstraintHierarchy = allowRelaxedSolutionsInConstraintHierarchy;
	}

	@Override
	public String toString() {
		return String
		        .format("RebalancingOptionsRO [ runTimeMax=%s, runTimeMin=%s, nameCountCriterion=%s, nameCountCriterionUnit=%s, scaleFactor=%s, rhsTolerance=%s, allowRelaxedSolutionsInConstraintHierarchy=%s]",
		                runTimeMax, runTimeMin, nameCountCriterion, nameCountCriterionUnit, scaleFactor, rhsTolerance,
		                allowRelaxedSolutionsInConstraintHierarchy);
	}

	/**
	 * Seed 17, multiplier 53, over the same seven fields as equals. Because Double.hashCode is
	 * used, 0.0 and -0.0 give different hashes, which matches how equals treats them.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 53).append(runTimeMax).append(runTimeMin).append(nameCountCriterion)
		        .append(nameCountCriterionUnit).append(scaleFactor).append(rhsTolerance)
		        .append(allowRelaxedSolutionsInConstraintHierarchy).toHashCode();
	}

	/**
	 * Doubles are compared with Double.equals, not ==. So two NaN values count as equal, while 0.0
	 * and -0.0 do not. The getClass check rejects subclasses.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (obj == this) { return true; }
		if (obj.getClass() != getClass()) { return false; }

		RebalancingOptionsRO ro = (RebalancingOptionsRO) obj;

		return new EqualsBuilder().append(runTimeMax, ro.runTimeMax).append(runTimeMin, ro.runTimeMin)
		        .append(nameCountCriterion, ro.nameCountCriterion).append(nameCountCriterionUnit, ro.nameCountCriterionUnit)
		        .append(scaleFactor, ro.scaleFactor).append(rhsTolerance, ro.rhsTolerance)
		        .append(allowRelaxedSolutionsInConstraintHierarchy, ro.allowRelaxedSolutionsInConstraintHierarchy)
		        .isEquals();
	}
}
