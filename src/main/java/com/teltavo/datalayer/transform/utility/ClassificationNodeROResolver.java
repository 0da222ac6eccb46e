/*
 * Walks a classification tree depth-first from the root and flattens it into two maps keyed by
 * node name: descriptions, and each parent's child weights. resolve must be called first; before
 * that, the getters return empty maps. The getters return the live maps, and nodes that share a
 * name overwrite each other's entries.
 */
package com.teltavo.datalayer.transform.utility;

import com.teltavo.model.classification.ClassificationNode;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A resolver of classification nodes.
 * 
 */
public class ClassificationNodeROResolver {
	final Map<String, String> nodeDescription;
	final Map<String, Map<String, Double>> graph; // map<parentName, children<childName, weight>>
	final ClassificationNode root;

	public ClassificationNodeROResolver(ClassificationNode root) {
		nodeDescription = Maps.newHashMap();
		graph = Maps.newHashMap();
		this.root = root;

	}

	public void resolve() {
		resolveNode(root);
	}

	private void resolveNode(ClassificationNode node) {
		if (node.getDescription() != null) {
			nodeDescription.put(node.getName(), node.getDescription());
		}
		Map<String, Double> children = Maps.newHashMap();
		for (ClassificationNode childrenNode : node.getChildren()) {
			children.put(childrenNode.getName(), node.getWeight(childrenNode));
			resolveNode(childrenNode);
		}
		// Leaf nodes get no entry in the graph map.
		if (!children.isEmpty()) {
			graph.put(node.getName(), children);
		}
	}

	public Map<String, String> getNodeDescription() {
		return nodeDescription;
	}

	public Map<String, Map<String, Double>> getGraph() {
		return graph;
	}

}
