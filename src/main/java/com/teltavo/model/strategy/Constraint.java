/*
 * Strategy constraint with a name, type, optional unit and priority, a multimap of properties and
 * a selection set. Name and type are checked at construction; a null properties map becomes an
 * empty ArrayListMultimap, while the selection is kept as given and may be null. Priority is the
 * only mutable field, changed through setPriority, and it is left out of equality together with
 * the unit.
 */
package com.teltavo.model.strategy;

import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * A named constraint of a strategy. Ordered by priority (level 1 first, no priority last), then by
 * name. The priority is left out of equals and hashCode, because a hierarchy changes it in place.
 */
public class Constraint implements Comparable<Constraint> {

    private final String name;
    private final ConstraintType type;
    private final String unit;
    private Integer priority;
    private final Multimap<String, String> properties;
    private final Set<ConstraintSelection> selection;

    /**
     * @throws IllegalArgumentException for a blank name or a null type
     */
    public Constraint(String name, ConstraintType type, String unit, Integer priority,
            Multimap<String, String> properties, Set<ConstraintSelection> selection) {
        Preconditions.checkArgument(StringUtils.isNotBlank(name), "Constraint name cannot be blank.");
        Preconditions.checkArgument(type != null, "Constraint type cannot be null.");
        this.name = name;
        this.type = type;
        this.unit = unit;
        this.priority = priority;
        // An empty multimap lets equals and hashCode call properties without a null check.
        this.properties = properties == null ? ArrayListMultimap.<String, String>create() : properties;
        this.selection = selection;
    }

    public String getName() {
        return name;
    }

    public ConstraintType getType() {
        return type;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Multimap<String, String> getProperties() {
        return properties;
    }

    public Set<ConstraintSelection> getSelection() {
        return selection;
    }

    @Override
    public int compareTo(Constraint other) {
        // Lower priorities come first and null comes last: priorities 2, null and 1 sort as 1, 2,
        // null. Equal priorities, both null included, fall through to name order, so two
        // constraints with the same priority and name compare as 0 even if their types differ.
        if (!Objects.equals(priority, other.priority)) {
            if (priority == null) {
                return 1;
            }
            if (other.priority == null) {
                return -1;
            }
            return priority.compareTo(other.priority);
        }
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Constraint)) {
            return false;
        }
        Constraint other = (Constraint) obj;
        // name needs no null check because the constructor rejects blank names.
        return name.equals(other.name) && type == other.type && properties.equals(other.properties)
                && Objects.equals(selection, other.selection);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, properties, selection);
    }

    @Override
    public String toString() {
        return name + " (" + type + (unit == null ? "" : ", " + unit) + ", priority " + priority + ") " + selection;
    }
}
