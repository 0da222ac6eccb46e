/*
 * ArrayList of TaskQueueRO values, so order follows insertion or index and duplicates are kept;
 * toString prints each element on its own line, indented by three spaces, with CRLF only between
 * lines and an empty string for an empty list.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.TaskQueueRO;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wrapper Class for a <code>List</code> of {@link TaskQueueRO} instances
 */
public final class TaskQueueROList extends ArrayList<TaskQueueRO> {

	private static final long serialVersionUID = 1L;

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<TaskQueueRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			TaskQueueRO taskQueue = it.next();
			buff.append("   ").append(taskQueue.toString());
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
