/*
 * Describes an attribute's fixed definition (name, description, unit type, tags and encryption
 * type) without a date or values. All fields are final, though the tag set can still be changed
 * through its getter.
 */
package com.teltavo.model.attribute;

import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.encryption.EncryptionType;

import java.util.HashSet;
import java.util.Set;

/**
 * What an attribute is, without its date and values.
 */
public class AttributeEntity {

    private final String name;
    private final String description;
    private final UnitType unitType;
    private final Set<Tag> tags;
    private final EncryptionType encryptionType;

    /**
     * Null tags give an empty set.
     */
    public AttributeEntity(String name, String description, UnitType unitType, Set<Tag> tags, EncryptionType encryptionType) {
        this.name = name;
        this.description = description;
        this.unitType = unitType;
        // Copied, so the caller's set can change afterwards without affecting this entity.
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
        this.encryptionType = encryptionType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    public EncryptionType getEncryptionType() {
        return encryptionType;
    }

    @Override
    public String toString() {
        // The unit prints by its enum name and a missing encryption type as "null", e.g. "Price
        // (NUMBER, null)".
        return name + " (" + unitType + ", " + encryptionType + ")";
    }
}
