/*
 * Set of TaskRunStatusRO values, deduplicated by equals and in no fixed order, whose toString
 * builds one three-space-indented line per status joined by CRLF; an empty set gives an empty
 * string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.TaskRunStatusRO;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Representation of a set of {@link TaskRunStatusRO} instances
 */
public class TaskRunStatusROSet extends HashSet<TaskRunStatusRO> {

	private static final long serialVersionUID = 1L;

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<TaskRunStatusRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			TaskRunStatusRO taskRunStatusRO = it.next();
			buff.append("   ").append(taskRunStatusRO.toString());
			// A CRLF is appended only when another status follows.
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
