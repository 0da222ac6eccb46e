/*
 * Represents one entry in the task queue: task name, type, requested time, priority, optional node
 * and lifecycle id. Identity rests on the name alone, so two entries with the same task name are
 * equal whatever their times or priorities. compareTo orders entries by priority and then by
 * requested time. Times pass through the custom DateTime serializer and deserializer, and null
 * fields are left out of the JSON.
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
public class TaskQueueRO extends TeltavoResourceObject implements Comparable<TaskQueueRO> {
    private String type;
    private String name;
    private DateTime requestedTime;
    private Integer priority;
    private String node;
    private String lifecycleId;

    public TaskQueueRO() {
    }

    /**
     * Without a node argument, node stays null.
     */
    public TaskQueueRO(final String name, final String type, final DateTime requestedTime, final Integer priority, final String lifecycleId) {
        this.type = type;
        this.name = name;
        this.requestedTime = requestedTime;
        this.priority = priority;
        this.lifecycleId = lifecycleId;
    }

    public TaskQueueRO(final String name, final String type, final DateTime requestedTime, final Integer priority, final String node, final String lifecycleId) {
        this.type = type;
        this.name = name;
        this.requestedTime = requestedTime;
        this.priority = priority;
        this.node = node;
        this.lifecycleId = lifecycleId;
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

    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getRequestedTime() {
        return this.requestedTime;
    }

    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setRequestedTime(final DateTime requestedTime) {
        this.requestedTime = requestedTime;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public void setPriority(final Integer priority) {
        this.priority = priority;
    }

    public String getNode() {
        return this.node;
    }

    public void setNode(final String node) {
        this.node = node;
    }

    public String getLifecycleId() {
        return this.lifecycleId;
    }

    public void setLifecycleId(final String lifecycleId) {
        this.lifecycleId = lifecycleId;
    }

    @Override
    public int hashCode() {
        // Hashes the name only, matching the single field that equals compares.
        return Objects.hash(this.name);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class test and may reject the object first.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TaskQueueRO other = (TaskQueueRO) obj;
        // Only names are compared, so two entries named load with priorities 1 and 5 are equal.
        return Objects.equals(this.name, other.name);
    }

    @Override
    public int compareTo(final TaskQueueRO taskQueueRO) {
        // Lower priority numbers sort first, so priority 1 comes before 3. Both priorities must be
        // non-null, because Integer.compareTo is called on them.
        int comparison = getPriority().compareTo(taskQueueRO.getPriority());

        if (comparison == 0) {
            // With the same priority, the earlier requested time sorts first. Entries with equal
            // priority and time compare as 0 even when their names differ.
            comparison = this.requestedTime.compareTo(taskQueueRO.getRequestedTime());
        }

        return comparison;
    }

    @Override
    public String toString() {
        return "TaskQueueRO [type=" + this.type + ", name=" + this.name + ", requestedTime=" + this.requestedTime + ", priority=" + this.priority + ", node=" + this.node +
               ", lifecycleId=" + this.lifecycleId + "]";
    }
}
