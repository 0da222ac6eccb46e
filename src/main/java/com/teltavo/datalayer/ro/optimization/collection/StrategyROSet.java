/*
 * Collects StrategyRO items without duplicates in a HashSet with no guaranteed order, and prints
 * them one per line.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.StrategyRO;

import java.util.HashSet;

public class StrategyROSet extends HashSet<StrategyRO> {
	private static final long serialVersionUID = 117061397130968985L;

	public StrategyROSet() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		int i = 0;
		for (StrategyRO sro : this) {
			// A separator comes before each item except the first, which gives no leading or
			// trailing line break.
			if (i > 0)
				buff.append(TeltavoResourceObject.CRLF);
			buff.append("   ").append(sro.toString());
			i++;
		}
		return buff.toString();
	}
}
