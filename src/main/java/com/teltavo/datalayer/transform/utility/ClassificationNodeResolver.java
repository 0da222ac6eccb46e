package com.teltavo.datalayer.transform.utility;

import com.teltavo.model.classification.ClassificationNode;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A resolver of classification nodes.
 * 
 */
public class ClassificationNodeResolver {
	private static final String DEFAULT_CODE = null;
	/**
	 * Placeholder stored while a node's children are being resolved; finding it again on re-entry
	 * means the graph has a cycle.
	 */
	private static final ClassificationNode UNRESOLVED = new ClassificationNode(null, null, null);
	private final Map<String, Map<String, Double>> allNodesRO;
	private final Map<String, String> nodeDescription;
	private final Map<String, ClassificationNode> resolvedNodes;
	private final Set<String> childrenNodes;

	public ClassificationNodeResolver(Map<String, Map<String, Double>> allNodesRO, Map<String, String> nodeDescription) {
		this.allNodesRO = allNodesRO;
		this.nodeDescription = nodeDescription;
		this.resolvedNodes = Maps.newHashMap();
		this.childrenNodes = Sets.newHashSet();
	}

	/**
	 * Resolve all classification nodes entered in the constructor. After this method all nodes exist in resolved nodes.
	 * This method will resolve nodes from the deepest level first.
	 */
	public void resolveAllNodes() {
		for (Map.Entry<String, Map<String, Double>> entry : allNodesRO.entrySet()) {
			resolveNode(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Resolve the classification node.
	 * 
	 * @param name
	 * @param children
	 */
	public void resolveNode(String name, Map<String, Double> children) {
		// An already resolved node is skipped, so shared children are built once and reused; a
		// node still marked UNRESOLVED means a cycle.
		if (resolvedNodes.containsKey(name)) {
			validateNodeIsNotBeingResolved(name);
			return;
		}
		// The mark must go in before the children are resolved, or a cycle would recurse until the
		// stack overflows.
		markAsBeingResolved(name);
		Map<ClassificationNode, Double> nodeChildren = getChildren(children);
		ClassificationNode node = new ClassificationNode(name, nodeDescription.get(name), DEFAULT_CODE, nodeChildren);
		resolvedNodes.put(name, node);
	}

	private void validateNodeIsNotBeingResolved(String name) {
		ClassificationNode node = resolvedNodes.get(name);
		if (UNRESOLVED.equals(node)) {
			throw new IllegalArgumentException("Loop in nodes found!");
		}
	}

	private void markAsBeingResolved(String name) {
		resolvedNodes.put(name, UNRESOLVED);
	}

	/**
	 * It will go from the deepest level recursively and resolve.
	 * 
	 * @param children
	 * @return
	 */
	public Map<ClassificationNode, Double> getChildren(Map<String, Double> children) {
		// A leaf has no entry in allNodesRO, so it arrives as null and yields a node with null
		// children.
		if (children == null) {
			return null;
		}
		// A LinkedHashMap keeps the children in the order the input map iterates them.
		Map<ClassificationNode, Double> nodeChildren = new LinkedHashMap<ClassificationNode, Double>();
		for (Map.Entry<String, Double> child : children.entrySet()) {
			String childName = child.getKey();
			resolveNode(childName, allNodesRO.get(childName));
			nodeChildren.put(resolvedNodes.get(childName), child.getValue());
			childrenNodes.add(childName);
		}
		return nodeChildren;
	}

	/**
	 * Returns the single resolved node that is not a child of any other node.
	 * 
	 * @return
	 */
	public ClassificationNode getRootNode() {
		// The root is the one resolved name that never appears as a child; for example, if A has
		// children B and C, the difference is {A}.
		Sets.SetView<String> root = Sets.difference(resolvedNodes.keySet(), childrenNodes);
		if (root.isEmpty()) {
			throw new IllegalArgumentException("There is no root node!");
		}
		if (root.size() > 1) {
			throw new IllegalArgumentException("There is more than one root node!");
		}
		String rootName = root.iterator().next();
		return resolvedNodes.get(rootName);
	}

	/**
	 * Get the node for specified
	 * 
	 * @param name
	 * @return
	 */
	public ClassificationNode getNodeForName(String name) {
		if (!resolvedNodes.containsKey(name)) {
			throw new IllegalArgumentException(String.format("Node :%s does not exists.", name));
		}
		return resolvedNodes.get(name);
	}
}
