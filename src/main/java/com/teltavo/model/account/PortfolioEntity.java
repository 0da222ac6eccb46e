/*
 * Describes a portfolio's fixed definition (name, description, reference value type, unit type and
 * tags) without any date or holdings. All fields are final, though the tag set can still be
 * changed through its getter.
 */
package com.teltavo.model.account;

import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;

import java.util.HashSet;
import java.util.Set;

/**
 * What a portfolio is, without its date and holdings.
 */
public class PortfolioEntity {

    private final String name;
    private final String description;
    private final ReferenceValueType referenceValueType;
    private final UnitType unitType;
    private final Set<Tag> tags;

    /**
     * The reference value type and unit type may be null; null tags give an empty set.
     */
    public PortfolioEntity(String name, String description, ReferenceValueType referenceValueType, UnitType unitType, Set<Tag> tags) {
        this.name = name;
        this.description = description;
        this.referenceValueType = referenceValueType;
        this.unitType = unitType;
        // Copied, so later changes to the caller's set don't reach this entity.
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ReferenceValueType getReferenceValueType() {
        return referenceValueType;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        // Null types print as "null", e.g. "Growth (NUMBER, null)" for a number portfolio with no
        // reference type.
        return name + " (" + unitType + ", " + referenceValueType + ")";
    }
}
