/*
 * Holds six Boolean switches for an optimization strategy as primitives, so each always has a
 * value. Shorting and crossover are on by default, and the other four are off. The full
 * constructor routes every argument through the setters. equals and hashCode compare only these
 * six switches and ignore any state held by TeltavoResourceObject.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class StrategyOptionsRO extends TeltavoResourceObject {

	/**
	 * Field initializers give these defaults to the no-argument constructor. The six-argument
	 * constructor overwrites all of them.
	 */
	private boolean allowShorting_ = true;
	private boolean ignoreRoundLots_ = false;
	private boolean ignoreCompliance_ = false;
	private boolean allowGrandfathering_ = false;
	private boolean allowCrossover_ = true;
	private boolean constraintHierarchyEnabled_ = false;
	
	public StrategyOptionsRO() {
		super();
	}

	/**
	 * Parameter order differs from field order, with allowGrandfathering first. Calls that pass
	 * literals must follow this signature, not the field list.
	 */
	public StrategyOptionsRO(final boolean allowGrandfathering,
			final boolean allowShorting, final boolean allowCrossover,
			final boolean ignoreRoundLots, final boolean ignoreCompliance,
			final boolean constraintHierarchyEnabled) {
		super();
		setAllowGrandfathering(allowGrandfathering);
		setAllowShorting(allowShorting);
		setAllowCrossover(allowCrossover);
		setIgnoreRoundLots(ignoreRoundLots);
		setIgnoreCompliance(ignoreCompliance);
		setConstraintHierarchyEnabled(constraintHierarchyEnabled);
	}

	public boolean isConstraintHierarchyEnabled() {
		return constraintHierarchyEnabled_;
	}

	public void setConstraintHierarchyEnabled(boolean constraintHierarchyEnabled) {
		constraintHierarchyEnabled_ = constraintHierarchyEnabled;
	}

	public boolean isAllowShorting() {
		return allowShorting_;
	}

	public void setAllowShorting(boolean allowShorting) {
		allowShorting_ = allowShorting;
	}

	public boolean isIgnoreRoundLots() {
		return ignoreRoundLots_;
	}

	public void setIgnoreRoundLots(boolean ignoreRoundLots) {
		ignoreRoundLots_ = ignoreRoundLots;
	}

	public boolean isIgnoreCompliance() {
		return ignoreCompliance_;
	}

	public void setIgnoreCompliance(boolean ignoreCompliance) {
		ignoreCompliance_ = ignoreCompliance;
	}

	public boolean isAllowGrandfathering() {
		return allowGrandfathering_;
	}

	public void setAllowGrandfathering(boolean allowGrandfathering) {
		allowGrandfathering_ = allowGrandfathering;
	}

	public boolean isAllowCrossover() {
		return allowCrossover_;
	}

	public void setAllowCrossover(boolean allowCrossover) {
		allowCrossover_ = allowCrossover;
	}

	/**
	 * Uses instanceof, so a subclass instance can equal a StrategyOptionsRO, and null falls
	 * through to false without a separate check. Only the six switches are compared.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o instanceof StrategyOptionsRO) {
			final StrategyOptionsRO other = (StrategyOptionsRO) o;
			return new EqualsBuilder()
					.append(isAllowGrandfathering(),
							other.isAllowGrandfathering())
					.append(isAllowShorting(), other.isAllowShorting())
					.append(isAllowCrossover(), other.isAllowCrossover())
					.append(isIgnoreRoundLots(), other.isIgnoreRoundLots())
					.append(isIgnoreCompliance(), other.isIgnoreCompliance())
					.append(isConstraintHierarchyEnabled(), other.isConstraintHierarchyEnabled())
					.isEquals();
		}
		return false;
	}

	/**
	 * Seed 17, multiplier 37. HashCodeBuilder adds 0 for true and 1 for false at each step, so
	 * equal switch settings always give equal hashes.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37)
				.append(isAllowGrandfathering()).append(isAllowShorting())
				.append(isAllowCrossover()).append(isIgnoreRoundLots())
				.append(isIgnoreCompliance()).append(isConstraintHierarchyEnabled())
				.toHashCode();
	}
}
