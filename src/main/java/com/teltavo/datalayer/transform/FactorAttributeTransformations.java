package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.riskmodel.FactorAttribute;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * This class contains all the transformation classes
 * corresponding to {@link FactorAttribute} and {@link AttributeRO}.
 */
public final class FactorAttributeTransformations {
    /**
     * Shared stateless instances; each transformer keeps no fields, so one instance can serve
     * every caller.
     */
    public static final Transformer<FactorAttribute, AttributeRO> FactorAttributeToROv1 = new FactorAttributeToROv1Transformer();
    /**
     * Same as the plain transformer but keeps the unit type name instead of clearing it.
     */
    public static final Transformer<FactorAttribute, AttributeRO> FactorAttributeToROv1WithUnitType = new FactorAttributeToROv1WithUnitTypeTransformer();
    /**
     * Reverse direction; rejects non-numeric values instead of skipping them.
     */
    public static final Transformer<AttributeRO, FactorAttribute> ROv1ToFactorAttribute = new ROv1ToFactorAttributeTransformer();

    // no instances
    private FactorAttributeTransformations() {}

    /**
     *
     * t(a:Attribute) --> d:AttributeRO | The Unit type info is removed from the AttributeRO
     *
     * <p>
     *     Name and date of a must not be null nor empty. The tags of a are converted to strings.
     *     The entries of a are copied into the values of d.
     *     </p>
     *
     * @throws TransformationException if the name or the date of a is missing.
     */
    private static class FactorAttributeToROv1Transformer implements Transformer<FactorAttribute, AttributeRO> {

        @Override
        public AttributeRO transform(FactorAttribute input) {

            // A null input maps to a null output rather than failing, and the null check comes
            // before validation so it never throws on null.
            if (input == null) {
                return null;
            }

            // Validation runs before any copying, so a bad input throws without producing a
            // half-filled result.
            validateNonNullableFields(input);

            AttributeRO ro = new AttributeRO();
            ro.setName(input.getName());
            ro.setDescription(input.getDescription());
            ro.setDate(input.getDate());
            // The unit type is cleared on purpose; the variant with unit type sets it again after
            // this call.
            ro.setUnitType(null);
            Set<Tag> tags = input.getTags();
            Set<String> tagStrs = Sets.newHashSet();
            // Tags become plain names, so two distinct tags sharing a name collapse into one
            // string.
            for (Tag tag : tags) {
                tagStrs.add(tag.getName());
            }
            ro.setTags(tagStrs);

            // create the map of values
            Map<String, Object> values = Maps.newHashMap();
            // Values are widened from Double to Object because the RO map type is Map<String,
            // Object>; the keys and entries are copied one for one.
            for (Map.Entry<String, Double> entry : input.entrySet()) {
                values.put(entry.getKey(), entry.getValue());
            }
            ro.setValues(values);

            return ro;
        }

        private void validateNonNullableFields(FactorAttribute factorAtt) {
            // validate name
            if (Strings.isNullOrEmpty(factorAtt.getName())) {
                // An empty name is rejected as well as a null one, since Strings.isNullOrEmpty
                // treats both alike.
                throw new TransformationException("Missing 'name' in Attribute instance. 'name' field cannot be null nor empty");
            }
            // validate date
            if (factorAtt.getDate() == null) {
                // The name is already known to be non-empty here, so it can go into the message.
                throw new TransformationException(String.format("Missing 'date' in Attribute instance: '%s'. 'date' field cannot be null", factorAtt.getName()));
            }
        }
    }

    /**
     *
     * t(a:Attribute) --> d:AttributeRO | The UnitType of a is transformed to string and stored in d
     *
     * <p> If the unit type is not null its name is stored in d. All other fields follow the path of {@link FactorAttributeToROv1Transformer}</p>
     *
     *
     */
    private static class FactorAttributeToROv1WithUnitTypeTransformer implements Transformer<FactorAttribute, AttributeRO> {

        @Override
        public AttributeRO transform(FactorAttribute input) {

            if (input == null) {
                return null;
            }

            // Reuses the plain transformer so the name and date checks and all copying stay in one
            // place; its exceptions pass straight through.
            AttributeRO ro = FactorAttributeToROv1.transform(input);

            // The ro null check can only fail if the delegate returns null, which it does just for
            // a null input, already handled above.
            if (input.getUnitType() != null && ro != null) {
                // Only the unit type name is stored; a null unit type leaves the field null as the
                // delegate set it.
                ro.setUnitType(input.getUnitType().getName());
            }

            return ro;
        }
    }

    /**
     *
     * This class takes a {@link AttributeRO} instance and transforms it into a {@link FactorAttribute} instance.
     * Name and Date are required and if missing will throw a Transformation exception.
     *
     * Algorithm - e:AttributeRO ==> r:FactorAttribute
     * <p>
     *  Assert name and date of e are present. Name, description and date of e are copied to r.
     *  The tags of e are transformed to {@link Tag} instances and stored in the tags of r.
     *  The values of e must be numbers; they are converted to doubles and stored in the values of r.
     * </p>
     *
     * @throws TransformationException if name or date is missing or a value is not a number.
     *
     */
    private static class ROv1ToFactorAttributeTransformer implements com.teltavo.datalayer.transform.utility.Transformer<AttributeRO, FactorAttribute> {

        @Override
        public FactorAttribute transform(AttributeRO input) {

            if (input == null) {
                return null;
            }

            // Name and date are checked before the values, so a missing name is reported ahead of
            // a non-numeric value.
            validateNonNullableFields(input);

            String name = input.getName();
            String desc = input.getDescription();
            LocalDate date = input.getDate();
            Map<String, Object> symbolToValueMap = input.getValues();
            Map<String, Double> values = Maps.newHashMap();
            // A null values map yields an empty value map rather than an error.
            if (symbolToValueMap != null) {
                for (Map.Entry<String, Object> entry : symbolToValueMap.entrySet()) {
                    // Any Number subtype is accepted and widened, e.g. Integer 3 becomes 3.0; null
                    // values fail instanceof and throw.
                    if (entry.getValue() instanceof Number) {
                        Number value = (Number)entry.getValue();
                        values.put(entry.getKey(), new Double(value.doubleValue()));
                    } else {
                        // The first non-numeric entry aborts the whole transform; no partial
                        // attribute is built.
                        throw new TransformationException("The value '"+entry.getValue()+"' for '"+entry.getKey()+"' is not a number");
                    }
                }
            }
            Set<Tag> tags = getTags(input);

            // create the factor attribute
            return new FactorAttribute(name, desc, date, values, tags);
        }

        private Set<Tag> getTags(AttributeRO input) {
            Set<Tag> tags = Sets.newHashSet();
            // Unlike the values map, the tags set is not null-checked, so the RO must carry a tags
            // set, possibly empty.
            Set<String> tagStrs = input.getTags();
            for (String tagStr : tagStrs) {
                tags.add(new Tag(tagStr));
            }
            return tags;
        }

        private void validateNonNullableFields(AttributeRO ro) {
            // validate name
            if (Strings.isNullOrEmpty(ro.getName())) {
                throw new TransformationException("Missing 'name' in AttributeRO instance. 'name' field cannot be null nor empty");
            }
            // validate date
            if (ro.getDate() == null) {
                throw new TransformationException(String.format("Missing 'date' in AttributeRO instance: '%s'. 'date' field cannot be null", ro.getName()));
            }
        }

    }

}
