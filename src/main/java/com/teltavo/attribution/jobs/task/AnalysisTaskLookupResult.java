package com.teltavo.attribution.jobs.task;

import com.teltavo.model.task.TaskInstance;

/**
 * An analysis task that a report table was computed from, found by the report engine.
 */
public class AnalysisTaskLookupResult {

    private final TaskInstance actualTask;

    public AnalysisTaskLookupResult(TaskInstance actualTask) {
        // Stored as given with no null check, so getActualTask returns whatever was passed in.
        this.actualTask = actualTask;
    }

    /**
     * The run of the task that was found.
     */
    public TaskInstance getActualTask() {
        return actualTask;
    }
}
