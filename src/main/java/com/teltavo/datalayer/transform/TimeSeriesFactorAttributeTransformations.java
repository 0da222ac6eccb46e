package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeTimeSeriesRO;
import com.teltavo.datalayer.transform.utility.CollectionTransformer;
import com.teltavo.datalayer.transform.utility.TimeSeriesAttributeTransformationsUtil;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.AbstractAttribute;
import com.teltavo.model.riskmodel.FactorAttribute;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;

/**
 * TimeSeriesFactorAttributeTransformations						<br><br>
 * 
 * Description: Contains static utility methods and types to transform FactorAttribute instances to TimeSeriesAttribute RO instances.<br><br>
 */
public final class TimeSeriesFactorAttributeTransformations {

	private TimeSeriesFactorAttributeTransformations() { }

	/**
	 * CollectionTransformer instance that transforms a set of FactorAttribute instances to an AttributeTimeSeriesRO
	 */
	public static final CollectionTransformer<FactorAttribute, AttributeTimeSeriesRO> FactorAttributeToTimeSeriesROv1 = new FactorAttributeToTimeSeriesROv1Transformer();

	/**
	 * A generic Transformer subtype that transforms {@link com.teltavo.model.attribute.Attribute Attribute} instances to {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instances. version 1 transformer type. See {@link com.teltavo.datalayer.transform.utility.CollectionTransformer CollectionTransformer} for an explanation of terms and expectations of transformations.
	 * <p>Important Notes:
	 * <ul>
	 * <li> The values of the Attribute will be ordered from oldest to newest (date ascending).
	 * <ul>
	 * <li>tags set is a superset of all tags used for each attribute. Each entry is a string retrieved from AttributeTag's getTagString()
	 * <li>column names for values matrix contains each factor name key...the order is as follows: [column1, column2, ... , columnN]
	 * <li>unitOfMeasure name for Attribute is kept in resulting unitType field.   
	 * <li>first element found in the Attribute instance for name and description will also the populated in the resulting metadata. It is assumed that the caller will ensure that all names and descriptions will be equal
	 */
	private static class FactorAttributeToTimeSeriesROv1Transformer implements CollectionTransformer<FactorAttribute, AttributeTimeSeriesRO> {

		/**
		 * Performs a series of transforms to convert an {@link com.teltavo.model.attribute.Attribute Attribute} instance to a {@link com.teltavo.datalayer.ro.AttributeTimeSeriesRO AttributeTimeSeriesRO} instance.
		 * @param attributes The instance to transform.
		 * @return The resulting AttributeTimeSeriesRO instance if transformation is successful. Otherwise, an exception will be thrown. 
		 */
		@Override
		public AttributeTimeSeriesRO transform(Set<FactorAttribute> attributes) {
			
			// Validation must come before the sort, because a null date would throw inside the
			// comparator.
			validateFactorAttributes(attributes);

			List<FactorAttribute> attributesSortedByDate = attributes.stream().sorted((a1, a2) -> a1.getDate().compareTo(a2.getDate())).collect(Collectors.toList());
			
			Set<String> tags = Sets.newHashSet();
			// Factor names collected here serve as both the column names and the map lookup keys,
			// kept in first-seen order over the sorted attributes.
			List<String> namesKey = Lists.newArrayList();
			List<LocalDate> dates = Lists.newArrayList();
						
			for (FactorAttribute attr : attributesSortedByDate) {
				
				tags.addAll(TimeSeriesAttributeTransformationsUtil.convertTagsToTagStrings(attr.getTags()));

				dates.add(attr.getDate());

				for (Object key : attr.keySet()) {
					if (!namesKey.contains(key)) {
						// Every key is cast to String, so a key that is not a String throws
						// ClassCastException at this point.
						namesKey.add((String)key);
					}
				}
			}
			
			// This is built after all keys are known, so each row has namesKey.size() cells, with
			// null for a factor missing on that date.
			List<List<Object>> valueMatrix = Lists.newArrayList();
			
			for (FactorAttribute attr : attributesSortedByDate) {

			    List<Object> valuesForDate = Lists.newArrayList();

				for (Object key : namesKey) {
					valuesForDate.add(attr.get(key));
				}

				valueMatrix.add(valuesForDate);
			}
			
			// The set was validated as non-empty. Name, description and unit type come from the
			// earliest-dated attribute.
			Optional<FactorAttribute> first = attributesSortedByDate.stream().findFirst();
	
			AttributeTimeSeriesRO result = new AttributeTimeSeriesRO();
			
			result.setTags(tags);
			result.setValueMatrix(valueMatrix);
			result.setDates(dates);
			result.setNames(namesKey);
			
			result.setName(first.get().getName());
			result.setDescription(first.get().getDescription());
			result.setUnitType(first.get().getUnitType().getDescription());

			return result;
		}

		/**
		 * This checks for a non-empty set, non-empty case-insensitively equal names, and non-null
		 * dates. Unit type is not validated here, and T is not used.
		 */
		public static <T extends AbstractAttribute<?, ?>> void validateFactorAttributes(Set<FactorAttribute> attributes) {
			
			if(attributes == null || attributes.isEmpty()) {
				throw new TransformationException("No attributes present to transform.");
			}
			Optional<FactorAttribute> first = attributes.stream().findFirst();
			String name = first.get().getName();
			
			for (FactorAttribute attr : attributes) {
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
