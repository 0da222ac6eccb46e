/*
 * Holds one named row of trade analytics results: an initial value, a final value and a delta,
 * with JSON omitting null fields. Instances sort by name alone, while equality and hashing use all
 * four fields. The delta is stored as given, and nothing here derives it from the other two
 * values.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TradeAnalyticsSummaryRO extends TeltavoResourceObject implements Comparable<TradeAnalyticsSummaryRO> {
	private String name;
	private Double initialValue;
	private Double finalValue;
	private Double delta;

	public TradeAnalyticsSummaryRO(String name, Double initialValue, Double finalValue, Double delta) {
		super();
		this.setName(name);
		this.setInitialValue(initialValue);
		this.setFinalValue(finalValue);
		this.setDelta(delta);
	}

	/**
	 * Leaves every field null, so the NON_NULL setting drops them all from serialized output.
	 */
	public TradeAnalyticsSummaryRO() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(Double initialValue) {
		this.initialValue = initialValue;
	}

	public Double getFinalValue() {
		return finalValue;
	}

	public void setFinalValue(Double finalValue) {
		this.finalValue = finalValue;
	}

	public Double getDelta() {
		return delta;
	}

	public void setDelta(Double delta) {
		this.delta = delta;
	}

	@Override
	public String toString() {
		return String.format("TradeAnalyticsSummaryRO [ name=%s, initialValue=%s, finalValue=%s, delta=%s]", this.getName(), this.getInitialValue(), this.getFinalValue(), this.getDelta());
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 53).
				append(this.getName()).
				append(this.getInitialValue()).
				append(this.getFinalValue()).
				append(this.getDelta()).
				toHashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof TradeAnalyticsSummaryRO) {
			TradeAnalyticsSummaryRO other = (TradeAnalyticsSummaryRO) o;
			return new EqualsBuilder().
					append(this.getName(), other.getName()).
					append(this.getInitialValue(), other.getInitialValue()).
					append(this.getFinalValue(), other.getFinalValue()).
					append(this.getDelta(), other.getDelta()).
					isEquals();
		}
		return false;
	}

	@Override
	public int compareTo(TradeAnalyticsSummaryRO o) {
		// Natural String order compares UTF-16 code units, so "Beta" sorts before "alpha" because
		// 'B' is 66 and 'a' is 97. Both names must be non-null, or this throws
		// NullPointerException.
		return this.getName().compareTo(o.getName());
	}
}
