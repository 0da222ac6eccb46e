/*
 * Holds RunningTaskRO values in a HashSet, so elements that are equal collapse into one and
 * iteration order is unspecified; toString joins each element's own text, prefixed by three
 * spaces, with CRLF between entries.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.RunningTaskRO;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Represents a set of running tasks.
 */
public class RunningTaskROSet extends HashSet<RunningTaskRO> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<RunningTaskRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			RunningTaskRO runningTaskRO = it.next();
			buff.append("   ").append(runningTaskRO.toString());
			// The CRLF goes only between entries, never after the final one.
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
