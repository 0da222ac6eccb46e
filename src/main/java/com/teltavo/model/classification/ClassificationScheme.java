package com.teltavo.model.classification;

import com.teltavo.model.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * The tree of nodes that a classification follows, with the names of its levels.
 */
public class ClassificationScheme {

    private final String name;
    private final String description;
    private final LocalDate date;
    private final ClassificationNode root;
    private final List<String> levels;
    private final Set<Tag> tags;

    /**
     * The levels are those below the root (Node1, ... Leaf), as a scheme RO holds them; getLevels
     * puts the root's name in front. Null tags give an empty set.
     */
    public ClassificationScheme(String name, String description, LocalDate date, ClassificationNode root, List<String> levels,
            Set<Tag> tags) {
        this.name = name;
        this.description = description;
        this.date = date;
        this.root = root;
        // The first entry is the root's name, or null without a root, so index 0 is always the
        // root level. A root "World" with levels [Region, Country] gives [World, Region, Country].
        List<String> allLevels = new ArrayList<>();
        allLevels.add(root == null ? null : root.getName());
        if (levels != null) {
            allLevels.addAll(levels);
        }
        this.levels = Collections.unmodifiableList(allLevels);
        // Copied, so later changes to the caller's set do not show here; getTags hands out this
        // copy, which callers can change.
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

    public ClassificationNode getRoot() {
        return root;
    }

    /**
     * RootName, Node1, ... Leaf.
     */
    public List<String> getLevels() {
        return levels;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return name + " (" + date + ")";
    }
}
