/*
 * Converts attribute entities to and from AttributeEntityRO, and both directions return null for
 * null input. Outbound, tags become their names, the unit type its toString form and the
 * encryption type its name. Inbound, tag names become new Tag objects, and the unit and encryption
 * strings are resolved by name. Unknown unit or encryption values raise TransformationException.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeEntityRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.attribute.AttributeEntity;
import com.teltavo.model.encryption.EncryptionType;
import com.google.common.collect.Sets;

import java.util.Set;

public final class AttributeEntityTransformations {

    private AttributeEntityTransformations() {
        // hide utility class constructor
    }

    /**
     * Transforms an {@link AttributeEntity} into a {@link AttributeEntityRO}
     */
    public static final Transformer<AttributeEntity, AttributeEntityRO> AttributeEntityToROv1 = new AttributeEntityToToRoV1Transformer();

    /**
     * Transforms a {@link AttributeEntityRO} into an {@link AttributeEntity}
     */
    public static final Transformer<AttributeEntityRO, AttributeEntity> ROv1ToAttributeEntity = new RoV1ToAttributeEntityTransformer();

    private static class AttributeEntityToToRoV1Transformer implements Transformer<AttributeEntity, AttributeEntityRO> {

        @Override
        public AttributeEntityRO transform(AttributeEntity input) {
            if (input == null) {
                return null;
            }

            AttributeEntityRO ro = new AttributeEntityRO();
            ro.setName(input.getName());
            ro.setDescription(input.getDescription());

            // Tags are reduced to names in a HashSet, so two tags sharing a name collapse into one
            // entry and their order is not kept.
            Set<Tag> tags = input.getTags();
            Set<String> tagStrs = Sets.newHashSet();

            for (Tag tag : tags) {
                tagStrs.add(tag.getName());
            }

            ro.setTags(tagStrs);
            // The unit type and encryption type are dereferenced directly, so the entity is
            // expected to carry both.
            ro.setUnitType(input.getUnitType().toString());
            ro.setEncryptionType(input.getEncryptionType().getName());

            return ro;
        }
    }

    private static class RoV1ToAttributeEntityTransformer implements Transformer<AttributeEntityRO, AttributeEntity> {

        @Override
        public AttributeEntity transform(AttributeEntityRO input) {
            if (input == null) {
                return null;
            }

            String name = input.getName();
            String description = input.getDescription();
            Set<Tag> tags = Sets.newHashSet();
            Set<String> tagStrs = input.getTags();

            // Each tag string becomes a fresh Tag built only from its name; no lookup of stored
            // tags happens here.
            for (String tagStr : tagStrs) {
                tags.add(new Tag(tagStr));
            }

            UnitType unitType = resolveUnitType(input.getUnitType());
            EncryptionType encryptionType = resolveEncryptionType(input.getEncryptionType());

            return new AttributeEntity(name, description, unitType, tags, encryptionType);
        }

        /**
         * Resolves the name through UnitType.fromName and treats a null result as invalid. An
         * unrecognised name therefore ends the transform with TransformationException.
         */
        private UnitType resolveUnitType(String input) {
            UnitType unitType = UnitType.fromName(input);

            if (UnitType.fromName(input) == null) {
                throw new TransformationException("Invalid 'UnitType' value: '" + input + "' sent in " + AttributeEntity.class.getSimpleName() + ".");
            }

            return unitType;
        }

        /**
         * A null encryption string is allowed and defaults to NONE. A non-null string must resolve
         * through fromName or the transform fails: an unknown name throws, while null yields NONE.
         */
        private EncryptionType resolveEncryptionType(String input) {
            EncryptionType encryptionType = (input == null) ? EncryptionType.NONE : EncryptionType.fromName(input);

            if (input != null && EncryptionType.fromName(input) == null) {
                throw new TransformationException("Invalid 'EncryptionType' value: '" + input + "' sent in " + AttributeEntity.class.getSimpleName() + ".");
            }

            return encryptionType;
        }
    }
}
