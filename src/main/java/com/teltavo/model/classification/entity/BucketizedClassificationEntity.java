package com.teltavo.model.classification.entity;

import com.teltavo.model.Tag;

import java.util.Set;

/**
 * A classification entity made by splitting an attribute's values into buckets.
 */
public class BucketizedClassificationEntity extends ClassificationEntity {

    /**
     * Adds no state; only the subclass tells how the classification was made.
     */
    public BucketizedClassificationEntity(String name, String description, Set<Tag> tags) {
        super(name, description, tags);
    }
}
