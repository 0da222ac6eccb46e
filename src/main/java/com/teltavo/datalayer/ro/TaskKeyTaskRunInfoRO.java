/*
 * Pairs a task's name and type with its run information in one mutable bean. Equality and hashing
 * combine those three fields. equals also requires the superclass check to pass and compares the
 * run information through TaskRunInfoRO's own equals.
 */
package com.teltavo.datalayer.ro;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TaskKeyTaskRunInfoRO extends TeltavoResourceObject {
    private TaskRunInfoRO taskRunInfo;
    private String name;
    private String type;

    public TaskKeyTaskRunInfoRO() {
    }

    public TaskKeyTaskRunInfoRO(final String name, final String type, final TaskRunInfoRO taskRunInfo) {
        this.name = name;
        this.type = type;
        this.taskRunInfo = taskRunInfo;
    }

    public TaskRunInfoRO getTaskRunInfo() {
        return this.taskRunInfo;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public void setTaskRuninfo(final TaskRunInfoRO taskRuninfo) {
        this.taskRunInfo = taskRuninfo;
    }

    public void setName(final String taskName) {
        this.name = taskName;
    }

    public void setType(final String taskType) {
        this.type = taskType;
    }

    @Override
    public int hashCode() {
        // The builder uses 31 as the seed and 89 as the multiplier, and the run information
        // contributes its own hashCode.
        return new HashCodeBuilder(31, 89)
            .append(this.name)
            .append(this.type)
            .append(this.taskRunInfo)
            .toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        final TaskKeyTaskRunInfoRO other = (TaskKeyTaskRunInfoRO) obj;
        return new EqualsBuilder()
                .appendSuper(super.equals(other))
                .append(this.name, other.name)
                .append(this.type, other.type)
                .append(this.taskRunInfo, other.taskRunInfo)
                .isEquals();
    }

    @Override
    public String toString() {
        // Prints as [name, type, [runInfo]], where the run information supplies its own text; null
        // values appear as the word null.
        return String.format("[%s, %s, [%s]]", this.name, this.type, this.taskRunInfo);
    }
}
