/*
 * Describes one task run by name, type, lifecycle id, status and start and end times, serialized
 * as JSON with custom DateTime handling. The annotations on the time accessors make Jackson write
 * and read both times through DateTimeSerializer and DateTimeDeserializer instead of its defaults.
 * Equality checks the times through compareDates before the four string fields, and TaskInstanceRO
 * builds on both equals and hashCode.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.DateTimeDeserializer;
import com.teltavo.datalayer.transform.utility.DateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.DateTime;

/**
 * A short view of one run of a task, without description or parameters. Null fields are left out
 * of the JSON. Dates are compared with compareDates and left out of the hash.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaskInstanceInfoRO extends TeltavoResourceObject {

    private String name;
    private String type;
    private String lifecycleId;
    private String status;
    /**
     * Either time may be null, in which case NON_NULL leaves it out of the JSON.
     */
    private DateTime startTime;
    private DateTime endTime;

    public TaskInstanceInfoRO() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getLifecycleId() {
        return this.lifecycleId;
    }

    public void setLifecycleId(final String lifecycleId) {
        this.lifecycleId = lifecycleId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * The serializer annotation sits on the getter and the deserializer on the setter, so both
     * writing and reading use the custom conversion for this field.
     */
    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getStartTime() {
        return this.startTime;
    }

    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setStartTime(final DateTime startTime) {
        this.startTime = startTime;
    }

    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getEndTime() {
        return this.endTime;
    }

    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setEndTime(final DateTime endTime) {
        this.endTime = endTime;
    }

    @Override
    public int hashCode() {
        // Only the four string fields feed the hash, so instances that equals treats as equal
        // still hash alike, whatever compareDates accepts for the times.
        return new HashCodeBuilder()
            .append(this.name)
            .append(this.type)
            .append(this.lifecycleId)
            .append(this.status)
            .toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final TaskInstanceInfoRO other = (TaskInstanceInfoRO) obj;
        // The date checks run first and short-circuit, so the EqualsBuilder is only built when
        // both pairs of times match under compareDates.
        return compareDates(this.startTime, other.startTime) && compareDates(this.endTime, other.endTime)
            && new EqualsBuilder()
                .append(this.name, other.name)
                .append(this.type, other.type)
                .append(this.lifecycleId, other.lifecycleId)
                .append(this.status, other.status)
                .isEquals();
    }

    @Override
    public String toString() {
        // Uses the runtime simple class name, so a TaskInstanceRO prints its own name here before
        // its extra fields are appended.
        return getClass().getSimpleName() + " [name=" + this.name + ", type=" + this.type + ", lifecycleId=" + this.lifecycleId + ", status=" + this.status + ", startTime="
               + this.startTime + ", endTime=" + this.endTime + "]";
    }
}
