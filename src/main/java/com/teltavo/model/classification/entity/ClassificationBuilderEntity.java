package com.teltavo.model.classification.entity;

import com.teltavo.model.Tag;

import java.util.Set;

/**
 * A classification entity built from a node tree and an attribute for each leaf.
 */
public class ClassificationBuilderEntity extends ClassificationEntity {

    /**
     * Adds no state; only the subclass tells how the classification was made.
     */
    public ClassificationBuilderEntity(String name, String description, Set<Tag> tags) {
        super(name, description, tags);
    }
}
