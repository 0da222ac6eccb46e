/*
 * Identifies a task by name, description, type and a nullable archive flag, as a JSON resource
 * object with a full constructor and an empty one. Equality and hash use all four fields, and
 * equality also requires the parent class's equals to agree.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The reference to a task, without its parameters. Null fields are left out of the JSON, so a
 * false archive flag, sent as null, is too.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaskKeyRO extends TeltavoResourceObject implements Named {

    private String name;
    private String description;
    private String type;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null for unset.
     */
    private Boolean archiveFlag;

    public TaskKeyRO() {
    }

    public TaskKeyRO(final String name, final String description, final String type, final Boolean archiveFlag) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.archiveFlag = archiveFlag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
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

    /**
     * Returns the wrapper as it is, so a caller that unboxes it must handle null.
     */
    public Boolean isArchiveFlag() {
        return this.archiveFlag;
    }

    public void setArchiveFlag(final Boolean archiveFlag) {
        this.archiveFlag = archiveFlag;
    }

    @Override
    public int hashCode() {
        // The seeds 31 and 89 only change the hash values, not the contract with equals, which
        // uses the same four fields.
        return new HashCodeBuilder(31, 89)
            .append(this.name)
            .append(this.description)
            .append(this.type)
            .append(this.archiveFlag)
            .toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // Checks null before identity and then the exact class, so subclasses are never equal.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        final TaskKeyRO other = (TaskKeyRO) obj;
        // appendSuper folds in the parent's equals result first, so two keys whose own fields
        // match still differ if the parent's equals says they do.
        return new EqualsBuilder()
                .appendSuper(super.equals(other))
                .append(this.name, other.name)
                .append(this.description, other.description)
                .append(this.type, other.type)
                .append(this.archiveFlag, other.archiveFlag)
                .isEquals();
    }

    @Override
    public String toString() {
        return "TaskKeyRO [name=" + this.name + ", description=" + this.description + ", type=" + this.type + ", archiveFlag=" + this.archiveFlag + "]";
    }
}
