package com.teltavo.model.classification.entity;

import com.teltavo.model.Tag;

import java.util.Set;

/**
 * A classification entity made by combining levels of other classifications.
 */
public class CombinedClassificationEntity extends ClassificationEntity {

    /**
     * Adds no state; only the subclass tells how the classification was made.
     */
    public CombinedClassificationEntity(String name, String description, Set<Tag> tags) {
        super(name, description, tags);
    }
}
