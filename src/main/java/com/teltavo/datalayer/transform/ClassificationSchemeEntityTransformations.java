/*
 * Converts classification scheme entities to and from their RO form through two stateless
 * Transformer constants held in a class that cannot be instantiated. Going out, each Tag is
 * reduced to its name string, and the name and description are copied across. Coming in, each name
 * string is wrapped in a new Tag, and the name, description and tag set go to the entity
 * constructor. Both directions return null for a null input.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.ClassificationSchemeEntityRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.classification.entity.ClassificationSchemeEntity;
import com.google.common.collect.Sets;

import java.util.Set;

public final class ClassificationSchemeEntityTransformations {

	public static final Transformer<ClassificationSchemeEntity, ClassificationSchemeEntityRO> ClassificationSchemeEntityToROv1 = new ClassificationSchemeEntityToROv1Transformer();

	public static final Transformer<ClassificationSchemeEntityRO, ClassificationSchemeEntity> ROv1ToClassificationSchemeEntity = new ROv1ToClassificationSchemeEntityTransformer();

	private ClassificationSchemeEntityTransformations() {
	}

	private static class ClassificationSchemeEntityToROv1Transformer implements
			Transformer<ClassificationSchemeEntity, ClassificationSchemeEntityRO> {

		@Override
		public ClassificationSchemeEntityRO transform(ClassificationSchemeEntity input) {

			if (input == null) {
				return null;
			}

			ClassificationSchemeEntityRO output = new ClassificationSchemeEntityRO();

			output.setName(input.getName());
			output.setDescription(input.getDescription());

			// Only the tag name is carried over; no other Tag state reaches the RO.
			for (Tag tag : input.getTags()) {
				output.addTag(tag.getName());
			}

			return output;
		}

	}

	private static class ROv1ToClassificationSchemeEntityTransformer implements Transformer<ClassificationSchemeEntityRO, ClassificationSchemeEntity> {

		@Override
		public ClassificationSchemeEntity transform(ClassificationSchemeEntityRO input) {

			if (input == null) {
				return null;
			}

			String name = input.getName();
			String description = input.getDescription();
			Set<String> tagString = input.getTags();
			Set<Tag> tags = Sets.<Tag>newHashSet();

			// The RO tag set is iterated without a null check, so a null set throws
			// NullPointerException here. Tag names are not checked for blanks in this direction.
			for (String tag : tagString) {
				tags.add(new Tag(tag));
			}

			return new ClassificationSchemeEntity(name, description, tags);
		}
	}
}
