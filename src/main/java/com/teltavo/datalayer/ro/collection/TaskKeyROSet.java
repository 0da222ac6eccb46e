/*
 * LinkedHashSet of TaskKeyRO values, so toString lists them in insertion order and re-adding an
 * equal key keeps its first position; each entry is indented by three spaces and entries are
 * separated by CRLF.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.TaskKeyRO;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Wrapper Class for a <code>Set</code> of {@link TaskKeyRO} instances
 */
public class TaskKeyROSet extends LinkedHashSet<TaskKeyRO>{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<TaskKeyRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			TaskKeyRO task = it.next();
			buff.append("   ").append(task.toString());
			// No CRLF follows the final key.
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}

}
