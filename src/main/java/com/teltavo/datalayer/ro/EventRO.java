/*
 * Holds one event entry for JSON output with null fields left out: a timestamp with a priority, a
 * message and iteration progress. The timestamp passes through custom DateTime serializers in both
 * directions. equals and hashCode cover all five fields.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.DateTimeDeserializer;
import com.teltavo.datalayer.transform.utility.DateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * NON_NULL drops any null property, so an event without iteration counts serializes with no
 * currentIteration or totalIterations keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EventRO extends TeltavoResourceObject {

    private DateTime dateTime;
    private String priority;
    private String message;
    private Integer currentIteration;
    private Integer totalIterations;

    /**
     * Leaves every field null. Only dateTime has a setter.
     */
    public EventRO() {
        super();
    }

    public EventRO(DateTime dateTime, String priority, String message, Integer currentIteration, Integer totalIterations) {
        super();
        this.dateTime = dateTime;
        this.priority = priority;
        this.message = message;
        this.currentIteration = currentIteration;
        this.totalIterations = totalIterations;
    }

    /**
     * @return the dateTime
     */
    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getDateTime() {
        return dateTime;
    }

    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * @return the priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return the currentIteration
     */
    public Integer getCurrentIteration() {
        return currentIteration;
    }

    /**
     * @return the totalIterations
     */
    public Integer getTotalIterations() {
        return totalIterations;
    }


    @Override
    public int hashCode() {
        // dateTime is hashed by its instant, as compareDates ignores the zone.
        return Objects.hash(dateTime == null ? null : dateTime.getMillis(), priority, message, currentIteration, totalIterations);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing exact classes means an instance never equals a subclass instance, even with
        // the same field values.
        if (obj == null || !this.getClass().equals(obj.getClass())) {
            return false;
        }
		EventRO other = (EventRO) obj;
		// dateTime goes through the inherited compareDates. The other four fields must match
		// exactly, with null matching only null.
		return compareDates(dateTime, other.dateTime) &&
			   Objects.equals(priority, other.priority) &&
			   Objects.equals(message, other.message) &&
			   Objects.equals(currentIteration, other.currentIteration) && 
			   Objects.equals(totalIterations, other.totalIterations);
    }

    @Override
    public String toString() {
        return "EventRO [dateTime=" + dateTime + ", priority=" + priority + ", message=" + message + ", currentIteration=" + currentIteration + ", totalIterations=" + totalIterations + "]";
    }
}
