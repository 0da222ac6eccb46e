package com.teltavo.model.classification;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A node of a classification tree with its weighted children. Two nodes are equal when their names are.
 */
public class ClassificationNode {

    private final String name;
    private final String description;
    private final String code;
    private final Map<ClassificationNode, Double> children;

    /**
     * A node with no children; every argument may be null.
     */
    public ClassificationNode(String name, String description, String code) {
        this(name, description, code, null);
    }

    /**
     * Null children make a leaf; the children keep their order.
     */
    public ClassificationNode(String name, String description, String code, Map<ClassificationNode, Double> children) {
        this.name = name;
        this.description = description;
        this.code = code;
        // The LinkedHashMap copy keeps the caller's iteration order. Children are matched by name.
        this.children = children == null ? new LinkedHashMap<>() : new LinkedHashMap<>(children);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Empty for a leaf, never null.
     */
    public Set<ClassificationNode> getChildren() {
        // A read-only view of the live key set, so callers cannot add or remove children through
        // it.
        return Collections.unmodifiableSet(children.keySet());
    }

    public Double getWeight(ClassificationNode child) {
        // Null when no child has this name, or when that child's weight is null.
        return children.get(child);
    }

    @Override
    public boolean equals(Object obj) {
        // Only the name counts. Description, code and children are ignored, so same-named nodes
        // anywhere in a tree are equal.
        return obj instanceof ClassificationNode && Objects.equals(name, ((ClassificationNode) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        // The code is added only when it is set.
        return code == null ? name : name + " (" + code + ")";
    }
}
