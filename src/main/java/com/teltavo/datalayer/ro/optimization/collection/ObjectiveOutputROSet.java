/*
 * Keeps ObjectiveOutputRO items unique and in insertion order, and joins their text into one
 * indented block.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.ObjectiveOutputRO;

import java.util.LinkedHashSet;

public class ObjectiveOutputROSet extends LinkedHashSet<ObjectiveOutputRO> {
	private static final long serialVersionUID = 222261397130968985L;

	public ObjectiveOutputROSet() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		int i = 0;
		for (ObjectiveOutputRO cro : this) {
			// Each item after the first starts a new line through the CRLF constant, and a null
			// element makes cro.toString() throw NullPointerException.
			if (i > 0)
				buff.append(TeltavoResourceObject.CRLF);
			buff.append("   ").append(cro.toString());
			i++;
		}
		return buff.toString();
	}
}
