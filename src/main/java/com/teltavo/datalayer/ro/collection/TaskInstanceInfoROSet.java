/*
 * Set of TaskInstanceInfoRO values, unordered and free of duplicates by equals, whose toString
 * renders one line per element, each starting with three spaces, separated by CRLF, and an empty
 * string when the set is empty.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.TaskInstanceInfoRO;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Represents a Set of <code>TaskInstanceInfoRO</code> instances
 */
public class TaskInstanceInfoROSet extends HashSet<TaskInstanceInfoRO> {
	private static final long serialVersionUID = 1L;

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<TaskInstanceInfoRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			TaskInstanceInfoRO task = it.next();
			buff.append("   ").append(task.toString());
			// Checking hasNext after appending keeps a separator off the last entry.
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}

}
