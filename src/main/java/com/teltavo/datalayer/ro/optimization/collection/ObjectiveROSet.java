/*
 * Stores ObjectiveRO items in insertion order with no duplicates and renders them one per line.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.ObjectiveRO;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ObjectiveROSet extends LinkedHashSet<ObjectiveRO> {
	private static final long serialVersionUID = 1L;

	public ObjectiveROSet() {
		super();
	}

	@Override
	public String toString() {
		Iterator<ObjectiveRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			ObjectiveRO obj = it.next();
			buff.append("   ").append(obj.toString());
			// The separator is written only when another item follows, so n items produce n - 1
			// separators and an empty set yields "".
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
