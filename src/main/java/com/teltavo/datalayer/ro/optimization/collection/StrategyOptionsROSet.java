/*
 * Holds distinct StrategyOptionsRO items in an unordered HashSet and prints them as indented
 * lines.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.StrategyOptionsRO;

import java.util.HashSet;

public class StrategyOptionsROSet extends HashSet<StrategyOptionsRO> {
	private static final long serialVersionUID = 117061397130963335L;

	public StrategyOptionsROSet() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		int i = 0;
		// HashSet iteration order is unspecified, so the sequence of printed lines can differ
		// between equal sets or after the set grows.
		for (StrategyOptionsRO soro : this) {
			if (i > 0)
				buff.append(TeltavoResourceObject.CRLF);
			buff.append("   ").append(soro.toString());
			i++;
		}
		return buff.toString();
	}
}
