package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.datalayer.utils.TransformerUtils;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.country.Country;
import com.teltavo.model.country.CountryAttribute;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;

/**
 * Maps country attributes to and from AttributeRO, using each country's two-letter ISO code as the
 * value-map key.
 */
public final class CountryAttributeTransformations {

	/**
	 * Transformer from {@link CountryAttribute} to {@link AttributeRO}.
	 */
	public final static Transformer<CountryAttribute<?>, AttributeRO> CountryAttributeToROv1 = new CountryAttributeToROv1Transformer();

	/**
	 * Transformer from {@link AttributeRO} to {@link CountryAttribute}.
	 */
	public final static Transformer<AttributeRO, CountryAttribute<?>> ROv1ToCountryAttribute = new ROv1ToCountryAttributeTransformer();

	/**
	 * Empty private constructor. Since this class only consists of static members and does not represent neither state nor behavior of an entity.
	 */
	private CountryAttributeTransformations() {
		super();
	}

	/*
	 * ******* TRANSFORMERS FROM CountryAttribute to AttributeRO ********
	 */

	private static class CountryAttributeToROv1Transformer<T> implements Transformer<CountryAttribute<T>, AttributeRO> {

		@Override
		public AttributeRO transform(final CountryAttribute<T> input) {

			if (input == null) {
				return null;
			}
			// Only name and date are checked; null tags or a null unit type throw a
			// NullPointerException further down.
			validateNonNullableFields(input);

			AttributeRO out = new AttributeRO();
			out.setName(input.getName());
			out.setDescription(input.getDescription());
			out.setDate(input.getDate());

			// Transform tags
			Set<Tag> tags = input.getTags();
			Set<String> tagStrs = Sets.newHashSet();
			for (Tag tag : tags) {
				tagStrs.add(tag.getName());
			}
			out.setTags(tagStrs);

			// Transform UnitType
			UnitType unitType = input.getUnitType();
			// The enum's toString is written out, and the reverse direction reads it back with
			// UnitType.fromName, so both must agree.
			out.setUnitType(unitType.toString());

			// Transform Map<Country,T> to Map<String,Object>
			Map<String, Object> nameToValueMap = transformCountryMapToNameMap(input);
			out.setValues(nameToValueMap);
			return out;
		}

		/**
		 * Validates if all non nullable field of the {@link CountryAttribute} instance are filled.
		 * 
		 * @param att
		 */
		private void validateNonNullableFields(final CountryAttribute<T> att) {

			if (Strings.isNullOrEmpty(att.getName())) {
				throw new TransformationException("Missing 'name' in Attribute instance. 'name' field cannot be null nor empty");
			}
			if (att.getDate() == null) {
				throw new TransformationException(String.format("Missing 'date' in Attribute instance: '%s'. 'date' field cannot be null", att.getName()));
			}
		}

	}

	/*
	 * ******* TRANSFORMERS FROM AttributeRO to CountryAttribute ********
	 */

	public static class ROv1ToCountryAttributeTransformer<T> implements Transformer<AttributeRO, CountryAttribute<T>> {

		/**
		 * Transforms a given RO into a {@link CountryAttribute}.
		 * 
		 * @param ro
		 *            the RO to transform.
		 * @return the equivalent {@link CountryAttribute}.
		 */
		@Override
		public CountryAttribute<T> transform(final AttributeRO ro) {

			if (ro == null) {
				return null;
			}
			// Validation also rejects a null or empty values map and blank tags, so the emptiness
			// check below always passes.
			validateNonNullableFields(ro);

			String name = ro.getName();
			String desc = ro.getDescription();
			LocalDate date = ro.getDate();

			// Transform Tags from RO
			Set<Tag> tags = Sets.newHashSet();
			Set<String> tagStrs = ro.getTags();
			for (String tagStr : tagStrs) {
				tags.add(new Tag(tagStr));
			}

			// Transform UnitType
			UnitType unitType = UnitType.fromName(ro.getUnitType());

			// Resolve the value class from the unit type
			Class<T> valueClass = TransformerUtils.getValueClassFromUnitType(unitType);

			// Transform Map<String,Object> to Map<Country,T>
			Map<String, Object> countryToValueMap = ro.getValues();
			Map<Country, T> transformed = Maps.newHashMap();
			// After validation this check always holds; it only guards against validation being
			// relaxed.
			if (countryToValueMap != null && !countryToValueMap.isEmpty()) {
				transformed = transformNameMapToCountryMap(countryToValueMap, valueClass);
			}

			try {
				return CountryAttribute.getInstance(name, desc, date, unitType, transformed, tags, valueClass);
			} catch (Exception e) {
				throw new TransformationException("Unable to transform an AttributeRO into a CountryAttribute.", e);
			}

		}

		/**
		 * Validates if all non nullable field of the {@link AttributeRO} instance are filled.
		 * 
		 * @param ro
		 */
		private void validateNonNullableFields(final AttributeRO ro) {

			// This uses isBlank, so a whitespace-only name is rejected here, unlike the
			// model-to-RO direction, which accepts it.
			if (StringUtils.isBlank(ro.getName())) {
				throw new TransformationException("Missing 'name' in AttributeRO instance. 'name' field cannot be null nor empty");
			}
			if (ro.getDate() == null) {
				throw new TransformationException(String.format("Missing 'date' in AttributeRO instance: '%s'. 'date' field cannot be null", ro.getName()));
			}
			if (ro.getValues() == null) {
				throw new TransformationException("Missing 'values' in AttributeRO instance. 'values' field cannot be null");
			}
			if (ro.getValues().isEmpty()) {
				throw new TransformationException("Missing 'values' in AttributeRO instance. 'values' field cannot be empty");
			}
			// Tags are iterated without a null check, so a null tag set throws a
			// NullPointerException, not a TransformationException.
			for (String tag : ro.getTags()) {
				if (StringUtils.isBlank(tag)) {
					throw new TransformationException("Incorrect tag name. Tag name cannot by empty or blank.");
				}
			}
		}

	}

	/**
	 * Transform <Country,objects> map to <ISOCODE2,Objects> .
	 * 
	 * @param countryMap
	 *            map of <Country,T> entries to transform.
	 * @return the transformed equivalent for given map <ISOCODE2,T>.
	 */
	private static <T> Map<String, Object> transformCountryMapToNameMap(final Map<Country, T> countryMap) {

		Map<String, Object> transformed = Maps.newHashMap();
		for (Map.Entry<Country, T> entry : countryMap.entrySet()) {
			Country cty = entry.getKey();
			T value = entry.getValue();

			// Only Double and String values are supported; a null value throws a
			// NullPointerException on getClass.
			if (value instanceof Double) {
				Double dv = (Double) value;
				// Two countries with the same two-letter code collapse into one entry, with the
				// later one kept.
				transformed.put(cty.getIsoCountryCode2(), dv);
			} else if (value instanceof String) {
				String sv = (String) value;
				transformed.put(cty.getIsoCountryCode2(), sv);
			} else {
				throw new TransformationException("Unable to transform country value of type '" + value.getClass().getSimpleName() + "'");
			}

		}
		return transformed;
	}

	/**
	 * Transform Map<String, Object> to Map<Country,T>.
	 * 
	 * @param nameMap
	 *            to tansform into map with country as key and T value.
	 * @param valueClass
	 *            Type of value objects.
	 * @return map of <Country,T>.
	 */
	private static <T> Map<Country, T> transformNameMapToCountryMap(final Map<String, Object> nameMap, Class<T> valueClass) {

		Map<Country, T> transformed = new HashMap<>();
		try {
			if (nameMap != null) {
				for (Map.Entry<String, Object> entry : nameMap.entrySet()) {
					Object values = entry.getValue();
					T value = null;
					if (valueClass == Double.class) {
						// Any Number is widened to Double, so an integer 3 becomes 3.0; a
						// non-numeric value throws a ClassCastException, which is rewrapped below.
						value = (T) new Double(((Number) values).doubleValue());
					} else if (valueClass == String.class) {
						value = (T) values;
					} else {
						throw new TransformationException("Unable to transform value of type '" + valueClass + "'");
					}
					// The key is stored as a Country holding only the two-letter code, and the
					// other fields are null.
					transformed.put(new Country(entry.getKey(), null, null, null), value);
				}
			}
		} catch (ClassCastException cce) {
			throw new TransformationException("Please make sure values provided in the map matches with unitType. " + cce);
		}
		return transformed;
	}
}
