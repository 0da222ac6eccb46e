/*
 * Describes a factor risk model by name, description, tags, encryption type and model type,
 * without date or data. Tags are copied into a new mutable set, an empty one for null; getTags
 * returns that set. The two enum fields may be null, and toString prints them as in name
 * (STATISTICAL, AES).
 */
package com.teltavo.model.riskmodel;

import com.teltavo.model.Tag;
import com.teltavo.model.encryption.EncryptionType;

import java.util.HashSet;
import java.util.Set;

/**
 * What a factor risk model is, without its date and data.
 */
public class FactorRiskModelEntity {

    private final String name;
    private final String description;
    private final Set<Tag> tags;
    private final EncryptionType encryptionType;
    private final ModelType modelType;

    /**
     * Null tags give an empty set.
     */
    public FactorRiskModelEntity(String name, String description, Set<Tag> tags, EncryptionType encryptionType, ModelType modelType) {
        this.name = name;
        this.description = description;
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
        this.encryptionType = encryptionType;
        this.modelType = modelType;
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

    public EncryptionType getEncryptionType() {
        return encryptionType;
    }

    public ModelType getModelType() {
        return modelType;
    }

    @Override
    public String toString() {
        // A null type prints as null.
        return name + " (" + modelType + ", " + encryptionType + ")";
    }
}
