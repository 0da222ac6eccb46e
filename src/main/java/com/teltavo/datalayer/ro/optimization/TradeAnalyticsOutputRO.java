/*
 * Wraps one TradeAnalyticsSummaryROSet as the result of a trade analytics run, and JSON output
 * leaves the field out when it is null; equality and hashing defer entirely to that set.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.collection.TradeAnalyticsSummaryROSet;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TradeAnalyticsOutputRO extends TeltavoResourceObject {
	private TradeAnalyticsSummaryROSet tradeAnalyticsSummary;

	public TradeAnalyticsOutputRO() {
		super();
	}

	public TradeAnalyticsOutputRO(TradeAnalyticsSummaryROSet tradeAnalyticsSummary) {
		super();
		this.setTradeAnalyticsSummary(tradeAnalyticsSummary);
	}

	public TradeAnalyticsSummaryROSet getTradeAnalyticsSummary() {
		return tradeAnalyticsSummary;
	}

	public void setTradeAnalyticsSummary(TradeAnalyticsSummaryROSet tradeAnalyticsSummary) {
		this.tradeAnalyticsSummary = tradeAnalyticsSummary;
	}

	@Override
	public String toString() {
		return String.format("TradeAnalyticsOutputRO [ tradeAnalyticsSummary=%s ]", this.getTradeAnalyticsSummary());
	}

	@Override
	public int hashCode() {
		// With a null set the result is 17 * 53 = 901; otherwise the set's hash is added, which
		// for a Set is the sum of its element hashes.
		return new HashCodeBuilder(17, 53).append(this.getTradeAnalyticsSummary()).toHashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof TradeAnalyticsOutputRO) {
			TradeAnalyticsOutputRO other = (TradeAnalyticsOutputRO) o;
			// Set equality ignores iteration order, so two outputs holding the same summaries
			// added in a different order are equal.
			return new EqualsBuilder().append(this.getTradeAnalyticsSummary(), other.getTradeAnalyticsSummary()).isEquals();
		}
		return false;
	}
}
