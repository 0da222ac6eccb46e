/*
 * Describes the state of one task run for transfer as JSON: name, type, node, lifecycle id,
 * status, queue position, last event, priority, and start and requested times. One constructor
 * fills the fields of a run that has a node, start time and last event; the other fills those of a
 * request that has a requested time and priority. Only the two date fields have setters, and
 * Jackson reads and writes them through the DateTimeSerializer and DateTimeDeserializer pair.
 * Equality compares every field, while the hash uses a subset of them, so equal objects still hash
 * alike.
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
 * Fields whose value is null are left out of the JSON, so an object built by the second
 * constructor omits the node, startTime and lastEvent keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaskRunStatusRO extends TeltavoResourceObject {
    
    private String name;
    
    private String type;
    
    private String node;
    
    private DateTime startTime;
    
    private String lifecycleId;
    
    private String status;
    
    private Integer queuePosition;
    
    private EventRO lastEvent;
    
    private DateTime requestedTime;
    
    private Integer priority;
    
    public TaskRunStatusRO() {
        super();
    }
    
    /**
     * Leaves requestedTime, priority and queuePosition null; note that the parameter order puts
     * lifecycleId before startTime.
     */
    public TaskRunStatusRO(String name, String type, String node, String lifecycleId, DateTime startTime, String status, EventRO lastEvent) {
        super();
        this.name = name;
        this.type = type;
        this.node = node;
        this.startTime = startTime;
        this.lifecycleId = lifecycleId;
        this.status = status;
        this.lastEvent = lastEvent;
    }

    /**
     * Leaves startTime, lastEvent and queuePosition null and sets node to null explicitly, so this
     * form never has a node.
     */
    public TaskRunStatusRO(String name, String type, DateTime requestedTime, String lifecycleId, Integer priority, String status) {
        super();
        this.name = name;
        this.type = type;
        this.status = status;
        this.node = null;
        this.requestedTime = requestedTime;
        this.lifecycleId = lifecycleId;
        this.priority = priority;
    }
    
    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return the queuePosition
     */
    public Integer getQueuePosition() {
        return queuePosition;
    }

    /**
     * @return the lastEvent
     */
    public EventRO getLastEvent() {
        return lastEvent;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @return the lifecycle id
     */
    public String getLifecycleId() {
        return lifecycleId;
    }

    /**
     * @return the startTime
     */
    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getStartTime() {
        // The annotation on this getter makes Jackson write the value with DateTimeSerializer
        // instead of its default DateTime handling.
        return startTime;
    }

    /**
     * @return the requestedTime
     */
    @JsonSerialize(using = DateTimeSerializer.class)
    public DateTime getRequestedTime() {
        return requestedTime;
    }

    /**
     * @param startTime the startTime to set
     */
    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setStartTime(DateTime startTime) {
        // Incoming JSON for this property is parsed by DateTimeDeserializer, the counterpart of
        // the serializer on the getter.
        this.startTime = startTime;
    }

    /**
     * @param requestedTime the requestedTime to set
     */
    @JsonDeserialize(using = DateTimeDeserializer.class)
    public void setRequestedTime(DateTime requestedTime) {
        this.requestedTime = requestedTime;
    }

    /**
     * @return the priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * @return the node
     */
    public String getNode() {
        return node;
    }

    @Override
    public int hashCode() {
        // Hashes seven of the ten fields and leaves out startTime, requestedTime and lastEvent;
        // this is consistent with equals because any two equal objects agree on these seven.
        return Objects.hash(name, type, priority,status, node, queuePosition, lifecycleId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to a plain
        // TaskRunStatusRO, even with identical fields.
        if (!this.getClass().equals(obj.getClass())) {
            return false;
        }
        TaskRunStatusRO other = (TaskRunStatusRO) obj;
        // The two DateTime fields go through compareDates instead of Objects.equals; every other
        // field, lastEvent included, uses Objects.equals, which treats two nulls as equal.
        return Objects.equals(name, other.name)
            && Objects.equals(type, other.type)
            && Objects.equals(lifecycleId, other.lifecycleId)
            && Objects.equals(status, other.status)
            && Objects.equals(queuePosition, other.queuePosition)
            && compareDates(startTime, other.startTime)
            && compareDates(requestedTime, other.requestedTime)
            && Objects.equals(priority, other.priority)
            && Objects.equals(node, other.node)
            && Objects.equals(lastEvent, other.lastEvent);
    }
    
    @Override
    public String toString() {
        // Prints all ten fields, with the DateTime and EventRO values rendered by their own
        // toString.
        return "TaskRunStatusRO [name=" + name + ", type=" + type + ", node=" + node + ", startTime=" + startTime + ", lifecycleId=" + lifecycleId + ", status=" + status + ", queuePosition=" + queuePosition + ", lastEvent=" + lastEvent + ", requestedTime=" + requestedTime + ", priority=" + priority + "]";
    }

};
