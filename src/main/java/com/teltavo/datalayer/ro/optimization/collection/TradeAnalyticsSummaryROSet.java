/*
 * Holds the summary rows of a trade analytics result in insertion order, drops any row equal to
 * one already present, and prints them as an indented list.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.TradeAnalyticsSummaryRO;

import java.util.LinkedHashSet;

public class TradeAnalyticsSummaryROSet extends LinkedHashSet<TradeAnalyticsSummaryRO> {
	private static final long serialVersionUID = 2972164731130968985L;

	public TradeAnalyticsSummaryROSet() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		int i = 0;
		for (TradeAnalyticsSummaryRO cro : this) {
			// Rows with the same name but different values are all kept, since equality covers all
			// four fields.
			if (i > 0)
				buff.append(TeltavoResourceObject.CRLF);
			buff.append("   ").append(cro.toString());
			i++;
		}
		return buff.toString();
	}
}
