/*
 * Holds FlatFileDaoRO items in insertion order and prints each on its own line, indented by three
 * spaces.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.FlatFileDaoRO;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class FlatFileDaoROSet extends LinkedHashSet<FlatFileDaoRO> {
	private static final long serialVersionUID = 1L;

	public FlatFileDaoROSet() {
		super();
	}

	@Override
	public String toString() {
		Iterator<FlatFileDaoRO> it = this.iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			FlatFileDaoRO obj = it.next();
			buff.append("   ").append(obj.toString());
			// Checking for a next item after appending avoids a trailing separator, so a single
			// item prints as three spaces plus its text alone.
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
