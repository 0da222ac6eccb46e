/*
 * Holds ObjectiveTermValueRO items, unique by equals, in the order they were first added, and
 * prints them as an indented list.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.ObjectiveTermValueRO;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ObjectiveTermValueROSet extends LinkedHashSet<ObjectiveTermValueRO> {
	private static final long serialVersionUID = 1L;

	public ObjectiveTermValueROSet() {
		super();
	}

	@Override
	public String toString() {
		Iterator<ObjectiveTermValueRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			ObjectiveTermValueRO obj = it.next();
			// Every line gets the same three-space indent, so for two values the output is "   " +
			// first + CRLF + "   " + second.
			buff.append("   ").append(obj.toString());
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
