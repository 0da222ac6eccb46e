package com.teltavo.event;

import org.joda.time.DateTime;

/**
 * A timed message about some work, carrying a payload of type T. An iteration count of -1 means
 * it is not set; a null priority becomes INFO.
 */
public class Event<T> {

    public enum Priority {
        INFO,
        WARNING,
        ERROR
    }

    private final T payload;
    private final DateTime dateTime;
    private final Priority priority;
    private final String message;
    /**
     * Neither count is checked against the other. Any int is stored as given, -1 included.
     */
    private final int currentIteration;
    private final int totalIterations;

    public Event(T payload, DateTime dateTime, Priority priority, String message, int currentIteration, int totalIterations) {
        this.payload = payload;
        // The date is stored as given, null included; it is not set to the current time.
        this.dateTime = dateTime;
        // Defaulting here means getPriority never returns null.
        this.priority = priority != null ? priority : Priority.INFO;
        this.message = message;
        this.currentIteration = currentIteration;
        this.totalIterations = totalIterations;
    }

    public T getPayload() {
        return payload;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public Priority getPriority() {
        return priority;
    }

    public String getMessage() {
        return message;
    }

    public int getCurrentIteration() {
        return currentIteration;
    }

    public int getTotalIterations() {
        return totalIterations;
    }
}
