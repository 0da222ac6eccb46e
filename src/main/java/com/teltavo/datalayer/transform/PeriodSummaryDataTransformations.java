/*
 * Converts period summary data between domain entities and a set holding one RO. There is no
 * grouping here: TO_RO feeds every entity into a single PeriodDataTransformations accumulator, so
 * the output holds at most one RO, with all dates sorted and date-aligned value lists. FROM_RO
 * reads only the first RO from its input and validates its lists against the date count. It then
 * emits one summary per date, with that index's values passed through
 * PeriodDataMapTransformations.FROM_RO.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.PeriodSummaryDataRO;
import com.teltavo.datalayer.ro.collection.PeriodSummaryDataROSet;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.PeriodSummaryData;
import com.teltavo.model.task.PeriodSummaryDataKey;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public final class PeriodSummaryDataTransformations {
	public static final Transformer<Collection<PeriodSummaryData>, PeriodSummaryDataROSet> TO_RO = new PeriodSummaryDataToROTransformer();
	public static final Transformer<PeriodSummaryDataROSet, Set<PeriodSummaryData>> FROM_RO = new ROToPeriodSummaryDataTransformer();
	
	private PeriodSummaryDataTransformations() {}
	
	private static final class PeriodSummaryDataToROTransformer implements Transformer<Collection<PeriodSummaryData>, PeriodSummaryDataROSet>{
		@Override
		public PeriodSummaryDataROSet transform(Collection<PeriodSummaryData> input) {
			PeriodSummaryDataROSet set = new PeriodSummaryDataROSet();
			if (input != null && !input.isEmpty()) {
				// One accumulator serves all input, so entities sharing a period date collapse
				// into one date, with the later map replacing the earlier one.
				PeriodDataTransformations transformer = new PeriodDataTransformations();
				for (PeriodSummaryData periodSummaryData : input) {
					transformer.addDate(periodSummaryData.getKey().getPeriodDate(), periodSummaryData.getSummaryData());
				}
				PeriodSummaryDataRO periodSummaryDataRO = new PeriodSummaryDataRO(); 
				periodSummaryDataRO.setPeriodDates(transformer.getDates());
				periodSummaryDataRO.setSummaryData(transformer.getData());
				set.add(periodSummaryDataRO);
				return set;
			}
			return set;
		}
		
	}
	private static final class ROToPeriodSummaryDataTransformer implements Transformer<PeriodSummaryDataROSet, Set<PeriodSummaryData>> {
		@Override
		public Set<PeriodSummaryData> transform(PeriodSummaryDataROSet input) {
			// Null input and empty input both return a new empty set.
			if (input != null && !input.isEmpty()) {
				// Only the first RO the set's iterator yields is read, and any others are ignored.
				PeriodSummaryDataRO ro = input.iterator().next();
				validateROs(ro);
				Set<PeriodSummaryData> summaries = Sets.newHashSet();
				// Dates [d1, d2] with {total: [10, 12]} give d1 -> {total: 10} and d2 -> {total:
				// 12}, before each map goes through FROM_RO.
				for (int i = 0; i < ro.getPeriodDates().size(); i++) {
					PeriodSummaryDataKey key = new PeriodSummaryDataKey(ro.getPeriodDates().get(i));
					Map<String, Object> summaryData = PeriodDataMapTransformations.FROM_RO.transform(
							createTemporalMap(ro.getSummaryData(), i));
					PeriodSummaryData summary = new PeriodSummaryData(key, summaryData);
					summaries.add(summary);
				}
				return summaries;
			}
			return Sets.newHashSet();
		}	
		
		/**
		 * Each key's list must match the date count, otherwise IllegalArgumentException is thrown;
		 * this keeps the index lookups in createTemporalMap in range.
		 */
		private void validateROs(PeriodSummaryDataRO ro) {
				int size = ro.getPeriodDates().size();
				Map<String, List<Object>> entityData = ro.getSummaryData();
				for (String key : entityData.keySet()) {
					if (entityData.get(key).size() != size) {
						throw new IllegalArgumentException("RO " + ro.toString() + " is not fomed correctly");
					}
				}
		}
		
		/**
		 * Collects element i of every key's list into one map for a single date.
		 */
		private Map<String, Object> createTemporalMap(Map<String, List<Object>> summaryData, int i) {
			Map<String, Object> temporalMap = Maps.newHashMap();
			for (String key : summaryData.keySet()) {
				temporalMap.put(key, summaryData.get(key).get(i));
			}
			return temporalMap;
		}
	}
}
