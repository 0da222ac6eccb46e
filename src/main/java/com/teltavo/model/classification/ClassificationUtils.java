package com.teltavo.model.classification;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Walks the node tree of a scheme.
 */
public final class ClassificationUtils {

    private ClassificationUtils() {
    }

    /**
     * The nodes without children under the scheme's root, each once; empty for a null scheme or root.
     */
    public static Set<ClassificationNode> getAllLeafNodes(ClassificationScheme scheme) {
        // Insertion order keeps the depth-first order of the walk; a node reached twice is kept
        // once.
        Set<ClassificationNode> leaves = new LinkedHashSet<>();
        if (scheme != null && scheme.getRoot() != null) {
            addLeafNodes(scheme.getRoot(), leaves);
        }
        return leaves;
    }

    /**
     * Children must be non-null and the tree must have no cycle, or the recursion never ends.
     */
    private static void addLeafNodes(ClassificationNode node, Set<ClassificationNode> leaves) {
        if (node.getChildren().isEmpty()) {
            leaves.add(node);
        }
        for (ClassificationNode child : node.getChildren()) {
            addLeafNodes(child, leaves);
        }
    }
}
