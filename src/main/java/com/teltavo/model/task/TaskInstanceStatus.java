package com.teltavo.model.task;

/**
 * The state of one run of a task; fromName ignores case and rejects null or unknown text.
 */
public enum TaskInstanceStatus {

    RUNNING,
    COMPLETED,
    FAILED;

    /**
     * A null argument matches nothing and ends in the exception, quoted as 'null'.
     */
    public static TaskInstanceStatus fromName(String name) {
        for (TaskInstanceStatus status : values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown task instance status '" + name + "'");
    }
}
