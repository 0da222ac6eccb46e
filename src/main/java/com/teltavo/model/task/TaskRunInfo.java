package com.teltavo.model.task;

import java.util.Set;

/**
 * How a task is scheduled: the tasks that run after it, the node it prefers and its schedule.
 */
public class TaskRunInfo {

    private final Set<Task> dependencies;
    private final String preferredNodeName;
    private final String scheduleExpression;

    public TaskRunInfo(Set<Task> dependencies, String preferredNodeName, String scheduleExpression) {
        // Stored as given, not copied. Tasks in it match by name and type only.
        this.dependencies = dependencies;
        this.preferredNodeName = preferredNodeName;
        this.scheduleExpression = scheduleExpression;
    }

    public Set<Task> getDependencies() {
        return dependencies;
    }

    public String getPreferredNodeName() {
        return preferredNodeName;
    }

    public String getScheduleExpression() {
        return scheduleExpression;
    }
}
