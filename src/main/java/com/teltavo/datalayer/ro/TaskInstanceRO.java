/*
 * Extends the task-run summary with a description and a free-form parameter map, and chains
 * equals, hashCode and toString to the parent, so the parent's fields still count.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One run of a task: its info plus description and parameters. Null fields and an empty parameter
 * map are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaskInstanceRO extends TaskInstanceInfoRO {

    private String description;

    /**
     * Held by reference: setParameters stores the caller's map itself, so later changes to that
     * map show up in this object, in its hash and in its equality.
     */
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
    private Map<String, Object> parameters;

    public TaskInstanceRO() {
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public Map<String, Object> getParameters() {
        return this.parameters;
    }

    public void setParameters(final Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    @Override
    public int hashCode() {
        // Folds in the parent hash first, then the description and parameters, which are the same
        // extra fields that equals checks.
        return new HashCodeBuilder()
            .appendSuper(super.hashCode())
            .append(this.description)
            .append(this.parameters)
            .toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // The parent's equals already rejects null and other classes, so once it returns true the
        // cast below cannot fail.
        if (!super.equals(obj)) {
            return false;
        }
        final TaskInstanceRO other = (TaskInstanceRO) obj;
        return new EqualsBuilder()
            .append(this.description, other.description)
            .append(this.parameters, other.parameters)
            .isEquals();
    }

    @Override
    public String toString() {
        return super.toString() + " [description=" + this.description + ", parameters=" + this.parameters + "]";
    }
}
