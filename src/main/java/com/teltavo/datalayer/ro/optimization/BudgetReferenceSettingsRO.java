/*
 * Mutable bean holding four optional Double values: reference, budget, initial benchmark and final
 * benchmark. It has value semantics: toString, hashCode and equals each use all four fields, so
 * two instances with the same values print, hash and compare alike. It extends nothing but Object.
 */
package com.teltavo.datalayer.ro.optimization;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * An Teltavo Resource Object class to represent <code>BudgetReferenceSettings</code>.
 */
public class BudgetReferenceSettingsRO {
	
	/**
	 * Each of the four values may be null; neither the constructors nor the setters check them.
	 */
	private Double specificReferenceValue;
	private Double specificBudgetValue;
	private Double specificInitialBenchmarkValue;
	private Double specificFinalBenchmarkValue;
	
	/**
	 * Constructs an instance of this object
	 * @param specificReferenceValue - The specific reference value to use
	 * @param specificBudgetValue - The specific budget value to use
	 * @param specificInitialBenchmarkValue - The specific initial benchmark value to use
	 * @param specificFinalBenchmarkValue - The specific final benchmark value to use
	 */
	public BudgetReferenceSettingsRO( Double specificReferenceValue,
									Double specificBudgetValue,
									Double specificInitialBenchmarkValue,
									Double specificFinalBenchmarkValue) {
		this.specificReferenceValue = specificReferenceValue;
		this.specificBudgetValue = specificBudgetValue;
		this.specificInitialBenchmarkValue = specificInitialBenchmarkValue;
		this.specificFinalBenchmarkValue = specificFinalBenchmarkValue;
	}
	
	/**
	 * Leaves all four values null until the setters are called.
	 */
	public BudgetReferenceSettingsRO() {}
	
	public Double getSpecificReferenceValue() {
		return specificReferenceValue;
	}

	public void setSpecificReferenceValue(Double specificReferenceValue) {
		this.specificReferenceValue = specificReferenceValue;
	}

	public Double getSpecificBudgetValue() {
		return specificBudgetValue;
	}

	public void setSpecificBudgetValue(Double specificBudgetValue) {
		this.specificBudgetValue = specificBudgetValue;
	}

	public Double getSpecificInitialBenchmarkValue() {
		return specificInitialBenchmarkValue;
	}

	public void setSpecificInitialBenchmarkValue(Double specificInitialBenchmarkValue) {
		this.specificInitialBenchmarkValue = specificInitialBenchmarkValue;
	}

	public Double getSpecificFinalBenchmarkValue() {
		return specificFinalBenchmarkValue;
	}

	public void setSpecificFinalBenchmarkValue(Double specificFinalBenchmarkValue) {
		this.specificFinalBenchmarkValue = specificFinalBenchmarkValue;
	}

	@Override
	public String toString() {
		// %s prints a null Double as the text null, so unset values still appear in the output.
		return String.format("BudgetReferenceSettingsRO [ specificReferenceValue=%s," +
								" specificBudgetValue=%s," +
								" specificInitialBenchmarkValue=%s," +
								" specificFinalBenchmarkValue=%s]",
								specificReferenceValue,
								 specificBudgetValue,
								 specificInitialBenchmarkValue,
								 specificFinalBenchmarkValue);
	}
	
	@Override
	public int hashCode() {
		// HashCodeBuilder requires both seeds to be odd. It appends the same four fields as
		// equals, so equal objects hash equally. Changing a field while the object sits in a
		// HashSet or is used as a HashMap key leaves it under its old hash.
		return new HashCodeBuilder(17, 53).
									append(specificReferenceValue).
									append(specificBudgetValue).
									append(specificInitialBenchmarkValue).
									append(specificFinalBenchmarkValue).
									toHashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Comparing exact classes rather than using instanceof means a subclass instance never
		// equals a base instance, which keeps equals symmetric.
		if (obj.getClass() != getClass()) {
			return false;
		}
		BudgetReferenceSettingsRO br = (BudgetReferenceSettingsRO) obj;
		// EqualsBuilder compares each pair with Double.equals: two nulls match, null against a
		// value does not, NaN equals NaN, and 0.0 differs from -0.0.
		return new EqualsBuilder().append(specificReferenceValue, br.specificReferenceValue).
									append(specificBudgetValue, br.specificBudgetValue).
									append(specificInitialBenchmarkValue, br.specificInitialBenchmarkValue).
									append(specificFinalBenchmarkValue, br.specificFinalBenchmarkValue).
									isEquals();
	}
}
