/*
 * Carries the settings for a trade analytics request: a summary flag and three numeric parameters
 * with preset defaults, serialized to JSON with null fields left out. Constructors reject null
 * arguments through Guava Preconditions, while the setters store any value, null included.
 * Equality, hashing and the text form all read the same four fields through the getters.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Preconditions;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TradeAnalyticsInputRO extends TeltavoResourceObject {
	private Boolean summary;
	/**
	 * This initializer and the next two set the defaults that the no-arg and one-argument
	 * constructors keep; only the four-argument constructor replaces them.
	 */
	private Double riskAversion = 1.5;
	private Double alphaFactor = 15.0;
	private Double probabilityLevel = 0.05;

	public TradeAnalyticsInputRO() {
		super();
	}

	public TradeAnalyticsInputRO(Boolean summary) {
		super();
		Preconditions.checkNotNull(summary, "Summary flag cannot be null.");
		this.setSummary(summary);
	}

	public TradeAnalyticsInputRO(Boolean summary, Double riskAversion, Double alphaFactor, Double probabilityLevel) {
		// Chaining checks summary before the other three, so a null summary is reported first.
		this(summary);
		Preconditions.checkNotNull(riskAversion, "Risk Aversion cannot be null.");
		Preconditions.checkNotNull(alphaFactor, "Alpha Factor cannot be null.");
		Preconditions.checkNotNull(probabilityLevel, "Probability Level cannot be null.");

		this.setRiskAversion(riskAversion);
		this.setAlphaFactor(alphaFactor);
		this.setProbabilityLevel(probabilityLevel);
	}

	public Boolean getSummary() {
		return summary;
	}

	public Double getRiskAversion() {
		return riskAversion;
	}

	public Double getAlphaFactor() {
		return alphaFactor;
	}

	public Double getProbabilityLevel() {
		return probabilityLevel;
	}

	public void setSummary(Boolean summary) {
		this.summary = summary;
	}

	public void setRiskAversion(Double riskAversion) {
		this.riskAversion = riskAversion;
	}

	public void setAlphaFactor(Double alphaFactor) {
		this.alphaFactor = alphaFactor;
	}

	public void setProbabilityLevel(Double probabilityLevel) {
		this.probabilityLevel = probabilityLevel;
	}

	@Override
	public String toString() {
		return String.format("TradeAnalyticsRO [ summary=%s, riskAversion=%s, alphaFactor=%s, probabilityLevel=%s]", this.getSummary(), this.getRiskAversion(), this.getAlphaFactor(), this.getProbabilityLevel());
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder requires odd seeds; each append multiplies the running total by 53 and
		// adds the field's hash, with null adding zero, over the same fields that equals compares.
		return new HashCodeBuilder(17, 53).
				append(this.getSummary()).
				append(this.getRiskAversion()).
				append(this.getAlphaFactor()).
				append(this.getProbabilityLevel()).
				toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument fails instanceof and gives false; Double.equals treats NaN as equal to
		// NaN.
		if (obj instanceof TradeAnalyticsInputRO) {
			TradeAnalyticsInputRO o = (TradeAnalyticsInputRO) obj;
			return new EqualsBuilder().
					append(this.getSummary(), o.getSummary()).
					append(this.getRiskAversion(), o.getRiskAversion()).
					append(this.getAlphaFactor(), o.getAlphaFactor()).
					append(this.getProbabilityLevel(), o.getProbabilityLevel()).
					isEquals();
		}
		return false;
	}
}
