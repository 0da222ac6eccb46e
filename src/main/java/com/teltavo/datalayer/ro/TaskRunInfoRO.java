/*
 * Holds the run settings for a task: a set of task keys listed as post-run tasks, a preferred node
 * name and a schedule expression, with equality and hashing based on those values. The no-argument
 * constructor starts with an empty mutable set. The other constructors and the setter keep
 * whatever set reference the caller passes.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Jackson leaves out any property that is null or empty, so a default-constructed instance
 * serializes without postRunTasks, preferredNode or scheduleExpression keys.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
public class TaskRunInfoRO extends TeltavoResourceObject {

    private Set<TaskKeyRO> postRunTasks;
    private String preferredNode;
    private String scheduleExpression;

    public TaskRunInfoRO() {
        this.postRunTasks = Sets.newHashSet();
    }

    /**
     * The set is stored by reference, not copied, so later changes the caller makes to it show up
     * here; scheduleExpression stays null.
     */
    public TaskRunInfoRO(Set<TaskKeyRO> postRunTasks, String preferredNode) {
        this.postRunTasks = postRunTasks;
        this.preferredNode = preferredNode;
    }

    public TaskRunInfoRO(Set<TaskKeyRO> postRunTasks, String preferredNode, String scheduleExpression) {
        this.postRunTasks = postRunTasks;
        this.preferredNode = preferredNode;
        this.scheduleExpression = scheduleExpression;
    }

    public Set<TaskKeyRO> getPostRunTasks() {
        return postRunTasks;
    }

    public void setPostRunTasks(Set<TaskKeyRO> postRunTasks) {
        this.postRunTasks = postRunTasks;
    }

    public String getPreferredNode() {
        return preferredNode;
    }

    public void setPreferredNode(String preferredNode) {
        this.preferredNode = preferredNode;
    }

    public String getScheduleExpression() {
        return scheduleExpression;
    }

    public void setScheduleExpression(String scheduleExpression) {
        this.scheduleExpression = scheduleExpression;
    }

    @Override
    public int hashCode() {
        // Starts at 31 and, for each field in order, multiplies the running total by 89 and adds
        // the field's hash, with null counting as 0; with all three fields null the result is 31 *
        // 89^3 = 21854039.
        return new HashCodeBuilder(31, 89)
            .append(preferredNode)
            .append(postRunTasks)
            .append(scheduleExpression).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {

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

        // Equality also requires the superclass comparison to succeed, then compares the set and
        // both strings with their own equals.
        TaskRunInfoRO other = (TaskRunInfoRO) obj;
        return new EqualsBuilder()
            .appendSuper(super.equals(other))
            .append(postRunTasks, other.postRunTasks)
            .append(preferredNode, other.preferredNode)
            .append(scheduleExpression, other.scheduleExpression)
            .isEquals();
    }

    @Override
    public String toString() {
        // Only preferredNode and postRunTasks appear in the text; scheduleExpression is not
        // printed.
        return "TaskRunStatusRO [" + "preferredNode=" + preferredNode + " ,  " + "postRunTasks'= " + postRunTasks.toString() + ")";
    }
}
