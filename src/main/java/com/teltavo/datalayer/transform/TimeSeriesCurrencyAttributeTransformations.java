package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeTimeSeriesRO;
import com.teltavo.datalayer.transform.utility.CollectionTransformer;
import com.teltavo.datalayer.transform.utility.TimeSeriesAttributeTransformationsUtil;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.AbstractAttribute;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyAttribute;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;

/**
 * TimeSeriesCurrencyAttributeTransformations						<br><br>
 * 
 * Description: Contains static utility methods and types to transform CurrencyAttribute instances to TimeSeriesAttribute RO.<br><br>
 */
public final class TimeSeriesCurrencyAttributeTransformations {

	/**
	 * Disable default constructor
	 */
	private TimeSeriesCurrencyAttributeTransformations() { }
	
	/**
	 * CollectionTransformer instance that transforms a set of currency attribute instances into AttributeTimeSeriesRO object.
	 */
	public static final CollectionTransformer<CurrencyAttribute, AttributeTimeSeriesRO> CurrencyAttributeToTimeSeriesROv1 = new CurrencyAttributeToTimeSeriesROv1Transformer();

	/**
	 * A generic Transformer subtype that transforms {@link com.teltavo.model.attribute.Attribute Attribute} instances to {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instances. version 1 transformer type. See {@link com.teltavo.datalayer.transform.utility.CollectionTransformer CollectionTransformer} for an explanation of terms and expectations of transformations.
	 * <p>Important Notes:
	 * <ul>
	 * <li> The values of the Attribute will be ordered from oldest to newest (date ascending).
	 * <ul>
	 * <li>tags set is a superset of all tags used for each attribute. Each entry is a string retrieved from AttributeTag's getTagString()
	 * <li>column names for values matrix contains each currency's ID...the order is as follows: [column1, column2, ... , columnN]
	 * <li>unitOfMeasure name for Attribute is kept in resulting unitType field.   
	 * <li>first element found in the Attribute instance for name and description will also the populated in the resulting metadata. It is assumed that the caller will ensure that all names and descriptions will be equal
	 */
	private static class CurrencyAttributeToTimeSeriesROv1Transformer implements CollectionTransformer<CurrencyAttribute, AttributeTimeSeriesRO> {

		/**
		 * Performs a series of transforms to convert set of {@link com.teltavo.model.attribute.Attribute Attribute} instances to a {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instance.
		 * @param attributes The instances to consolidate to a single AttributeTimeSeriesRO instance.
		 * @return The resulting AttributeTimeSeriesRO instance if transformation is successful. Otherwise, an exception will be thrown. 
		 */
		@Override
		public AttributeTimeSeriesRO transform(Set<CurrencyAttribute> attributes) {
			
			// Validation runs first so the comparator never sees a null date. Unlike the other
			// transformers, this one does not check unit types, so the unit type in the output
			// comes from the earliest attribute alone.
			validateCurrencyAttributes(attributes);
			
			List<CurrencyAttribute> attributesSortedByDate = attributes.stream().sorted((a1, a2) -> a1.getDate().compareTo(a2.getDate())).collect(Collectors.toList());
			
			//key variables for response data
			Set<String> tags = Sets.newHashSet();
			// Currency columns follow first-seen order across date-sorted attributes, and the
			// contains check keeps each currency once.
			List<Currency> currencyList = Lists.newArrayList();
			List<LocalDate> dates = Lists.newArrayList();
						
			//iterate each attribute to get info we need
			for (CurrencyAttribute currAttr : attributesSortedByDate) {
				tags.addAll(TimeSeriesAttributeTransformationsUtil.convertTagsToTagStrings(currAttr.getTags()));
				dates.add(currAttr.getDate());

				//add the currency keys for each currency in the currency map
				for (Currency key : currAttr.keySet()) {
					
					//prevent duplicates
					if (!currencyList.contains(key)) {
						currencyList.add(key);
					}
				}
			}
			
			// The rows are built only after every currency column is known, so each row has
			// currencyList.size() cells, with null where a currency is missing on that date.
			List<List<Object>> valueMatrix = Lists.newArrayList();
			
			//retrieve each value for each currency for the current Attribute instance...stored in order of columns.
			for (CurrencyAttribute currAttr : attributesSortedByDate) {
			    List<Object> valuesForDate = Lists.newArrayList();
			    for (Currency curr : currencyList) {
					valuesForDate.add(currAttr.get(curr));
				}
				valueMatrix.add(valuesForDate);
			}
			
			//keep the currency IDs to be used for column names in resulting data
			List<String> currIds = currencyList.stream().map(curr -> curr.getID()).collect(Collectors.toList());
			
			Optional<CurrencyAttribute> first = attributesSortedByDate.stream().findFirst();
			
			//create the data response to return back
			AttributeTimeSeriesRO result = new AttributeTimeSeriesRO();
			result.setTags(tags);
			result.setValueMatrix(valueMatrix);
			result.setDates(dates);
			result.setNames(currIds);
			result.setName(first.get().getName());
			// The description here comes from the set's iteration order, not from the
			// earliest-dated attribute, so it can come from a different element than the name and
			// unit type.
			result.setDescription(attributes.iterator().next().getDescription());
			result.setUnitType(first.get().getUnitType().getDescription());
	
			return result;
		}

		/**
		 * This rejects a null or empty set, a null or empty name, a name differing other than by
		 * case, or a null date. Unit type is not checked. The type parameter T is not used.
		 */
		public static <T extends AbstractAttribute<?, ?>> void validateCurrencyAttributes(Set<CurrencyAttribute> attributes) {
			
			if(attributes == null || attributes.isEmpty()) {
				throw new TransformationException("No attributes present to transform.");
			}
			
			Optional<CurrencyAttribute> first = attributes.stream().findFirst();
			String name = first.get().getName();
			
			for (CurrencyAttribute attr : attributes) {
				
				if(!StringUtils.isNotEmpty(attr.getName())) {
					throw new TransformationException("Missing 'name' in Attribute instance. 'name' field cannot be null nor empty");
				}
				if(!name.equalsIgnoreCase(attr.getName())) {
					throw new TransformationException("Cannot transform attributes with different attributes (names) into a AttributeTimeSeriesRO");
				}
				
				if(attr.getDate() == null) {
					throw new TransformationException(String.format("Missing 'date' in Attribute instance: '%s'. 'date' field cannot be null", attr.getName()));
				} 
			}
		}
	}
}
