/*
 * Holds a classification's name, description and tags, and is extended by the bucketized, builder
 * and combined entities, which add nothing but their class. The tag set is copied once in the
 * constructor; getTags then hands out that same mutable set.
 */
package com.teltavo.model.classification.entity;

import com.teltavo.model.Tag;

import java.util.HashSet;
import java.util.Set;

/**
 * What a classification is, without its date, scheme and constituents.
 */
public class ClassificationEntity {

    private final String name;
    private final String description;
    private final Set<Tag> tags;

    /**
     * Null tags give an empty set.
     */
    public ClassificationEntity(String name, String description, Set<Tag> tags) {
        this.name = name;
        this.description = description;
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return name;
    }
}
