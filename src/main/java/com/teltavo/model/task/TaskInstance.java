/*
 * Records one run of a Task. The task, start time and lifecycle id are fixed at construction,
 * while the finish time and status change as the run ends. Name, description, type and parameters
 * are read through from the task on each call rather than copied.
 */
package com.teltavo.model.task;

import com.google.common.collect.Multimap;

import org.joda.time.DateTime;

/**
 * One run of a task. It starts out RUNNING; name, description, type and parameters are the task's.
 */
public class TaskInstance {

    private final Task task;
    private final DateTime startDateTime;
    private final String lifecycleId;
    /**
     * Null until setFinishDateTime is called.
     */
    private DateTime finishDateTime;
    /**
     * Nothing here checks transitions, so any status can follow any other.
     */
    private TaskInstanceStatus status = TaskInstanceStatus.RUNNING;

    public TaskInstance(Task task, DateTime startDateTime, String lifecycleId) {
        this.task = task;
        this.startDateTime = startDateTime;
        this.lifecycleId = lifecycleId;
    }

    public Task getTask() {
        return task;
    }

    public DateTime getStartDateTime() {
        return startDateTime;
    }

    public DateTime getFinishDateTime() {
        return finishDateTime;
    }

    public void setFinishDateTime(DateTime finishDateTime) {
        this.finishDateTime = finishDateTime;
    }

    public TaskInstanceStatus getStatus() {
        return status;
    }

    public void setStatus(TaskInstanceStatus status) {
        this.status = status;
    }

    public String getLifecycleId() {
        return lifecycleId;
    }

    /**
     * Throws NullPointerException when the instance was built with a null task, as do the other
     * three delegating getters.
     */
    public String getName() {
        return task.getName();
    }

    public String getDescription() {
        return task.getDescription();
    }

    public TaskType getType() {
        return task.getType();
    }

    /**
     * Returns the task's own parameter multimap, so changes made through it alter the task too.
     */
    public Multimap<String, String> getAll() {
        return task.getAll();
    }
}
