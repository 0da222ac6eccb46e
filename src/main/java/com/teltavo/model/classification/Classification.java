package com.teltavo.model.classification;

import com.teltavo.model.Tag;
import com.teltavo.model.attribute.Attribute;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * A scheme filled in on a date: each leaf node holds an attribute of the assets in it.
 */
public class Classification {

    private final String name;
    private final String description;
    private final LocalDate date;
    private final ClassificationScheme classificationScheme;
    /**
     * Keys match by node name only, because nodes are equal by name.
     */
    private final Map<ClassificationNode, Attribute<Double>> constituents;
    private final Set<Tag> tags;

    /**
     * Null constituents or tags give empty ones.
     */
    public Classification(String name, String description, LocalDate date, ClassificationScheme classificationScheme,
            Map<ClassificationNode, Attribute<Double>> constituents, Set<Tag> tags) {
        this.name = name;
        this.description = description;
        this.date = date;
        this.classificationScheme = classificationScheme;
        // A shallow copy. Later changes to the caller's map are not seen, but the attribute
        // objects are shared.
        this.constituents = constituents == null ? new HashMap<>() : new HashMap<>(constituents);
        // The copy hides the caller's later changes. getTags returns this copy, which can be
        // changed.
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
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

    public ClassificationScheme getClassificationScheme() {
        return classificationScheme;
    }

    /**
     * The attribute of the leaf, or null when it has none.
     */
    public Attribute<Double> getConstituents(ClassificationNode leaf) {
        // Any node with the same name finds the entry, even one from a different tree.
        return constituents.get(leaf);
    }

    public Set<Tag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return name + " (" + date + ")";
    }
}
