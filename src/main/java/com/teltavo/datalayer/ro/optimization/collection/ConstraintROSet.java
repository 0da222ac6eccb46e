/*
 * Collects ConstraintRO items in the order they were first added, and re-adding an equal item
 * keeps its original place.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.ConstraintRO;

import java.util.LinkedHashSet;

public class ConstraintROSet extends LinkedHashSet<ConstraintRO> {
	private static final long serialVersionUID = 222261397130968985L;

	public ConstraintROSet() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		int i = 0;
		for (ConstraintRO cro : this) {
			// Index zero skips the separator, so no line break leads or trails the
			// three-space-indented lines.
			if (i > 0)
				buff.append(TeltavoResourceObject.CRLF);
			buff.append("   ").append(cro.toString());
			i++;
		}
		return buff.toString();
	}
}
