package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeTimeSeriesRO;
import com.teltavo.datalayer.transform.utility.CollectionTransformer;
import com.teltavo.datalayer.transform.utility.TimeSeriesAttributeTransformationsUtil;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.AbstractAttribute;
import com.teltavo.model.UnitType;
import com.teltavo.model.country.Country;
import com.teltavo.model.country.CountryAttribute;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;

/**
 * TimeSeriesCountryAttributeTransformations						<br><br>
 * 
 * Description: Contains static utility methods and types to transform CountryAttribute instances to TimeSeriesAttribute RO objects. <br><br>
 */
public final class TimeSeriesCountryAttributeTransformations {
	
	/**
	 * Hidden CountryAttribute transformations constructor.
	 */
	private TimeSeriesCountryAttributeTransformations() { }

	/**
	 * CollectionTransformer instance that transforms a group of CountryAttribute<T> instances to an AttributeTimeSeriesRO instance.
	 */
	public static final CollectionTransformer<CountryAttribute<?>, AttributeTimeSeriesRO> CountryAttributeToTimeSeriesROv1 = new CountryAttributeToTimeSeriesROv1Transformer();

	/**
	 * A generic Transformer subtype that transforms {@link com.teltavo.model.attribute.Attribute Attribute} instances to 
	 * {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instances. version 1 transformer type. 
	 * See {@link com.teltavo.datalayer.transform.utility.CollectionTransformer CollectionTransformer} for an explanation of 
	 * terms and expectations of transformations. 
	 * 
	 *    
	 * <p>Important Notes:
	 * <ul>
	 * <li> KEY: ISO CODE
	 * <li> The values of the Attribute will be ordered from oldest to newest (date ascending).
	 * <ul>
	 * <li>tags set is a superset of all tags used for each attribute. Each entry is a string retrieved from AttributeTag's getTagString()
	 * <li>column names for values matrix contains each country's 2-character ISO code...the order is as follows: [column1, column2, ... , columnN]
	 * <li>unitOfMeasure name for Attribute is kept in resulting unitType field.   
	 * <li>first element found in the Attribute instance for name and description will also the populated in the resulting metadata. 
	 * It is assumed that the caller will ensure that all names and descriptions will be equal
	 * </ul> 
	 * 
	 */
	private static class CountryAttributeToTimeSeriesROv1Transformer<T> implements CollectionTransformer<CountryAttribute<T>, AttributeTimeSeriesRO> {

		/**
		 * Performs a series of transforms to convert a set of {@link com.teltavo.model.attribute.Attribute Attribute} instances 
		 * to a {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instance.
		 * 
		 * @param attributes The CountryAttribute instance to transform.
		 * @return The resulting AttributeTimeSeriesRO instance if transformation is successful. Otherwise, an exception will be thrown. 
		 */
		@Override
		public AttributeTimeSeriesRO transform(Set<CountryAttribute<T>> attributes) {
			
			// Validation must come before the sort, because a null date would make the comparator
			// throw.
			validateCountryAttributes(attributes);
			
			// Rows and dates are kept in ascending date order. Ties between equal dates keep the
			// set's iteration order, which is unspecified.
			List<CountryAttribute<T>> attributesSortedByDate = attributes.stream().sorted((a1, a2) -> a1.getDate().compareTo(a2.getDate())).collect(Collectors.toList());
			
			Set<String> tags = Sets.newHashSet();
			// Countries form the columns in order of first appearance across the sorted
			// attributes. The list preserves that order, and the contains check keeps each country
			// once.
			List<Country> countryList = Lists.newArrayList();
			List<LocalDate> dates = Lists.newArrayList();
						
			//Iterate each attribute to get info we need
			for (CountryAttribute<T> countryAttr : attributesSortedByDate) {
				
				tags.addAll(TimeSeriesAttributeTransformationsUtil.convertTagsToTagStrings(countryAttr.getTags()));
				dates.add(countryAttr.getDate());

				//Add the country keys for each country in the country map
				for (Country key : countryAttr.keySet()) {
					
					//prevent duplicates
					if (!countryList.contains(key)) {
						countryList.add(key);
					}
				}
			}
			
			// This second pass must run after all columns are known, so that earlier rows get a
			// cell for countries that appear only on later dates.
			List<List<Object>> valueMatrix = Lists.newArrayList();
			
			//retrieve each value for each country for the current Attribute instance...stored in order of columns.
			for (CountryAttribute<T> countryAttr : attributesSortedByDate) {
				
			    List<Object> valuesForDate = Lists.newArrayList();
			    
			    for (Country key : countryList) {
			    	// A country absent on this date adds null, which keeps every row the same
			    	// width as countryList.
			    	valuesForDate.add(countryAttr.get(key));
				}

				valueMatrix.add(valuesForDate);
			}

			//keep the country codes to be used for column names in resulting data
			List<String> countryCodes = countryList.stream().map(country -> country.getIsoCountryCode2()).collect(Collectors.toList());
			
			// Non-emptiness is guaranteed by validation. The metadata comes from the
			// earliest-dated attribute.
			Optional<CountryAttribute<T>> first = attributesSortedByDate.stream().findFirst();

			AttributeTimeSeriesRO result = new AttributeTimeSeriesRO();
			
			result.setTags(tags);
			result.setValueMatrix(valueMatrix);
			result.setDates(dates);
			result.setNames(countryCodes);
			result.setName(first.get().getName());
			result.setDescription(first.get().getDescription());
			result.setUnitType(first.get().getUnitType().getDescription());

			return result;
		}
		
		/**
		 * Description: validates the given Attribute<T> instances
		 * @param attributes Collection of Attribute<T> instances to validate
		 */
		public static <T extends AbstractAttribute<?, ?>> void validateCountryAttributes(Set<T> attributes) {
			
			if(attributes == null || attributes.isEmpty()) {
				throw new TransformationException("No attributes present to transform.");
			}
			
			// The reference values come from the set's first element in iteration order. Since
			// every element must equal it, the result does not depend on which element that is.
			Optional<T> first = attributes.stream().findFirst();
			String name = first.get().getName();
			UnitType firstAttrUnit = first.get().getUnitType();
			
			for (T attr : attributes) {
				
				if(!StringUtils.isNotEmpty(attr.getName())) {
					throw new TransformationException("Missing 'name' in Attribute instance. 'name' field cannot be null nor empty");
				}
				// The name comparison ignores case, so names differing only in case are merged
				// into one series.
				if(!name.equalsIgnoreCase(attr.getName())) {
					throw new TransformationException("Cannot transform attributes with different attributes (names) into a AttributeTimeSeriesRO");
				}

				if(attr.getDate() == null) {
					throw new TransformationException(String.format("Missing 'date' in Attribute instance: '%s'. 'date' field cannot be null", attr.getName()));
				}
				
				// Unit types are compared by identity, not by equals(), and a mismatch rejects the
				// whole set.
				if(attr.getUnitType() != firstAttrUnit) {
					throw new TransformationException("Cannot transform attributes with different unit types into a AttributeTimeSeriesRO");
				}
			}
		}
	}
}
