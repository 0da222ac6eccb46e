package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.FactorRiskModelEntityRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.encryption.EncryptionType;
import com.teltavo.model.riskmodel.FactorRiskModelEntity;
import com.teltavo.model.riskmodel.ModelType;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public final class FactorRiskModelEntityTransformations {

    private FactorRiskModelEntityTransformations() {}

    /**
     * Shared stateless instances for both directions.
     */
    public static final Transformer<FactorRiskModelEntity, FactorRiskModelEntityRO> FactorRiskModelEntityToROv1 = new FactorRiskModelEntityToROv1Transformer();

    public static final Transformer<FactorRiskModelEntityRO, FactorRiskModelEntity> ROv1ToFactorRiskModelEntity = new ROv1ToFactorRiskModelEntityTransformer();

    /**
     * Transforms a {@link FactorRiskModelEntity} object into a {@link FactorRiskModelEntityRO} object.
     */
    private static class FactorRiskModelEntityToROv1Transformer implements Transformer<FactorRiskModelEntity, FactorRiskModelEntityRO> {

        /**
         * Transforms an {@link FactorRiskModelEntity} object into a {@link FactorRiskModelEntityRO} object.
         *
         * @param input the {@link FactorRiskModelEntity} object to be transformed
         * @return the matching {@link FactorRiskModelEntityRO} object or null if the passed object was null
         */
        @Override
        public FactorRiskModelEntityRO transform(FactorRiskModelEntity input) {
            if (input == null) {
                return null;
            }

            FactorRiskModelEntityRO output = new FactorRiskModelEntityRO();

            output.setName(input.getName());
            output.setDescription(input.getDescription());

            // Tags become plain names; tags sharing a name collapse into one string.
            Set<String> tags = new HashSet<>();
            for (Tag tag : input.getTags())
                tags.add(tag.getName());

            output.setTags(tags);
            // The encryption type and the model type are dereferenced directly, so the entity must
            // have both set.
            output.setEncryptionType(input.getEncryptionType().getName());
            // The enum constant name is sent, which must match what ModelType.fromName accepts on
            // the way back.
            output.setModelType(input.getModelType().name());

            return output;
        }

    }

    /**
     * Transforms a {@link FactorRiskModelEntityRO} object into a {@link FactorRiskModelEntity} object.
     */
    private static class ROv1ToFactorRiskModelEntityTransformer implements Transformer<FactorRiskModelEntityRO, FactorRiskModelEntity> {

        /**
         * Transforms a {@link FactorRiskModelEntityRO} object into a {@link FactorRiskModelEntity} object.
         *
         * @param input the {@link FactorRiskModelEntityRO} object to be transformed
         * @return the matching {@link FactorRiskModelEntity} object or null if the passed object was null
         */
        @Override
        public FactorRiskModelEntity transform(FactorRiskModelEntityRO input) {
            if (input == null) {
                return null;
            }

            // Validated first so an empty or unknown model type throws before any other field is
            // read.
            validateModelTypeExists(input.getModelType());
            String name = input.getName();
            String description = input.getDescription();
            Set<String> tagString = input.getTags();
            Set<Tag> tags = Sets.newHashSet();
            ModelType modelType = ModelType.fromName(input.getModelType());

            // The tags set is iterated without a null check, so the RO must carry a tags set.
            for (String tag : tagString)
                tags.add(new Tag(tag));

            // A missing encryption type defaults to NONE; a present one is looked up by name.
            EncryptionType encryptionType = (input.getEncryptionType() == null ? EncryptionType.NONE : EncryptionType.fromName(input.getEncryptionType()));
            return new FactorRiskModelEntity(name, description, tags, encryptionType, modelType);
        }

        /**
         * Both a null and an empty string are rejected, since StringUtils.isEmpty is true for
         * both.
         */
        private void validateModelTypeExists(String modelType){
            if (StringUtils.isEmpty(modelType)) {
                throw new TransformationException("ModelType cannot be null.");
            }
            // fromName returns null for an unknown name here, so the later lookup in transform
            // cannot yield null.
            if (null==ModelType.fromName(modelType)) {
                throw new TransformationException(String.format("ModelType %s doesnt exists." ,modelType));
            }
        }
    }

}
