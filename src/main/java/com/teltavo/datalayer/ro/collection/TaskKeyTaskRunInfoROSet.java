package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TaskKeyTaskRunInfoRO;

/**
 * Represents a Resource Object that return an instance of the Set containing the Task Key Task
 * Run Info Resource Objects.
 */
public class TaskKeyTaskRunInfoROSet extends
		AbstractROSet<TaskKeyTaskRunInfoRO> {

	/**
	 * Generated Serial Version ID.
	 */
	private static final long serialVersionUID = -8141907661988449066L;

}
