/*
 * Converts classification entities to and from ClassificationEntityRO. Outbound, the entity's
 * subclass chooses the type name (bucketized, combined or builder, otherwise simple), and tags
 * become their names. Inbound, only plain simple classifications can be built. The type defaults
 * to "Simple", blank tags are rejected, and any other type string raises TransformationException.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.ClassificationEntityRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.classification.ClassificationType;
import com.teltavo.model.classification.entity.BucketizedClassificationEntity;
import com.teltavo.model.classification.entity.ClassificationBuilderEntity;
import com.teltavo.model.classification.entity.ClassificationEntity;
import com.teltavo.model.classification.entity.CombinedClassificationEntity;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang.StringUtils;

public final class ClassificationEntityTransformations {

    private ClassificationEntityTransformations() {
        // hide utility class constructor
    }

    /**
     * Converts a ClassificationEntity to ClassificationEntityRO
     */
    public static final Transformer<ClassificationEntity, ClassificationEntityRO> classificationEntityToROv1Transformer = new ClassificationEntityToROV1Transformer();

    /**
     * Transforms a ClassificationEntityRO to ClassificationEntity
     */
    public static final Transformer<ClassificationEntityRO, ClassificationEntity> roV1ToClassificationEntityTransformer = new ROv1ToClassificationEntityTransformer();

    private static class ClassificationEntityToROV1Transformer implements Transformer<ClassificationEntity, ClassificationEntityRO> {

        @Override
        public ClassificationEntityRO transform(ClassificationEntity input) {
            if (input == null) {
                return null;
            }

            String name = input.getName();
            String description = input.getDescription();
            String typeName = resolveClassificationType(input);

            Set<String> tags = Sets.newHashSet();

            for (Tag tag : input.getTags()) {
                tags.add(tag.getName());
            }

            return new ClassificationEntityRO(name, description, typeName, tags);
        }

        /**
         * Starts from the simple type name and overrides it with the first matching instanceof
         * check. An entity that is none of the three subclasses, including a plain
         * ClassificationEntity, therefore reports the simple type.
         */
        private String resolveClassificationType(ClassificationEntity input) {
            String typeName = ClassificationType.SIMPLE.getName();

            if (input instanceof BucketizedClassificationEntity) {
                typeName = ClassificationType.BUCKETIZED.getName();
            } else if (input instanceof CombinedClassificationEntity) {
                typeName = ClassificationType.COMBINED.getName();
            } else if (input instanceof ClassificationBuilderEntity) {
                typeName = ClassificationType.BUILDER.getName();
            }

            return typeName;
        }
    }

    private static class ROv1ToClassificationEntityTransformer implements Transformer<ClassificationEntityRO, ClassificationEntity> {

        @Override
        public ClassificationEntity transform(ClassificationEntityRO input) {
            if (input == null) {
                return null;
            }

            // A missing type is written back onto the RO itself, so the caller's object is changed
            // as a side effect of the transform.
            if (input.getType() == null) {
                input.setType("Simple");
            }

            // All tags are checked before anything is built, so one null, empty or whitespace-only
            // name fails the whole transform.
            for (String tag : input.getTags()) {
                if (StringUtils.isBlank(tag)) {
                    throw new TransformationException("Incorrect tag name. Tag name cannot by empty or blank.");
                }
            }

            // The comparison with "Simple" is exact and case-sensitive, so for example "simple" or
            // "Bucketized" falls through to the exception below.
            if (input.getType().equals("Simple")) {
                Set<Tag> tags = Sets.newHashSet();

                for (String tagName : input.getTags()) {
                    tags.add(new Tag(tagName));
                }

                return new ClassificationEntity(input.getName(), input.getDescription(), tags);
            }

            throw new TransformationException("Invalid classification type: " + input.getType());
        }
    }
}
