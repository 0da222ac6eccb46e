package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.TaskInstanceRO;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import org.apache.commons.lang3.builder.CompareToBuilder;

/**
 * Wrapper Class for a default ordered (via Name, Type, Start Time) <code>Set</code> of {@link TaskInstanceRO} instances
 */
public class TaskInstanceROSet extends TreeSet<TaskInstanceRO> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The default comparator to use for adding <code>TaskInstanceRO</code>s to this collection
	 */
    private static final Comparator<TaskInstanceRO> DEFAULT_COMPARATOR = new Comparator<TaskInstanceRO>() {
    	@Override
    	public int compare(TaskInstanceRO o1, TaskInstanceRO o2) {
    		// TreeSet treats a comparison of 0 as a duplicate. Two instances with equal name, type
    		// and start time keep only the first added, whatever their equals says.
    		return (new CompareToBuilder()).append(o1.getName(), o2.getName())
    			.append(o1.getType(), o2.getType())
    			.append(o2.getStartTime(), o1.getStartTime()).toComparison();
    	}
    };

	public TaskInstanceROSet() {
		// Every set built here uses this ordering; callers cannot supply another comparator.
		super (DEFAULT_COMPARATOR);
	}
	
	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// Lines follow the comparator order, each prefixed by three spaces and joined by CRLF; an
		// empty set yields "".
		Iterator<TaskInstanceRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			TaskInstanceRO taskInstance = it.next();
			buff.append("   ").append(taskInstance.toString());
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
