/*
 * An insertion-ordered, duplicate-free set of ConstraintOutputRO items that prints as an indented
 * list, one item per line.
 */
package com.teltavo.datalayer.ro.optimization.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.ConstraintOutputRO;

import java.util.LinkedHashSet;

public class ConstraintOutputROSet extends LinkedHashSet<ConstraintOutputRO> {
	private static final long serialVersionUID = 222261397130968985L;

	public ConstraintOutputROSet() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		int i = 0;
		for (ConstraintOutputRO cro : this) {
			// Separators go only between items: A then B gives three spaces, A, the CRLF constant,
			// three spaces, B; an empty set gives "".
			if (i > 0)
				buff.append(TeltavoResourceObject.CRLF);
			buff.append("   ").append(cro.toString());
			i++;
		}
		return buff.toString();
	}
}
