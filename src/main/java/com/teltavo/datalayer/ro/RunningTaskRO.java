/*
 * Describes a task that is either running on a node or waiting in the queue, and orders such tasks
 * by time. The choice of constructor decides the kind: one sets start time and node, the other
 * sets requested time and priority and leaves no node. compareTo uses start times when both tasks
 * have one and falls back to requested times otherwise, then breaks ties by name. Both times pass
 * through the custom DateTime serializer and deserializer, and null fields are left out of the
 * JSON.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.DateTimeDeserializer;
import com.teltavo.datalayer.transform.utility.DateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import org.joda.time.DateTime;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RunningTaskRO extends TeltavoResourceObject implements Comparable<RunningTaskRO> {
    private String name;
    private String type;
    private DateTime startTime;
    private String lifecycleId;
    private DateTime requestedTime;
    private Integer priority;
    private String node;

    public RunningTaskRO() {
    }

    /**
     * Running-task form: requestedTime and priority stay null.
     */
    public RunningTaskRO(final String name, final String type, final String node, final String lifecycleId, final DateTime startTime) {
        this.name = name;
        this.type = type;
        this.startTime = startTime;
        this.lifecycleId = lifecycleId;
        this.node = node;
    }

    /**
     * Queued form: startTime stays null, and node is set to null explicitly.
     */
    public RunningTaskRO(final String name, final String type, final String lifecycleId, final DateTime requestedTime, final Integer priority) {
        this.name = name;
        this.type = type;
        this.requestedTime = requestedTime;
        this.priority = priority;
        this.lifecycleId = lifecycleId;
        this.node = null;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getLifecycleId() {
        return this.lifecycleId;
    }

    public void setLifecycleId(final String lifecycleId) {
        this.lifecycleId = lifecycleId;
    }

    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getStartTime() {
        return this.startTime;
    }

    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setStartTime(final DateTime startTime) {
        this.startTime = startTime;
    }

    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getRequestedTime() {
        return this.requestedTime;
    }

    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setRequestedTime(final DateTime requestedTime) {
        this.requestedTime = requestedTime;
    }

    /**
     * Priority and node have no setters, so only the constructors assign them.
     */
    public Integer getPriority() {
        return this.priority;
    }

    public String getNode() {
        return this.node;
    }

    /**
     * Dates go through compareDates instead of Objects.equals.
     */
    @Override
    public boolean equals(final Object ro) {
        if (ro == null || ro.getClass() != getClass()) {
            return false;
        }
        final RunningTaskRO casted = (RunningTaskRO) ro;
        return Objects.equals(this.name, casted.name) && Objects.equals(this.type, casted.type) && Objects.equals(this.lifecycleId, casted.lifecycleId)
               && this.compareDates(this.startTime, casted.startTime) && Objects.equals(this.priority, casted.priority) && Objects.equals(this.node, casted.node)
               && this.compareDates(this.requestedTime, casted.requestedTime);
    }

    @Override
    public int hashCode() {
        // Hashes name, type, priority and node only. All four are also compared in equals, so
        // equal tasks share a hash even though their times are left out here.
        return Objects.hash(this.name, this.type, this.priority, this.node);
    }

    @Override
    public int compareTo(final RunningTaskRO other) {
        DateTime lhsDateTime = null;
        DateTime rhsDateTime = null;

        // We are comparing Running tasks or Queued tasks
        if (this.startTime == null || other.getStartTime() == null) {
            // If either task lacks a start time, both sides use requested times. When the other
            // task has no requested time, this task's own requested time stands in, so the time
            // comparison gives 0 and the name decides.
            lhsDateTime = this.requestedTime;
            rhsDateTime = other.getRequestedTime() != null ? other.getRequestedTime() : this.requestedTime;
        }
        else {
            // When both tasks have started, the earlier start sorts first; a task started at 10:00
            // comes before one started at 10:05.
            lhsDateTime = this.startTime;
            rhsDateTime = other.getStartTime();
        }

        final int timeCompare = lhsDateTime.compareTo(rhsDateTime);

        // With equal times the names decide, so two tasks started at the same instant sort
        // alphabetically.
        if (timeCompare == 0) {
            return getName().compareTo(other.getName());
        }

        return timeCompare;
    }

    @Override
    public String toString() {
        return "RunningTaskRO [name=" + this.name + ", type=" + this.type + ", startTime=" + this.startTime + ", requestedTime=" + this.requestedTime + ", priority="
               + this.priority + ", node=" + this.node + "]";
    }
}
