/*
 * Converts classification builder inputs to and from ClassificationBuilderInputRO, translating
 * between a tree of ClassificationNode objects and name-keyed maps. Outbound, a
 * ClassificationNodeROResolver starts from the root node and produces a node-description map and a
 * nested hierarchy map. Inbound, a ClassificationNodeResolver rebuilds the nodes from those two
 * maps and provides the root node plus lookup by node name. Leaf attribute names and tags cross in
 * both directions by name only.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.ClassificationBuilderInputRO;
import com.teltavo.datalayer.transform.utility.ClassificationNodeROResolver;
import com.teltavo.datalayer.transform.utility.ClassificationNodeResolver;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.classification.ClassificationBuilderInput;
import com.teltavo.model.classification.ClassificationNode;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClassificationBuilderInputTransformations {

    private ClassificationBuilderInputTransformations() {
        // hide utility class constructor
    }

    /**
     * Transforms a {@link ClassificationBuilderInput} into an {@link ClassificationBuilderInputRO} .
     */
    public static final Transformer<ClassificationBuilderInput, ClassificationBuilderInputRO> ClassificationBuilderInputToROv1 = new ClassificationBuilderInputToROTransformer();

    /**
     * Transforms a {@link ClassificationBuilderInputRO} into a {@link ClassificationBuilderInput} .
     */
    public static final Transformer<ClassificationBuilderInputRO, ClassificationBuilderInput> ROv1ToClassificationBuilderInput = new ROToClassificationBuilderInputTransformer();

    private static final class ClassificationBuilderInputToROTransformer implements Transformer<ClassificationBuilderInput, ClassificationBuilderInputRO> {
        @Override
        public ClassificationBuilderInputRO transform(ClassificationBuilderInput input) {
            if (input == null) {
                return null;
            }

            // resolve() must run before the getters below, which return what it computed from the
            // root node.
            ClassificationNodeROResolver resolver = new ClassificationNodeROResolver(input.getRootNode());
            resolver.resolve();

            Map<String, String> nodeDescription = resolver.getNodeDescription();
            Map<String, Map<String, Double>> hierarchy = resolver.getGraph();

            List<String> levels = input.getClassificationLevels();

            Map<ClassificationNode, String> nodeAttributes = input.getLeafNodeAttributeNameMap();
            Map<String, String> nodeAttributeMap = Maps.newHashMap();

            // Leaf attribute names are re-keyed by node name in a HashMap, so two nodes with the
            // same name would keep only one attribute name.
            for (ClassificationNode node : nodeAttributes.keySet()) {
                nodeAttributeMap.put(node.getName(), nodeAttributes.get(node));
            }

            Set<String> tags = Sets.newHashSet();
            for (Tag tag : input.getTags()) {
                tags.add(tag.getName());
            }

            return new ClassificationBuilderInputRO(input.getName(), input.getDescription(), nodeDescription, hierarchy, nodeAttributeMap, levels, tags);
        }
    }

    private static final class ROToClassificationBuilderInputTransformer implements Transformer<ClassificationBuilderInputRO, ClassificationBuilderInput> {

        @Override
        public ClassificationBuilderInput transform(ClassificationBuilderInputRO input) {
            if (input == null) {
                return null;
            }

            Map<String, Map<String, Double>> inputMap = input.getHierarchy();
            Map<String, String> nodeDescription = input.getNodeDescription();
            ClassificationNodeResolver resolver = new ClassificationNodeResolver(inputMap, nodeDescription);

            // All nodes are resolved up front so that getRootNode and getNodeForName below can
            // return them.
            resolver.resolveAllNodes();

            ClassificationNode root = resolver.getRootNode();
            Map<ClassificationNode, String> leafNodeAttributeNameMap = Maps.newHashMap();

            // Each node name in the RO's attribute map is looked up among the resolved nodes, and
            // the result is used as the key exactly as returned.
            for (String nodeName : input.getNodeAttributeNames().keySet()) {
                leafNodeAttributeNameMap.put(resolver.getNodeForName(nodeName), input.getNodeAttributeNames().get(nodeName));
            }

            Set<Tag> tags = Sets.newHashSet();
            // Tags are rebuilt from their names only, with no lookup of stored tags.
            for (String tag : input.getTags()) {
                tags.add(new Tag(tag));
            }

            return new ClassificationBuilderInput(input.getName(), input.getLevels(), root, leafNodeAttributeNameMap, input.getDescription(), tags);
        }
    }
}
