/*
 * HashSet of TaskRO values whose toString prints each task's own text on its own line, indented by
 * three spaces and joined by CRLF, in the set's unspecified iteration order; an empty set prints
 * nothing.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.TaskRO;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Represents the <code>Set</code> of {@link TaskRO} instances
 */
public class TaskROSet extends HashSet<TaskRO> {
	private static final long serialVersionUID = 1L;

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<TaskRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			TaskRO task = it.next();
			buff.append("   ").append(task.toString());
			// Separator only between entries, so one task produces a single line without CRLF.
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
