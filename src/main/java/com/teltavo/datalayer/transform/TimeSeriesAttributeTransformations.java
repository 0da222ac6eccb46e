package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeTimeSeriesRO;
import com.teltavo.datalayer.transform.utility.CollectionTransformer;
import com.teltavo.datalayer.transform.utility.TimeSeriesAttributeTransformationsUtil;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.CurrencyValue;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;

/**
 * TimeSeriesAttributeTransformations						<br><br>
 * 
 * Description: Contains static utility methods and types to transform Attribute instances to AttributeTimeSeriesRO. <br><br>
 */
public final class TimeSeriesAttributeTransformations {

	private TimeSeriesAttributeTransformations() { }
	
	/**
	 * CollectionTransformer instance that transforms an {@link com.teltavo.model.attribute.Attribute Attribute} instance to a {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instance.
	 */
	public static final CollectionTransformer<Attribute<?>, AttributeTimeSeriesRO> AttributeToTimeSeriesROv1 = new AttributeToTimeSeriesROv1Transformer();

	/**
	 * A generic Transformer subtype that transforms {@link com.teltavo.model.attribute.Attribute Attribute} instances to 
	 * {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instances. version 1 transformer type. 
	 * See {@link com.teltavo.datalayer.transform.utility.CollectionTransformer CollectionTransformer} for an explanation of 
	 * terms and expectations of transformations.
	 * 
	 *   
	 * <p>Important Notes:
	 * <ul>
	 * <li> Stock asset map keys are listed as the column names in the resulting matrix.
	 * <li> The values of the Attribute will be ordered from oldest to newest (date ascending).
	 * <li> The stock asset value types will be equal for every Attribute.
	 * <ul>
	 * <li>tags set is a superset of all tags used for each attribute. Each entry is a string retrieved from AttributeTag's getTagString()
	 * <li>column names for values matrix contains each stock asset's symbol...the order is as follows: [column1, column2, ... , columnN]
	 * <li>unitOfMeasure name for Attribute is kept in resulting unitType field.   
	 * <li>ISO currency code 3-character ID is kept with the collection data as the final element in any data collection, i.e. values for 
	 * CurencyAssetValue elements will be will be ['value', 'ISO Code']	  
	 * <li>first element found in the Attribute instance for name and description will also the populated in the resulting metadata. 
	 * It is assumed that the caller will ensure that all names and descriptions will be equal
	 * </ul> 
	 * 
	 */
	public static class AttributeToTimeSeriesROv1Transformer<T> implements CollectionTransformer<Attribute<T>, AttributeTimeSeriesRO> {

		/**
		 * Performs a series of transforms to convert an {@link com.teltavo.model.attribute.Attribute Attribute} instance to a {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instance.
		 * 
		 * @param attributes The Attribute instance to transform.
		 * @return The resulting AttributeTimeSeriesRO instance if transformation is successful. Otherwise, an exception will be thrown. 
		 */
		@Override
		public AttributeTimeSeriesRO transform(Set<Attribute<T>> attributes) {
			
			// Validation runs first because the date sort below would throw a NullPointerException
			// on a null date, and the first-element lookups need a non-empty set.
			validateAttributes(attributes);
			
			// Sorting by date fixes the row order: row i of the value matrix always belongs to
			// dates[i]. Two attributes with equal dates keep whatever order the set yields, which
			// for a hash set is unspecified.
			List<Attribute<T>> attributesSortedByDate = attributes.stream().sorted((a1, a2) -> a1.getDate().compareTo(a2.getDate())).collect(Collectors.toList());
			
			Set<String> tags = Sets.newHashSet();
			List<Asset> assetList = Lists.newArrayList();
			List<LocalDate> dates = Lists.newArrayList();
			
			for (Attribute<T> attr : attributesSortedByDate) {
				
				dates.add(attr.getDate());

				tags.addAll(TimeSeriesAttributeTransformationsUtil.convertTagsToTagStrings(attr.getTags()));
				
				// Columns are collected in order of first appearance across the date-sorted
				// attributes, so an asset first seen on a later date gets a column further right.
				// The contains check is a linear scan, so this costs O(assets squared).
				for (Asset asset : attr.keySet()) {
					if (!assetList.contains(asset)) {
						assetList.add(asset);
					}
				}
			}
			
			// Column names are derived from assetList after deduplication, so names[j] labels
			// column j of every row. Two distinct assets that share a symbol still produce two
			// columns with the same name.
			List<String> assetSymbols = assetList.stream().map(a -> a.getSymbol()).collect(Collectors.toList());
			
			// The matrix is built from the same assetList, so every row has exactly
			// assetList.size() entries, even for dates where an asset has no value.
			List<List<Object>> valueMatrix = transformAttributeMapToValueMatrix(assetList, attributesSortedByDate);
			
			// The set was validated as non-empty, so get() below cannot fail. Name, description
			// and unit type are taken from the earliest-dated attribute.
			Optional<Attribute<T>> first = attributesSortedByDate.stream().findFirst();
			
			AttributeTimeSeriesRO result = new AttributeTimeSeriesRO();
			
			result.setTags(tags);
			result.setValueMatrix(valueMatrix);
			result.setDates(dates);
			result.setNames(assetSymbols);
			result.setName(first.get().getName());
			result.setDescription(first.get().getDescription());
			result.setUnitType(first.get().getUnitType().getDescription());
			return result;
		}
		
		/**
		 * Description: validates the given Attribute<T> instances
		 * @param attributes Collection of Attribute<T> instances to validate
		 */
		public static <T> void validateAttributes(Set<Attribute<T>> attributes) {
			
			// Both a null set and an empty set are rejected, so callers never receive an empty
			// time series.
			if(attributes == null || attributes.isEmpty()) {
				throw new TransformationException("No attributes present to transform.");
			}
			
			// The reference name and unit type come from whichever element the set iterates first,
			// not the earliest date. Every other element must match it, so the choice does not
			// change the outcome.
			Optional<Attribute<T>> first = attributes.stream().findFirst();
			String name = first.get().getName();
			UnitType firstAttrUnit = first.get().getUnitType();

			for (Attribute<T> attr : attributes) {
				
				// This catches both null and empty names before equalsIgnoreCase is called. If the
				// reference name were null, the comparison on the next check would throw instead.
				if(!StringUtils.isNotEmpty(attr.getName())) {
					throw new TransformationException("Missing 'name' in Attribute instance. 'name' field cannot be null nor empty");
				}
				// Name matching ignores case, so "Beta" and "beta" are combined into one series,
				// and the output name keeps the casing of the earliest-dated attribute.
				if(!name.equalsIgnoreCase(attr.getName())) {
					throw new TransformationException("Cannot transform attributes with different attributes (names) into a AttributeTimeSeriesRO");
				}
				
				if(attr.getDate() == null) {
					throw new TransformationException(String.format("Missing 'date' in Attribute instance: '%s'. 'date' field cannot be null", attr.getName()));
				}
				
				// Unit types are compared by reference, so they must be the identical instance,
				// not merely equal. Any difference rejects the whole set.
				if(attr.getUnitType() != firstAttrUnit) {
					throw new TransformationException("Cannot transform attributes with different unit types into a AttributeTimeSeriesRO");
				}
			}
		}
	}
	
	/**
	 * Transforms a given Attribute<T> object into a matrix of values
	 * @param symbols collection of Asset symbols
	 * @param attributes collection of Attribute<T> instances
	 * @return List<List<Object>> Returns the composed values matrix.
	 */
	private static <T> List<List<Object>> transformAttributeMapToValueMatrix(List<Asset> symbols, List<Attribute<T>> attributes) {
		// The result has one row per attribute in the given order, and one column per entry of
		// symbols in its order.
		List<List<Object>> valueMatrix = Lists.newArrayList();
		
		for(Attribute<T> attr : attributes) {
		    List<Object> valuesForDate = Lists.newArrayList();

		    for (Asset key : symbols) {
		    	// An asset missing from this attribute's map yields its null value, so a row cell
		    	// stays empty rather than shifting later columns left.
		    	T value = attr.get(key);
		    	List<Object> values = Lists.newArrayList();
		    	
		    	// A currency value becomes a nested two-element list [value, currency ID] inside
		    	// the row, so cells in one row can have different shapes. Any other value,
		    	// including null, goes in as is.
		    	if(value instanceof CurrencyValue) {
    				CurrencyValue cv = (CurrencyValue)value; 
    				values.add(cv.getValue());
    				values.add(cv.getCurrency().getID());
    				
    				valuesForDate.add(values);
    			} else {
    				valuesForDate.add(value);
    			}
			}

			valueMatrix.add(valuesForDate);
		}
		
		return valueMatrix;
	}
}
