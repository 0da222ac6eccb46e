/*
 * Converts Classification objects to and from ClassificationRO in several shapes. Going out, the
 * full transformer adds the complete scheme RO and the leaf constituents, nested as node name,
 * then attribute name, then asset symbol to value. The header transformer sends only name, date,
 * tags and description. The associated-data transformer adds a scheme stub holding name and date,
 * plus constituents with empty asset maps. Coming in, the full transformer validates the RO,
 * rebuilds the scheme and resolves asset symbols with an injected AssetResolver, while the header
 * transformer takes an existing scheme and builds attributes without asset values. Both inbound
 * paths share buildConstituentsMap and createClassification and throw TransformationException on
 * inconsistent input.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.ClassificationRO;
import com.teltavo.datalayer.ro.ClassificationSchemeRO;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.classification.Classification;
import com.teltavo.model.classification.ClassificationNode;
import com.teltavo.model.classification.ClassificationScheme;
import com.teltavo.model.classification.ClassificationUtils;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.joda.time.LocalDate;

public final class ClassificationTransformations {

	/**
	 * These are shared stateless instances. The full inbound transformer is not among them because
	 * it needs an AssetResolver and is created with new.
	 */
	public static final Transformer<Classification, ClassificationRO> classificationToROv1Transformer = new ClassificationToROv1Transformer();
	public static final Transformer<Classification, ClassificationRO> classificationHeaderToROv1Transformer = new ClassificationHeaderToROv1Transformer();
	public static final Transformer<Pair<ClassificationRO, ClassificationScheme>, Classification> headerROV1ToClassificationTransformer = new HeaderROv1ToClassificationTransformer();
	public static final Transformer<Classification, ClassificationRO> classificatioToROv1WithAssociatedData = new ClassificatioToROv1WithAssociatedData();

	private ClassificationTransformations() {
	}

	private static class ClassificationToROv1Transformer implements Transformer<Classification, ClassificationRO> {
		@Override
		public ClassificationRO transform(Classification input) {
			if (input == null) {
				return null;
			}
			ClassificationRO ro = new ClassificationRO();
			ro.setName(input.getName());
			ro.setDate(input.getDate());

			ro.setTags(getTags(input));
			// Reuses the scheme transformer, so the RO scheme carries the full node graph and the
			// levels without the root name.
			ro.setClassificationScheme(getSchemeRO(input.getClassificationScheme()));
			// Unlike the associated-data variant, this fills each asset map with symbol-to-value
			// entries.
			ro.setConstituents(buildConstituentsMapWithAssets(input));
			ro.setDescription(input.getDescription());

			return ro;
		}

		private ClassificationSchemeRO getSchemeRO(ClassificationScheme input) {
			return ClassificationSchemeTransformations.ClassificationSchemeToROv1.transform(input);
		}

		private Set<String> getTags(Classification input) {
			Set<String> tags = Sets.newHashSet();

			for (Tag tag : input.getTags()) {
				tags.add(tag.getName());
			}
			return tags;
		}

	}

	private static class ClassificationHeaderToROv1Transformer implements Transformer<Classification, ClassificationRO> {
		@Override
		public ClassificationRO transform(Classification input) {
			if (input == null) {
				return null;
			}
			ClassificationRO ro = new ClassificationRO();
			ro.setName(input.getName());
			ro.setDate(input.getDate());
			ro.setTags(getTags(input));
			ro.setDescription(input.getDescription());
			return ro;
		}

		private Set<String> getTags(Classification input) {
			Set<String> tags = Sets.newHashSet();

			for (Tag tag : input.getTags()) {
				tags.add(tag.getName());
			}
			return tags;
		}
	}

	private static class ClassificatioToROv1WithAssociatedData implements Transformer<Classification, ClassificationRO> {

		@Override
		public ClassificationRO transform(Classification input) {
			if (input == null) {
				return null;
			}

			// Starts from the header RO and adds to it, so name, date, tags and description come
			// from a single path.
			ClassificationRO ro = ClassificationTransformations.classificationHeaderToROv1Transformer.transform(input);
			if (input.getClassificationScheme() != null) {
				// Only the scheme name and date are copied; node descriptions, hierarchy and
				// levels stay unset in this stub.
				ClassificationSchemeRO schemeRO = new ClassificationSchemeRO();
				schemeRO.setName(input.getClassificationScheme().getName());
				schemeRO.setDate(input.getClassificationScheme().getDate());
				ro.setClassificationScheme(schemeRO);
			}
			// Uses the asset-free builder, so each leaf gets its attribute name paired with an
			// empty asset map.
			ro.setConstituents(buildConstituentsMap(input));

			return ro;
		}

	}

	public static class FullROv1ToClassificationTransformer implements Transformer<ClassificationRO, Classification> {

		/**
		 * Turns RO asset symbols into Asset objects. It is used only when isFull is true; the
		 * header path passes null instead.
		 */
		private final AssetResolver assetResolver;

		public FullROv1ToClassificationTransformer(final AssetResolver assetResolver) {
			this.assetResolver = assetResolver;
		}

		@Override
		public Classification transform(ClassificationRO input) {
			if (input == null) {
				return null;
			}

			validateInput(input);

			// The scheme transformer runs its own checks as well, such as the non-empty hierarchy
			// and non-blank scheme tags.
			ClassificationScheme scheme = transformSchemeFromRO(input.getClassificationScheme());

			// With isFull set to true, buildConstituentsMap reads each leaf's asset-value map and
			// resolves every symbol through the resolver.
			boolean isFull = true;
			Map<ClassificationNode, Attribute<Double>> constituentsMap = buildConstituentsMap(input, scheme, assetResolver, isFull);

			return createClassification(input, scheme, constituentsMap);
		}

		/**
		 * Checks run in this order and the first failure throws. The scheme date must equal the
		 * classification date by equals, so a scheme dated one day is rejected against a
		 * classification dated the next.
		 */
		private void validateInput(ClassificationRO ro) {

			if (ro.getDate() == null) {
				throw new TransformationException("Date cannot be null");
			}

			if (ro.getClassificationScheme() == null) {
				throw new TransformationException("Classification scheme cannot be null");
			}

			if (ro.getClassificationScheme().getName() == null) {
				throw new TransformationException("Classification scheme name cannot be null");
			}

			if (ro.getClassificationScheme().getDate() == null) {
				throw new TransformationException("Classification scheme date cannot be null");
			}

			if (!ro.getClassificationScheme().getDate().equals(ro.getDate())) {
				throw new TransformationException("Classification scheme date cannot be different from Classification date");
			}

			if (ro.getClassificationScheme().getNodeDescription() == null) {
				throw new TransformationException("Classification scheme node description cannot be null");
			}

			if (ro.getClassificationScheme().getHierarchy() == null) {
				throw new TransformationException("Classification scheme hierarchy cannot be null");
			}

			// A null tag set is rejected explicitly here, so the blank-tag loop below never
			// iterates null.
			if (ro.getTags() == null) {
				throw new TransformationException("Tags cannot be null");
			}

			for (String tag : ro.getTags()) {
				if (StringUtils.isBlank(tag)) {
					throw new TransformationException("Incorrect tag name. Tag name cannot by empty or blank.");
				}
			}

		}

		private ClassificationScheme transformSchemeFromRO(ClassificationSchemeRO scheme) {
			return ClassificationSchemeTransformations.ROv1ToClassificationScheme.transform(scheme);
		}

	}

	public static class HeaderROv1ToClassificationTransformer implements Transformer<Pair<ClassificationRO, ClassificationScheme>, Classification> {

		@Override
		public Classification transform(Pair<ClassificationRO, ClassificationScheme> input) {
			if (input == null) {
				return null;
			}
			// The left RO is checked first, then its tags, then the right-hand scheme; each
			// failure throws TransformationException.
			ClassificationRO ro = input.getLeft();
			if (ro == null) {
				throw new TransformationException("ClassificationRO object cannot be null. You must provide ClassificationRO");
			}
			// There is no null check on the tag set first, so a null set throws
			// NullPointerException here.
			for (String tag : ro.getTags()) {
				if (StringUtils.isBlank(tag)) {
					throw new TransformationException("Incorrect tag name. Tag name cannot by empty or blank.");
				}
			}
			ClassificationScheme scheme = input.getRight();
			if (scheme == null) {
				throw new TransformationException(
				        "Classification Scheme cannot be null in HEADER transformations. You must provide full populated scheme, an existent one");
			}
			// With isFull set to false, no asset values are read, so a null resolver is never
			// used. Each leaf must still name exactly one attribute in the RO.
			boolean isFull = false;
			Map<ClassificationNode, Attribute<Double>> constituents = buildConstituentsMap(ro, scheme, null, isFull);

			return createClassification(ro, scheme, constituents);
		}

	}

	/**
	 * Shared by both inbound paths. Tags are built from the RO strings with no further checks, so
	 * the blank-tag loops run earlier, in each caller.
	 */
	private static Classification createClassification(ClassificationRO ro, ClassificationScheme scheme,
	        Map<ClassificationNode, Attribute<Double>> constituentsMap) {
		String name = ro.getName();
		String description = ro.getDescription();
		LocalDate date = ro.getDate();
		Set<Tag> tags = buildClassificationTags(ro);

		return new Classification(name, description, date, scheme, constituentsMap, tags);
	}

	private static Set<Tag> buildClassificationTags(ClassificationRO input) {
		Set<Tag> tags = Sets.newHashSet();
		for (String tagName : input.getTags()) {
			tags.add(new Tag(tagName));
		}
		return tags;
	}

	/**
	 * Builds one Double attribute per scheme leaf, named from the RO and dated with the RO date.
	 * The RO constituents must be non-empty and must include every leaf name, otherwise
	 * getAttributeNameForNode throws; RO entries for names that are not leaves are ignored. For
	 * example, leaf Tech with {Tech: {weight: {AAA: 0.4}}} yields attribute weight holding the
	 * resolved AAA asset at 0.4 when isFull is true, or an empty attribute when it is false.
	 */
	private static Map<ClassificationNode, Attribute<Double>> buildConstituentsMap(ClassificationRO ro, ClassificationScheme scheme,
	        AssetResolver assetResolver, boolean isFull) {

		Map<ClassificationNode, Attribute<Double>> constituentsMap = Maps.newHashMap();
		Map<String, Map<String, Map<String, Double>>> constituentsRO = ro.getConstituents();
		if (constituentsRO == null || constituentsRO.isEmpty()) {
			throw new TransformationException("ClassificationRO constituents map cannot be null nor empty");
		}
		LocalDate date = ro.getDate();

		Set<ClassificationNode> leafs = ClassificationUtils.getAllLeafNodes(scheme);

		for (ClassificationNode node : leafs) {

			String attName = getAttributeNameForNode(node, constituentsRO);
			// Every constituent attribute gets an empty description and the NUMBER unit.
			Attribute<Double> constituentAtt = Attribute.getDoubleInstance(attName, "", date, UnitType.NUMBER);
			if (isFull) {
				// getAttributeNameForNode has already ensured the node's entry exists. A null
				// asset map under the attribute name simply leaves the attribute empty.
				Map<String, Double> assetValueMapRO = constituentsRO.get(node.getName()).get(attName);

				if (assetValueMapRO != null) {
					constituentAtt.putAll(buildAssetValueMap(assetValueMapRO, assetResolver));
				}
			}

			// Each constituent attribute gets the CLASSIFICATION_ATTRIBUTE tag, whether or not it
			// holds values.
			constituentAtt.addTag(Tag.CLASSIFICATION_ATTRIBUTE);
			constituentsMap.put(node, constituentAtt);
		}

		return constituentsMap;
	}

	/**
	 * If two symbols resolve to equal Assets, the entry visited later overwrites the earlier value
	 * in the hash map.
	 */
	private static Map<Asset, Double> buildAssetValueMap(Map<String, Double> map, AssetResolver assetResolver) {

		Map<Asset, Double> assetValueMap = Maps.newHashMap();

		for (Map.Entry<String, Double> entry : map.entrySet()) {
			assetValueMap.put(assetResolver.resolveAsset(entry.getKey()), entry.getValue());
		}

		return assetValueMap;
	}

	/**
	 * The node's name must map to exactly one attribute name. For example, {Tech: {weight: {...}}}
	 * returns weight, while {Tech: {}} or two attribute keys under Tech throw
	 * TransformationException, as does a missing Tech entry.
	 */
	public static String getAttributeNameForNode(ClassificationNode node, Map<String, Map<String, Map<String, Double>>> constituentsRO) {

		Map<String, Map<String, Double>> attMap = constituentsRO.get(node.getName());
		if (attMap == null) {
			throw new TransformationException(String.format(
			        "Inconsistent ClassificationRO objet. Constituents Nodes and Leaf Nodes from scheme are not the same. Got '%s' node on scheme but is not present on constituents map. Please check your classsificationRO objet constituents map and scheme leaf nodes.",
			        node.getName()));
		}
		if (attMap.size() != 1) {
			throw new TransformationException(
			        String.format(
			                "Inconsistent ClassificationRO objet. Found no or more than one constituent attribute pointed from '%s' node. Leaf Node must point to only one attribute",
			                node.getName()));
		}
		return attMap.keySet().iterator().next();
	}

	/**
	 * For each leaf that has constituents, nests attribute name to symbol-value map under the node
	 * name. Leaves without constituents are left out, so feeding this map back in fails the
	 * every-leaf check in getAttributeNameForNode.
	 */
	private static Map<String, Map<String, Map<String, Double>>> buildConstituentsMapWithAssets(Classification input) {

		Map<String, Map<String, Map<String, Double>>> constituentsMap = Maps.newHashMap();

		Set<ClassificationNode> allLeafNodes = ClassificationUtils.getAllLeafNodes(input.getClassificationScheme());

		for (ClassificationNode classificationNode : allLeafNodes) {
			Attribute<Double> constituents = input.getConstituents(classificationNode);
			if (constituents != null) {
				Map<String, Map<String, Double>> constituentsAttribute = buildConstituentsAttributeMapWithAssets(constituents);
				constituentsMap.put(classificationNode.getName(), constituentsAttribute);
			}
		}

		return constituentsMap;
	}

	/**
	 * Has the same shape as the with-assets builder, but every asset map is empty; only node and
	 * attribute names are kept.
	 */
	private static Map<String, Map<String, Map<String, Double>>> buildConstituentsMap(Classification input) {

		Map<String, Map<String, Map<String, Double>>> constituentsMap = Maps.newHashMap();

		Set<ClassificationNode> allLeafNodes = ClassificationUtils.getAllLeafNodes(input.getClassificationScheme());

		for (ClassificationNode classificationNode : allLeafNodes) {
			Attribute<Double> constituents = input.getConstituents(classificationNode);
			if (constituents != null) {
				Map<String, Map<String, Double>> constituentsAttribute = buildConstituentsAttributeMap(constituents);
				constituentsMap.put(classificationNode.getName(), constituentsAttribute);
			}
		}

		return constituentsMap;
	}

	private static Map<String, Map<String, Double>> buildConstituentsAttributeMapWithAssets(Attribute<Double> constituents) {

		Map<String, Map<String, Double>> constituentsAttribute = Maps.newHashMap();
		Map<String, Double> assetMap = Maps.newHashMap();
		// Keys are asset symbols, so two assets that share a symbol collapse to one entry holding
		// the later value.
		for (Asset asset : constituents.getAssets()) {
			assetMap.put(asset.getSymbol(), constituents.get(asset));
		}
		constituentsAttribute.put(constituents.getName(), assetMap);

		return constituentsAttribute;
	}

	private static Map<String, Map<String, Double>> buildConstituentsAttributeMap(Attribute<Double> constituents) {

		Map<String, Map<String, Double>> constituentsAttribute = Maps.newHashMap();
		Map<String, Double> assetMap = Maps.newHashMap();
		// The inner map stays empty, so only the attribute name appears under each node.
		constituentsAttribute.put(constituents.getName(), assetMap);

		return constituentsAttribute;
	}

}
