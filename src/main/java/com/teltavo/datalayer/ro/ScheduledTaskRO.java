/*
 * Immutable description of a task to run on a schedule: its name, type, preferred node and
 * schedule expression, all set once in the constructor. Equality needs the superclass check to
 * pass and all four fields to match, and hashCode uses the same four fields. The class-level
 * serialization setting leaves null and empty values out of the JSON.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
public class ScheduledTaskRO extends TeltavoResourceObject {

    private final String preferredNode;
    private final String scheduleExpression;
    private final String taskName;
    private final String taskType;

    public ScheduledTaskRO(final String taskName, final String taskType, final String preferredNode, final String scheduleExpression) {
        this.taskName = taskName;
        this.taskType = taskType;
        this.preferredNode = preferredNode;
        this.scheduleExpression = scheduleExpression;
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

        final ScheduledTaskRO other = (ScheduledTaskRO) obj;
        // appendSuper folds in the superclass result, so a false from there makes the whole
        // comparison false even when the four fields match.
        return new EqualsBuilder()
                .appendSuper(super.equals(other))
                .append(this.preferredNode, other.preferredNode)
                .append(this.scheduleExpression, other.scheduleExpression)
                .append(this.taskName, other.taskName)
                .append(this.taskType, other.taskType)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder takes 5 as the seed and 31 as the multiplier; it requires both to be
        // odd, and changing them changes every hash without affecting equality.
        return new HashCodeBuilder(5,31)
            .append(this.preferredNode)
            .append(this.scheduleExpression)
            .append(this.taskName)
            .append(this.taskType)
            .toHashCode();
    }

    @Override
    public String toString() {
        // The schedule expression is left out, and empty name or type parts are dropped. With
        // preferredNode n, taskName x and no type, the result is ScheduledTaskRO [preferredNode=n
        // ,  taskName=x].
        return "ScheduledTaskRO [preferredNode=" + this.preferredNode + " , " + (StringUtils.isNotEmpty(this.taskName) ? " taskName=" + this.taskName : "") + (StringUtils.isNotEmpty(this.taskType) ? 
            " taskType=" + this.taskType : "") + "]";
    }

    public String getPreferredNode() {
        return this.preferredNode;
    }

    public String getScheduleExpression() {
        return this.scheduleExpression;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public String getTaskType() {
        return this.taskType;
    }
}
