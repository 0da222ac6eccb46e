package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.DateTimeDeserializer;
import com.teltavo.datalayer.transform.utility.DateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.DateTime;

/**
 * One run of a task. Null fields and an empty parameter map are left out of the JSON. Dates are
 * compared with compareDates and left out of the hash.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaskInstanceRO extends TeltavoResourceObject {

    private DateTime startTime;
    private DateTime endTime;
    private String status;
    private String lifecycleId;
    private String name;
    private String description;
    private String type;

    @JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
    private Map<String, Object> parameters;

    public TaskInstanceRO() {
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
    public DateTime getEndTime() {
        return this.endTime;
    }

    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setEndTime(final DateTime endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getLifecycleId() {
        return this.lifecycleId;
    }

    public void setLifecycleId(final String lifecycleId) {
        this.lifecycleId = lifecycleId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public Map<String, Object> getParameters() {
        return this.parameters;
    }

    public void setParameters(final Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
            .append(this.status)
            .append(this.lifecycleId)
            .append(this.name)
            .append(this.description)
            .append(this.type)
            .append(this.parameters)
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
        final TaskInstanceRO other = (TaskInstanceRO) obj;
        return compareDates(this.startTime, other.startTime) && compareDates(this.endTime, other.endTime)
            && new EqualsBuilder()
                .append(this.status, other.status)
                .append(this.lifecycleId, other.lifecycleId)
                .append(this.name, other.name)
                .append(this.description, other.description)
                .append(this.type, other.type)
                .append(this.parameters, other.parameters)
                .isEquals();
    }

    @Override
    public String toString() {
        return "TaskInstanceRO [name=" + this.name + ", type=" + this.type + ", lifecycleId=" + this.lifecycleId + ", status=" + this.status + ", startTime="
               + this.startTime + ", endTime=" + this.endTime + ", description=" + this.description + ", parameters=" + this.parameters + "]";
    }
}
