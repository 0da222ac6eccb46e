/*
 * Holds the default names and lot settings a rebalancing run falls back on, as a mutable bean of
 * seven nullable fields. Jackson omits null fields when serializing. equals and hashCode both use
 * all seven fields, so two instances with the same values compare equal and hash alike.
 */
package com.teltavo.datalayer.ro.optimization;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RebalancingDefaultsRO {
	
	private String riskModelName;

	private String benchmarkName;

	private String alphasName;

	private String betasName;

	/**
	 * Kept as a String, unlike roundLotSize, which is an Integer. The two are compared and hashed
	 * independently.
	 */
	private String lotSizes;

	private Integer roundLotSize;

	private String transactionCostModelName;

	/**
	 * The last parameter, costModelName, is stored in transactionCostModelName. No argument is
	 * copied or validated.
	 */
	public RebalancingDefaultsRO(String riskModelName, String benchmarkName, String alphasName, String betasName,
	        String lotSizes, Integer roundLotSize, String costModelName) {
		super();
		this.riskModelName = riskModelName;
		this.benchmarkName = benchmarkName;
		this.alphasName = alphasName;
		this.betasName = betasName;
		this.lotSizes = lotSizes;
		this.roundLotSize = roundLotSize;
		this.transactionCostModelName = costModelName;
	}

	/**
	 * Leaves all seven fields null until setters are called.
	 */
	public RebalancingDefaultsRO() {

	}

	public String getRiskModelName() {
		return riskModelName;
	}

	public void setRiskModelName(String riskModelName) {
		this.riskModelName = riskModelName;
	}

	public String getBenchmarkName() {
		return benchmarkName;
	}

	public void setBenchmarkName(String benchmarkName) {
		this.benchmarkName = benchmarkName;
	}

	public String getAlphasName() {
		return alphasName;
	}

	public void setAlphasName(String alphasName) {
		this.alphasName = alphasName;
	}

	public String getBetasName() {
		return betasName;
	}

	public void setBetasName(String betasName) {
		this.betasName = betasName;
	}

	public String getLotSizes() {
		return lotSizes;
	}

	public void setLotSizes(String lotSizes) {
		this.lotSizes = lotSizes;
	}

	public Integer getRoundLotSize() {
		return roundLotSize;
	}

	public void setRoundLotSize(Integer roundLotSize) {
		this.roundLotSize = roundLotSize;
	}

	/**
	 * Declared final, unlike the other accessors, so a subclass cannot override how the cost model
	 * name is read or written.
	 */
	public final String getTransactionCostModelName() {
		return transactionCostModelName;
	}
	
	public final void setTransactionCostModelName(String costModelName) {
		this.transactionCostModelName = costModelName;
	}

	@Override
	public String toString() {
		return String
		        .format("RebalancingDefaultsRO [ riskModelName=%s, benchmarkName=%s, alphasName=%s, betasName=%s, lotSizes=%s, roundLotSize=%s, transactionCostModelName=%s]",
		                riskModelName, benchmarkName, alphasName, betasName, lotSizes, roundLotSize, transactionCostModelName);
	}

	/**
	 * Uses seed 17 and multiplier 53 over the same seven fields as equals, in declaration order.
	 * Null fields add 0 at their step.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 53).append(riskModelName).append(benchmarkName).append(alphasName).append(betasName)
		        .append(lotSizes).append(roundLotSize).append(this.transactionCostModelName).toHashCode();
	}

	/**
	 * Requires the exact same class, so subclass instances never compare equal. Each field pair is
	 * compared by its own equals, with null equal only to null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (obj == this) { return true; }
		if (obj.getClass() != getClass()) { return false; }

		RebalancingDefaultsRO rd = (RebalancingDefaultsRO) obj;

		return new EqualsBuilder().append(riskModelName, rd.riskModelName).append(benchmarkName, rd.benchmarkName)
		        .append(alphasName, rd.alphasName).append(betasName, rd.betasName).append(lotSizes, rd.lotSizes)
		        .append(roundLotSize, rd.roundLotSize).append(this.transactionCostModelName, rd.transactionCostModelName)
		        .isEquals();
	}
}
