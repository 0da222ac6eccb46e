/*
 * Holds distinct LocalUniverseRO items in a plain HashSet, so the order of lines in toString
 * follows hash buckets, not insertion.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.LocalUniverseRO;

import java.util.HashSet;

public class LocalUniverseROSet extends HashSet<LocalUniverseRO> {
	private static final long serialVersionUID = 117064125970968985L;

	public LocalUniverseROSet() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		int i = 0;
		for (LocalUniverseRO luro : this) {
			// The counter marks the first line, which gets no separator before it.
			if (i > 0)
				buff.append(TeltavoResourceObject.CRLF);
			buff.append("   ").append(luro.toString());
			i++;
		}
		return buff.toString();
	}
}
