package com.teltavo.model.task;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;

import java.util.Comparator;
import java.util.Objects;

/**
 * A named job of some type with its parameters. Tasks are ordered, and equal, by name and then
 * type (nulls first); description, parameters, archive flag and run info are ignored.
 */
public class Task implements Comparable<Task> {

    /**
     * A null name sorts before any name; equal names fall back to type in declaration order, so
     * IMPORT_ATTRIBUTE_DATA comes before ANALYSIS.
     */
    private static final Comparator<Task> ORDER = Comparator
            .comparing(Task::getName, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
            .thenComparing(Task::getType, Comparator.nullsFirst(Comparator.<TaskType>naturalOrder()));

    private final String name;
    private final String description;
    private final TaskType type;
    /**
     * Keeps insertion order across keys and keeps repeated key-value pairs.
     */
    private final Multimap<String, String> parameters = LinkedListMultimap.create();
    /**
     * False until set.
     */
    private boolean archiveFlag;
    private TaskRunInfo taskRunInfo;

    public Task(String name, String description, TaskType type) {
        this.name = name;
        this.description = description;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public TaskType getType() {
        return type;
    }

    public boolean isArchiveFlag() {
        return archiveFlag;
    }

    public void setArchiveFlag(boolean archiveFlag) {
        this.archiveFlag = archiveFlag;
    }

    /**
     * The parameters in insertion order, duplicates kept; never null, and shared with this task.
     */
    public Multimap<String, String> getAll() {
        return parameters;
    }

    /**
     * Adds to the existing parameters, never replaces: putting key "a" twice keeps both values.
     */
    public void putAll(Multimap<String, String> parameters) {
        this.parameters.putAll(parameters);
    }

    /**
     * Null when the task is not scheduled.
     */
    public TaskRunInfo getTaskRunInfo() {
        return taskRunInfo;
    }

    public void setTaskRunInfo(TaskRunInfo taskRunInfo) {
        this.taskRunInfo = taskRunInfo;
    }

    @Override
    public int compareTo(Task other) {
        return ORDER.compare(this, other);
    }

    @Override
    public boolean equals(Object obj) {
        // Uses the same fields as compareTo, so equals and compareTo agree and a task behaves
        // alike in hash and sorted sets.
        return obj instanceof Task && Objects.equals(name, ((Task) obj).name) && type == ((Task) obj).type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    @Override
    public String toString() {
        return name + " (" + type + ")";
    }
}
