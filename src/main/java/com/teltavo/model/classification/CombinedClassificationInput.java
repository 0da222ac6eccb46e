package com.teltavo.model.classification;

import com.teltavo.model.Tag;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

/**
 * What a classification is made from by combining a level of each of several classifications.
 */
public class CombinedClassificationInput {

    private final String name;
    private final String description;
    private final List<Pair<String, String>> classificationNamesAndLevels;
    private final Set<Tag> tags;

    /**
     * Each pair is a classification name and one of its level names. Null tags give an empty set.
     */
    public CombinedClassificationInput(String name, String description, List<Pair<String, String>> classificationNamesAndLevels,
            Set<Tag> tags) {
        this.name = name;
        this.description = description;
        // Kept as given, not copied, so the caller's later edits to the list show here.
        this.classificationNamesAndLevels = classificationNamesAndLevels;
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Pair<String, String>> getClassificationNamesAndLevels() {
        return classificationNamesAndLevels;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        // Pairs print as (name,level), e.g. "Mix [(Sectors,Level1), (Regions,Country)]".
        return name + " " + classificationNamesAndLevels;
    }
}
