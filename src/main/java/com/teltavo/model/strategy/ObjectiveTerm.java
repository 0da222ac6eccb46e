/*
 * Holds one objective term: a name, an ObjectiveTermType and a multimap of string properties. A
 * missing property map is replaced by an empty one, so equals, hashCode and toString can use it
 * without null checks.
 */
package com.teltavo.model.strategy;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Objects;

/**
 * A named term that objectives weigh. Equal when name, type and properties are; the properties are
 * never null.
 */
public class ObjectiveTerm {

    private final String name;
    private final ObjectiveTermType type;
    private final Multimap<String, String> properties;

    public ObjectiveTerm(String name, ObjectiveTermType type, Multimap<String, String> properties) {
        this.name = name;
        this.type = type;
        // ArrayListMultimap keeps duplicate key-value pairs. A map that is passed in is kept as is
        // rather than copied, so the caller's later changes show here.
        this.properties = properties == null ? ArrayListMultimap.<String, String>create() : properties;
    }

    public String getName() {
        return name;
    }

    public ObjectiveTermType getType() {
        return type;
    }

    public Multimap<String, String> getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectiveTerm)) {
            return false;
        }
        ObjectiveTerm other = (ObjectiveTerm) obj;
        // Multimap equality compares the asMap views, so for list multimaps the order of values
        // under each key counts.
        return Objects.equals(name, other.name) && type == other.type && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, properties);
    }

    @Override
    public String toString() {
        return name + " (" + type + ") " + properties;
    }
}
