/*
 * An ordered, duplicate-free set of ObjectiveTermRO items whose text form lists each item on its
 * own indented line.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.ObjectiveTermRO;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ObjectiveTermROSet extends LinkedHashSet<ObjectiveTermRO> {
	private static final long serialVersionUID = 1L;

	public ObjectiveTermROSet() {
		super();
	}

	@Override
	public String toString() {
		Iterator<ObjectiveTermRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		// Iteration follows insertion order, so the printed lines match the order in which the
		// terms were first added, and re-adding a term does not move it.
		while (it.hasNext()) {
			ObjectiveTermRO obj = it.next();
			buff.append("   ").append(obj.toString());
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
