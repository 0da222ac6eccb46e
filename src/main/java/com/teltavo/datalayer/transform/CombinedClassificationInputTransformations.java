/*
 * Converts a combined classification input to and from its RO form. Each classification name and
 * level pair maps to a ClassificationAndLevelRO, and each Tag maps to its name. The outbound
 * direction only copies. The inbound direction first requires a non-null pair list, a non-null tag
 * set and non-blank tags, throwing TransformationException otherwise, then rebuilds the Pair list
 * in the same order along with the Tag set. A null input returns null in both directions.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.ClassificationAndLevelRO;
import com.teltavo.datalayer.ro.CombinedClassificationInputRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.classification.CombinedClassificationInput;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public final class CombinedClassificationInputTransformations {

	public static final Transformer<CombinedClassificationInput, CombinedClassificationInputRO> CombinedClassificationInputToRO = new CombinedClassificationInputToROTransformer();

	public static final Transformer<CombinedClassificationInputRO, CombinedClassificationInput> ROToCombinedClassificationInput = new ROToCombinedClassificationInputTransformer();

	private CombinedClassificationInputTransformations() {
	}

	private static final class CombinedClassificationInputToROTransformer
			implements Transformer<CombinedClassificationInput, CombinedClassificationInputRO> {

		@Override
		public CombinedClassificationInputRO transform(CombinedClassificationInput input) {
			if (input == null) {
				return null;
			}

			// A list keeps the order of the pairs, so the RO lists them in the model's order.
			List<ClassificationAndLevelRO> classificationNamesAndLevels = Lists.newArrayList();
			for (Pair<String, String> classificationNameAndLevel : input.getClassificationNamesAndLevels()) {
				classificationNamesAndLevels
						.add(new ClassificationAndLevelRO(classificationNameAndLevel.getLeft(), classificationNameAndLevel.getRight()));
			}

			Set<String> tags = Sets.newHashSet();
			for (Tag tag : input.getTags()) {
				tags.add(tag.getName());
			}

			return new CombinedClassificationInputRO(input.getName(), input.getDescription(),
					classificationNamesAndLevels, tags);

		}

	}

	private static final class ROToCombinedClassificationInputTransformer
			implements Transformer<CombinedClassificationInputRO, CombinedClassificationInput> {

		@Override
		public CombinedClassificationInput transform(CombinedClassificationInputRO input) {
			if (input == null) {
				return null;
			}

			// Name and description pass through without checks; only the pair list and the tags
			// are validated.
			if (input.getClassificationNamesAndLevels() == null) {
				throw new TransformationException("Classification names and levels cannot be null");
			}

			if (input.getTags() == null) {
				throw new TransformationException("Tags cannot be empty");
			}

			for (String tag : input.getTags()) {
				// This is the lang3 StringUtils, whose isBlank is true for null, empty or
				// whitespace-only strings such as "  ".
				if (StringUtils.isBlank(tag)) {
					throw new TransformationException("Tag cannot be blank");
				}
			}

			List<Pair<String, String>> classificationNamesAndLevels = Lists.newArrayList();
			for (ClassificationAndLevelRO ro : input.getClassificationNamesAndLevels()) {
				// Null classification or level values inside an RO entry are copied into the Pair
				// as they are.
				classificationNamesAndLevels.add(Pair.of(ro.getClassification(), ro.getLevel()));
			}

			Set<Tag> tags = Sets.newHashSet();
			for (String tag : input.getTags()) {
				tags.add(new Tag(tag));
			}

			return new CombinedClassificationInput(input.getName(), input.getDescription(),
					classificationNamesAndLevels, tags);

		}

	}
}
