/*
 * Wraps a name and an optional description as a label whose identity rests on the name alone, so
 * equals and hashCode agree and tags work as set or map keys.
 */
package com.teltavo.model;

import java.util.Objects;

/**
 * A label on attributes, portfolios and other entities. Two tags are equal when their names are.
 */
public class Tag {

    public static final Tag CLASSIFICATION_ATTRIBUTE = new Tag("classification-attribute");
    public static final Tag SPECIFIC_RISK = new Tag("specific-risk");
    public static final Tag EXPOSURE = new Tag("exposure");

    private final String name;
    private final String description;

    public Tag(String name) {
        // The one-argument form leaves the description null.
        this(name, null);
    }

    public Tag(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object obj) {
        // The description is ignored, so new Tag("exposure", "x") equals EXPOSURE, and two tags
        // with null names are equal.
        return obj instanceof Tag && Objects.equals(name, ((Tag) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
