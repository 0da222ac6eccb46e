/*
 * Maps a ClassificationScheme to and from its RO form, where the node tree is flattened into a
 * node-description map and a nested string-to-string-to-double graph. Going out,
 * ClassificationNodeROResolver walks the root, and the first level name is dropped; for example,
 * levels [Root, Sector, Industry] become [Sector, Industry]. An empty level list would throw
 * IndexOutOfBoundsException from remove(0). Coming in, the RO is validated first, then
 * ClassificationNodeResolver rebuilds the tree from the hierarchy and description maps, and the
 * levels go to the scheme unchanged. Validation failures raise TransformationException, and a null
 * input returns null.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.ClassificationSchemeRO;
import com.teltavo.datalayer.transform.utility.ClassificationNodeROResolver;
import com.teltavo.datalayer.transform.utility.ClassificationNodeResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.classification.ClassificationNode;
import com.teltavo.model.classification.ClassificationScheme;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;

public final class ClassificationSchemeTransformations {

	public static final Transformer<ClassificationScheme, ClassificationSchemeRO> ClassificationSchemeToROv1 = new ClassificationSchemeToROv1Transformer();

	public static final Transformer<ClassificationSchemeRO, ClassificationScheme> ROv1ToClassificationScheme = new ROv1ToClassificationSchemeTransformer();

	private ClassificationSchemeTransformations() {
	}

	private static final class ClassificationSchemeToROv1Transformer implements Transformer<ClassificationScheme, ClassificationSchemeRO> {

		@Override
		public ClassificationSchemeRO transform(ClassificationScheme input) {
			if (input == null) {
				return null;
			}

			String name = input.getName();

			String description = input.getDescription();

			LocalDate date = input.getDate();

			ClassificationNodeROResolver resolver = new ClassificationNodeROResolver(input.getRoot());
			// The description and graph maps are read from this resolver only after resolve() has
			// run on it.
			resolver.resolve();

			Map<String, String> nodeDescription = resolver.getNodeDescription();
			Map<String, Map<String, Double>> graph = resolver.getGraph();

			// levels is defined as RootName, Node1, Node2, ...SubNodeN, Leaf, and we will remove the root name
			List<String> levels = Lists.newArrayList(input.getLevels());
			// Drops the first level name, the root's.
			levels.remove(0);

			Set<String> tags = Sets.newHashSet();

			for (Tag tag : input.getTags()) {
				tags.add(tag.getName());
			}

			// The levels passed here are one shorter than the scheme's; the reverse transformer
			// passes the RO levels through unchanged and the scheme puts the root name back.
			return new ClassificationSchemeRO(name, description, date, nodeDescription, graph, levels, tags);
		}
	}

	private static final class ROv1ToClassificationSchemeTransformer implements Transformer<ClassificationSchemeRO, ClassificationScheme> {

		/**
		 * These are messages for the date, description and hierarchy checks; the name and tag
		 * checks use inline strings.
		 */
		private static final String HIERARCHY_NOT_EMPTY = "Hierarchy can not be empty";
		private static final String HIERARCHY_NOT_NULL = "Hierarchy can not be null";
		private static final String NODE_DESCRIPTION_NOT_NULL = "Node Description can not be null";
		private static final String DATE_NOT_NULL = "Date can not be null";

		@Override
		public ClassificationScheme transform(ClassificationSchemeRO input) {
			if (input == null) {
				return null;
			}
			
			// Validation runs before any field is read, so an invalid RO throws
			// TransformationException before any node is built.
			validateClassificationSchemeRO(input);

			String name = input.getName();

			String desc = input.getDescription();

			LocalDate date = input.getDate();

			ClassificationNode root = getClassificationNodeForModel(input);

			// Levels go to the scheme exactly as received; the scheme puts the root name back at
			// the front.
			List<String> levelNames = input.getLevels();

			Set<Tag> tags = Sets.newHashSet();

			// Validation has already rejected blank names, so each string becomes a Tag directly;
			// the hash set does not keep the RO's order.
			for (String tag : input.getTags()) {
				tags.add(new Tag(tag));
			}

			return new ClassificationScheme(name, desc, date, root, levelNames, tags);
		}

		/**
		 * Checks run in this order and the first failure throws: name, date, node descriptions,
		 * hierarchy (non-null, then non-empty), then each tag. A null tag set throws
		 * NullPointerException in the loop rather than TransformationException.
		 */
		private void validateClassificationSchemeRO(ClassificationSchemeRO input) {
			
			if (input.getName() == null){
				throw new TransformationException("Classificaton scheme name cannot be null");
			}
			if (input.getDate() == null) {
				throw new TransformationException(DATE_NOT_NULL);
			}

			if (input.getNodeDescription() == null) {
				throw new TransformationException(NODE_DESCRIPTION_NOT_NULL);
			}

			if (input.getHierarchy() == null) {
				throw new TransformationException(HIERARCHY_NOT_NULL);
			}
			if (input.getHierarchy().isEmpty()) {
				throw new TransformationException(HIERARCHY_NOT_EMPTY);
			}
			
			for (String tag : input.getTags() ){
				// StringUtils.isBlank is true for null elements, empty strings and whitespace-only
				// names such as "  ".
				if (StringUtils.isBlank(tag)){
					throw new TransformationException("Incorrect tag name. Tag name cannot by empty or blank.");
				}
			}
		}

		/**
		 * Builds the node tree from the hierarchy and the node descriptions. resolveAllNodes() is
		 * called before getRootNode() is read from the same resolver.
		 */
		private ClassificationNode getClassificationNodeForModel(ClassificationSchemeRO input) {

			Map<String, Map<String, Double>> inputMap = input.getHierarchy();
			Map<String, String> nodeDescription = input.getNodeDescription();

			ClassificationNodeResolver resolver = new ClassificationNodeResolver(inputMap, nodeDescription);
			resolver.resolveAllNodes();

			return resolver.getRootNode();
		}

	}
}
