package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyAttribute;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.math.NumberUtils;
import org.joda.time.LocalDate;

/**
 * The RO-to-model transformer needs a CurrencyResolver, so only the model-to-RO direction has a
 * shared static instance.
 */
public final class CurrencyAttributeTransformations {

	/**
	 * Transformer from {@link CurrencyAttribute} to {@link AttributeRO}.
	 */
	public final static Transformer<CurrencyAttribute, AttributeRO> CurrencyAttributeToROv1 = new CurrencyAttributeToROv1Transformer();
	
	/**
	 * Empty private constructor. Since this class only consists of static members and does not represent neither state nor behavior of an entity.
	 */
	private CurrencyAttributeTransformations() {
		
	}
	
	/*
	 * ******* TRANSFORMERS FROM CurrencyAttribute to AttributeRO ********
	 */
	
	private static class CurrencyAttributeToROv1Transformer implements Transformer<CurrencyAttribute, AttributeRO> {
		
		@Override
		public AttributeRO transform(final CurrencyAttribute input) {
			
			if (input == null) {
				return null;
			}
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
			
			// Transform units
			out.setUnitType(null);
			
			Map<String, Object> values = Maps.newHashMap();
			for (Map.Entry<Currency, Double> entry : input.entrySet()) {
				// Keys are the currency IDs, which the reverse direction resolves back through
				// CurrencyResolver.
				values.put(entry.getKey().getID(), entry.getValue());
			}
			out.setValues(values);
			return out;
		}
		
		/**
		 * Validates if all non nullable field of the {@link CurrencyAttribute} instance are filled.
		 * 
		 * @param currencyAtt
		 */
		private void validateNonNullableFields(final CurrencyAttribute currencyAtt) {
			
			if (Strings.isNullOrEmpty(currencyAtt.getName())) {
				throw new TransformationException("Missing 'name' in Attribute instance. 'name' field cannot be null nor empty");
			}
			if (currencyAtt.getDate() == null) {
				throw new TransformationException(String.format("Missing 'date' in Attribute instance: '%s'. 'date' field cannot be null", currencyAtt.getName()));
			}
		}
		
	}
	
	/*
	 * ******* TRANSFORMERS FROM AttributeRO to CurrencyAttribute ********
	 */
	
	public static class ROv1ToCurrencyAttributeTransformer implements Transformer<AttributeRO, CurrencyAttribute> {
		
		private final CurrencyResolver currencyResolver;
		
		public ROv1ToCurrencyAttributeTransformer(final CurrencyResolver currencyResolver) {
			// Fails at construction instead of on the first transform.
			Preconditions.checkNotNull(currencyResolver, "The Currency Resolver cannot be null.");
			this.currencyResolver = currencyResolver;
		}
		
		/**
		 * Transforms a given RO into a {@link CurrencyAttribute}.
		 */
		@Override
		public CurrencyAttribute transform(final AttributeRO input) {
			
			if (input == null) {
				return null;
			}
			validateNonNullableFields(input);
			
			String name = input.getName();
			String desc = input.getDescription();
			LocalDate date = input.getDate();
			
			// Transform Tags from RO
			Set<Tag> tags = Sets.newHashSet();
			// Tags are iterated without a null check, so a null tag set throws a
			// NullPointerException.
			Set<String> tagStrs = input.getTags();
			for (String tagStr : tagStrs) {
				tags.add(new Tag(tagStr));
			}
			
			Map<String, Object> symbolToValueMap = input.getValues();
			Map<Currency, Double> values = Maps.newHashMap();
			// Unlike the country form, null or empty values are accepted and give an attribute
			// with no entries.
			if (symbolToValueMap != null) {
				for (Map.Entry<String, Object> entry : symbolToValueMap.entrySet()) {
					values.put(currencyResolver.resolveCurrency(entry.getKey()), resolveValue(entry));
				}
			}
			
			return new CurrencyAttribute(name, desc, date, values, tags);
		}
		
		/**
		 * Validates if all non nullable field of the {@link AttributeRO} instance are filled.
		 * 
		 * @param ro
		 */
		private void validateNonNullableFields(final AttributeRO ro) {
			
			if (Strings.isNullOrEmpty(ro.getName())) {
				throw new TransformationException("Missing 'name' in AttributeRO instance. 'name' field cannot be null nor empty");
			}
			if (ro.getDate() == null) {
				throw new TransformationException(String.format("Missing 'date' in AttributeRO instance: '%s'. 'date' field cannot be null", ro.getName()));
			}
		}
		
		private Double resolveValue(final Map.Entry<String, Object> entry) {
			Double value;
			
			// The string form is tested, so a String such as "1.5" is accepted and parsed; a null
			// value becomes "null" and is rejected.
			if (NumberUtils.isNumber(String.valueOf(entry.getValue()))) {
				Number n = entry.getValue() instanceof Number ? (Number) entry.getValue() : NumberUtils.createNumber(String.valueOf(entry.getValue()));
				value = new Double(n.doubleValue());
			} else {
				throw new TransformationException(String.format("Value '%s' for key '%s' is not a valid Number.", entry.getValue(), entry.getKey()));
			}
			return value;
		}
		
	}
	
}
