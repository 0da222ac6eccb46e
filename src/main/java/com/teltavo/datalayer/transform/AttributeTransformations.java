/*
 * Converts attributes, which map assets to typed values, to and from AttributeRO, where values are
 * keyed by asset symbol. Outbound, AttributeToROv1Transformer checks name and date, flattens tags
 * to names and stores the unit type's description. It turns each asset value into a symbol-keyed
 * plain value: a number, a string, or a two-element list for a currency value. Inbound,
 * ROv1ToAttributeTransformer checks the same fields and derives the value class from the unit type
 * description. It checks each raw value's shape against that class, and only then asks its
 * AssetResolver to turn symbols into assets before building the Attribute.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.datalayer.utils.TransformerUtils;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.CurrencyValue;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public final class AttributeTransformations {

    private AttributeTransformations() {
    }

    /**
     * Transforms an {@link Attribute} object into an {@link AttributeRO} object.
     */
    public static final Transformer<Attribute<?>, AttributeRO> AttributeToROv1 = new AttributeToROv1Transformer();

    public static class AttributeToROv1Transformer<T> implements Transformer<Attribute<T>, AttributeRO> {

        @Override
        public AttributeRO transform(Attribute<T> input) {
            if (input == null) {
                return null;
            }

            // Validation runs before any field is copied. An attribute with a null or empty name,
            // or with a null date, fails with TransformationException instead of producing a
            // partial RO.
            validateNonNullableFields(input);

            AttributeRO ro = new AttributeRO();
            ro.setName(input.getName());
            ro.setDescription(input.getDescription());
            ro.setDate(input.getDate());

            Set<Tag> tags = input.getTags();
            Set<String> tagStrs = Sets.newHashSet();

            for (Tag tag : tags) {
                tagStrs.add(tag.getName());
            }

            ro.setTags(tagStrs);
            // Stores the unit type's description, which UnitType.fromDescription reads back in the
            // reverse transformer.
            ro.setUnitType(input.getUnitType().getDescription());

            // The attribute itself is passed as the asset-to-value map, so its entries become the
            // RO's symbol-keyed values.
            Map<String, Object> symbolToValueMap = transformAssetMapToSymbolMap(input);

            ro.setValues(symbolToValueMap);

            return ro;
        }

        private void validateNonNullableFields(Attribute<T> att) {
            if (Strings.isNullOrEmpty(att.getName())) {
                throw new TransformationException("Missing 'name' in " + Attribute.class.getSimpleName() + " instance. " + "'name' field cannot be null nor empty");
            }

            if (att.getDate() == null) {
                throw new TransformationException(String.format("Missing 'date' in " + Attribute.class.getSimpleName() + " instance: '%s'. " + "'date' field cannot be null",
                        att.getName()));
            }
        }
    }

    /**
     * Transforms an {@link AttributeRO} object into an {@link Attribute} object.
     *
     * @param <T>
     *            the generic parameter which represents the value class that the resulting
     *            {@link Attribute} represents
     */
    public static class ROv1ToAttributeTransformer<T> implements Transformer<AttributeRO, Attribute<T>> {

        /**
         * Set once by the constructor and used by each transform to turn symbols into assets.
         */
        private final AssetResolver assetResolver;

        /**
         *
         * @param assetResolver
         *            the asset resolver which is used to resolve the symbols in the
         *            {@link AttributeRO} to actual {@link Asset} instances
         */
        public ROv1ToAttributeTransformer(AssetResolver assetResolver) {
            this.assetResolver = assetResolver;
        }

        @Override
        public Attribute<T> transform(AttributeRO input) {
            if (input == null) {
                return null;
            }

            validateNonNullableFields(input);

            String name = input.getName();
            String desc = input.getDescription();
            LocalDate date = input.getDate();
            Set<Tag> tags = getTags(input);
            // The unit type comes from the description string, and TransformerUtils derives from
            // it the value class used for both validation and asset resolution.
            UnitType unitType = UnitType.fromDescription(input.getUnitType());
            Class<T> valueClass = TransformerUtils.getValueClassFromUnitType(unitType);
            Map<String, Object> symbolToValueMap = input.getValues();

            // Value shapes are checked before assets are resolved, so a mistyped value fails
            // without any resolver lookup.
            validateAttributes(symbolToValueMap, valueClass);

            Map<Asset, T> transformedMap = assetResolver.getAssetMap(symbolToValueMap, valueClass);

            // Any exception from Attribute.getInstance is wrapped in TransformationException, with
            // the original exception as the cause.
            try {
                return Attribute.getInstance(name, desc, date, unitType, transformedMap.entrySet(), tags, valueClass);
            } catch (Exception e) {
                throw new TransformationException("Unable to transform an " + AttributeRO.class.getSimpleName() + " into an " + Attribute.class.getSimpleName() + ".", e);
            }
        }

        /**
         * A null map is accepted without checks. Double expects a Number and String expects a
         * String. CurrencyValue expects a list whose first element is a Number and second a
         * String: [12.5, "X"] passes, while [12.5] fails because the missing second element is
         * checked as null. Elements after the second are not checked. Any other value class
         * throws, but only when the map has at least one entry.
         */
        private void validateAttributes(Map<String, Object> symbolToValueMap, Class<T> valueClass) {
            if (symbolToValueMap != null) {
                for (Map.Entry<String, ? extends Object> entry : symbolToValueMap.entrySet()) {
                    Object values = entry.getValue();
                    if (valueClass == Double.class) {
                        validateClassInstance(valueClass, values, Number.class);
                    } else if (valueClass == String.class) {
                        validateClassInstance(valueClass, values, String.class);

                    } else if (valueClass == CurrencyValue.class) {
                        validateClassInstance(valueClass, values, List.class);
                        Iterator<Object> it = ((List<Object>)values).iterator();
                        validateClassInstance(valueClass, it.hasNext() ? it.next() : null, Number.class);
                        validateClassInstance(valueClass, it.hasNext() ? it.next() : null, String.class);
                    } else {
                        throw new TransformationException("Unable to transform value of type '" + valueClass + "'");
                    }
                }
            }
        }

        /**
         * Class.isInstance is false for null, so a null value always fails here. The message names
         * the expected value class, not the class that was found.
         */
        private void validateClassInstance(Class<T> valueClass, Object values, Class<?> classCompare) {
            if (!classCompare.isInstance(values)) {
                throw new TransformationException("Unable to transform value of type '" + valueClass + "'");
            }
        }

        /**
         * Each tag name becomes a new Tag, read directly from the RO's tag set.
         */
        private Set<Tag> getTags(AttributeRO input) {
            Set<Tag> tags = Sets.newHashSet();
            Set<String> tagStrs = input.getTags();

            for (String tagStr : tagStrs) {
                tags.add(new Tag(tagStr));
            }

            return tags;
        }

        private void validateNonNullableFields(AttributeRO ro) {
            if (Strings.isNullOrEmpty(ro.getName())) {
                throw new TransformationException("Missing 'name' in " + AttributeRO.class.getSimpleName() + " instance. " + "'name' field cannot be null nor empty");
            }

            if (ro.getDate() == null) {
                throw new TransformationException(String.format("Missing 'date' in " + AttributeRO.class.getSimpleName() + " instance: '%s'. " + "'date' field cannot be null",
                        ro.getName()));
            }
        }
    }

    /**
     * Builds a HashMap from symbol to plain value. A CurrencyValue becomes a list of its amount
     * followed by its currency ID, while Doubles and Strings pass through unchanged. Any other
     * value type throws TransformationException. If two assets share a symbol, the one met later
     * in iteration overwrites the earlier entry.
     */
    private static <T> Map<String, Object> transformAssetMapToSymbolMap(Map<? extends Asset, T> assetMap) {
        Map<String, Object> transformed = Maps.newHashMap();

        for (Map.Entry<? extends Asset, T> entry : assetMap.entrySet()) {
            Asset asset = entry.getKey();
            T value = entry.getValue();
            List<Object> values = Lists.newArrayList();

            if (value instanceof CurrencyValue) {
                CurrencyValue cv = ((CurrencyValue)value);
                values.add(cv.getValue());
                values.add(cv.getCurrency().getID());
                transformed.put(asset.getSymbol(), values);
            } else if (value instanceof Double) {
                Double dv = ((Double)value);
                transformed.put(asset.getSymbol(), dv);
            } else if (value instanceof String) {
                String sv = ((String)value);
                transformed.put(asset.getSymbol(), sv);
            } else {
                throw new TransformationException("Unable to transform asset value of type '" + value.getClass().getSimpleName() + "'");
            }
        }

        return transformed;
    }
}
