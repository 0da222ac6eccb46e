/*
 * Gathers what is needed to build a classification: a root node, the names of its levels and a map
 * from leaf nodes to attribute names, along with a name, description and tags. The map and tags
 * are copied on construction and default to empty when null, while the level list and root are
 * stored as given.
 */
package com.teltavo.model.classification;

import com.teltavo.model.Tag;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What a classification is built from: a node tree, its level names and the attribute named for each leaf.
 */
public class ClassificationBuilderInput {

    private final String name;
    private final List<String> classificationLevels;
    private final ClassificationNode rootNode;
    private final Map<ClassificationNode, String> leafNodeAttributeNameMap;
    private final String description;
    private final Set<Tag> tags;

    /**
     * Null maps or tags give empty ones.
     */
    public ClassificationBuilderInput(String name, List<String> classificationLevels, ClassificationNode rootNode,
            Map<ClassificationNode, String> leafNodeAttributeNameMap, String description, Set<Tag> tags) {
        this.name = name;
        this.classificationLevels = classificationLevels;
        this.rootNode = rootNode;
        // Lookups match leaves by name, since ClassificationNode equality uses only the name.
        this.leafNodeAttributeNameMap = leafNodeAttributeNameMap == null ? new HashMap<>() : new HashMap<>(leafNodeAttributeNameMap);
        this.description = description;
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
    }

    public String getName() {
        return name;
    }

    public List<String> getClassificationLevels() {
        return classificationLevels;
    }

    public ClassificationNode getRootNode() {
        return rootNode;
    }

    public Map<ClassificationNode, String> getLeafNodeAttributeNameMap() {
        return leafNodeAttributeNameMap;
    }

    public String getDescription() {
        return description;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        // Prints the level list through List.toString, e.g. "Sectors [Sector, Industry]"; a null
        // list prints "null".
        return name + " " + classificationLevels;
    }
}
