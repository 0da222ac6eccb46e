package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.DateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Null fields are left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EventOutputRO extends TeltavoResourceObject {

    private String taskName;
    private String taskType;
    private DateTime startTime;
    private String lifecycleId;
    private List<EventRO> events;

    public EventOutputRO() {
        super();
    }

    public EventOutputRO(String taskName, String taskType, DateTime startTime, String lifecycleId, List<EventRO> events) {
        super();
        this.taskName = taskName;
        this.taskType = taskType;
        this.lifecycleId = lifecycleId;
        this.startTime = startTime;
        this.events = events;
    }

    /**
     * @return the taskName
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * @return the taskType
     */
    public String getTaskType() {
        return taskType;
    }

    /**
     * @return the lifecycleId
     */
    public String getLifecycleId() {
        return lifecycleId;
    }

    /**
     * @return the startTime
     */
    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getStartTime() {
        return startTime;
    }

    /**
     * @return the events
     */
    public List<EventRO> getEvents() {
        return events;
    }

    @Override
    public int hashCode() {
        // The events list is left out of the hash and of equals. Two outputs with different event
        // lists still compare equal. startTime is hashed by its instant, as equals compares it.
        return Objects.hash(taskName, taskType, startTime == null ? null : startTime.getMillis(), lifecycleId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || !this.getClass().equals(obj.getClass())) {
            return false;
        }
        EventOutputRO other = (EventOutputRO) obj;
        // startTime goes through the inherited compareDates, so it compares the instant and
        // ignores the zone.
        return Objects.equals(taskName, other.taskName) &&
               Objects.equals(taskType, other.taskType) &&
               compareDates(startTime, other.startTime) &&
               Objects.equals(lifecycleId, other.lifecycleId);
    }

    @Override
    public String toString() {
        return "EventOutputRO [taskName=" + taskName + ", taskType=" + taskType + ", lifecycleId=" + lifecycleId + ", startTime=" + startTime + ", events=" + events + "]";
    }
}
