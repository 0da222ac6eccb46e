package com.teltavo.model;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Values by key, in insertion order, with a name, description, date, unit type and tags. Two
 * attributes are equal only when their name, date, unit type and entries all are, so that a set
 * holding one attribute per date keeps dates whose values are the same.
 */
public abstract class AbstractAttribute<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String description;
    private final LocalDate date;
    private final UnitType unitType;
    private final Set<Tag> tags;

    protected AbstractAttribute(String name, String description, LocalDate date, UnitType unitType, Map<? extends K, ? extends V> values,
            Set<Tag> tags) {
        this.name = name;
        this.description = description;
        this.date = date;
        this.unitType = unitType;
        // Stores a copy, so later changes to the caller's set do not reach this attribute, and
        // addTag never changes the caller's set. Null gives an empty set.
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
        // Null values give an empty attribute. The entries keep the order in which the given map
        // iterates.
        if (values != null) {
            putAll(values);
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public LocalDate getDate() {
        return date;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    public void addTag(Tag tag) {
        tags.add(tag);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        AbstractAttribute<?, ?> other = (AbstractAttribute<?, ?>) obj;
        // The description and tags are left out, so attributes that differ only in those are
        // equal. unitType is compared by reference.
        return Objects.equals(name, other.name) && Objects.equals(date, other.date) && unitType == other.unitType && super.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes only the name and date, a subset of what equals checks, so equal attributes hash
        // alike. Changing the entries after adding the attribute to a hash set does not move its
        // bucket.
        return Objects.hash(name, date);
    }

    @Override
    public String toString() {
        return name + " (" + date + ", " + unitType + ", " + size() + " values)";
    }
}
