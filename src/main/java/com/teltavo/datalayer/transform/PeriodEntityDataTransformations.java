/*
 * Converts period entity data between domain entities and RO sets, with the same shape as the
 * asset conversion but keyed by entity name. TO_RO groups entities by name into one
 * PeriodDataTransformations accumulator each and emits one RO per name, with sorted dates and
 * date-aligned value lists. FROM_RO checks every value list against its RO's date count. It then
 * emits one entity per date index, with that index's values passed through
 * PeriodDataMapTransformations.FROM_RO. Both directions are stateless shared constants, since
 * rebuilding keys needs no lookup service.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.PeriodEntityDataRO;
import com.teltavo.datalayer.ro.collection.PeriodEntityDataROSet;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.PeriodEntityData;
import com.teltavo.model.task.PeriodEntityDataKey;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public final class PeriodEntityDataTransformations {
	public static final Transformer<Collection<PeriodEntityData>, PeriodEntityDataROSet> TO_RO = new PeriodEntityDataToROTransformer();
	public static final Transformer<PeriodEntityDataROSet, Set<PeriodEntityData>> FROM_RO = new ROToPeriodEntityDataTransformer();

	private PeriodEntityDataTransformations() {
	}

	private static final class PeriodEntityDataToROTransformer implements
			Transformer<Collection<PeriodEntityData>, PeriodEntityDataROSet> {
		@Override
		public PeriodEntityDataROSet transform(
				Collection<PeriodEntityData> input) {
			PeriodEntityDataROSet roSet = new PeriodEntityDataROSet();
			// Null input and empty input both give an empty RO set.
			if (input != null && !input.isEmpty()) {
				Map<String, PeriodDataTransformations> transformerMap = Maps.newHashMap();
				for (PeriodEntityData periodEntityData : input) {
					// The grouping key is the entity name, so every entity with an equal name
					// merges into one RO.
					String name = periodEntityData.getKey().getEntityName();
					PeriodDataTransformations transformer = resolveTransformer(transformerMap, name);
					transformer.addDate(
							periodEntityData.getKey().getPeriodDate(),
							periodEntityData.getEntityData());
				}
				// Each accumulator yields sorted dates and, for every key seen on any date, a list
				// aligned to those dates, with null where a date's map lacked the key.
				for (String name : transformerMap.keySet()) {
					PeriodDataTransformations transformer = transformerMap.get(name);
					PeriodEntityDataRO ro = new PeriodEntityDataRO();
					ro.setEntityName(name);
					ro.setPeriodDates(transformer.getDates());
					ro.setEntityData(transformer.getData());
					roSet.add(ro);
				}
				return roSet;
			}
			return roSet;
		}

		/**
		 * Reuses the accumulator for a known name, and otherwise creates and registers one.
		 */
		private PeriodDataTransformations resolveTransformer(
				Map<String, PeriodDataTransformations> map, String name) {
			PeriodDataTransformations transformer;
			if (map.containsKey(name)) {
				transformer = map.get(name);
			}
			else {
				transformer = new PeriodDataTransformations();
				map.put(name, transformer);
			}
			return transformer;
		}
	}

	private static final class ROToPeriodEntityDataTransformer implements
			Transformer<PeriodEntityDataROSet, Set<PeriodEntityData>> {

		@Override
		public Set<PeriodEntityData> transform(PeriodEntityDataROSet input) {
			// Null input returns an empty set, and an empty set also ends empty because the loop
			// never runs.
			if (input == null) {
				return Sets.newHashSet();
			}
			// All ROs are checked before any entity is built, so one malformed RO fails the whole
			// call.
			validateROs(input);
			Set<PeriodEntityData> entities = Sets.newHashSet();
			for (PeriodEntityDataRO periodEntityDataRO : input) {
				// Dates [d1, d2] with data {v: [5, 7]} yield (name, d1) -> {v: 5} and (name, d2)
				// -> {v: 7}, before each map goes through FROM_RO.
				for (int i = 0; i < periodEntityDataRO.getPeriodDates().size(); i++) {
					PeriodEntityDataKey key = new PeriodEntityDataKey(
							periodEntityDataRO.getEntityName(), periodEntityDataRO.getPeriodDates().get(i));
					Map<String, Object> entityData = PeriodDataMapTransformations.FROM_RO.transform(
							createTemporalMap(periodEntityDataRO.getEntityData(), i));
					PeriodEntityData entity = new PeriodEntityData(key, entityData);
					entities.add(entity);
				}
			}

			return entities;
		}

		/**
		 * Each key's list must match the date count, which keeps the indexing in createTemporalMap
		 * in range; a mismatch throws IllegalArgumentException.
		 */
		private void validateROs(PeriodEntityDataROSet input) {
			for (PeriodEntityDataRO ro : input) {
				int size = ro.getPeriodDates().size();
				Map<String, List<Object>> entityData = ro.getEntityData();
				for (String key : entityData.keySet()) {
					if (entityData.get(key).size() != size) {
						throw new IllegalArgumentException("RO " + ro.toString() + " is not fomed correctly");
					}
				}
			}
		}

		/**
		 * Builds the map for a single date by taking element i of every key's list, keeping null
		 * elements as null values.
		 */
		private Map<String, Object> createTemporalMap(
				Map<String, List<Object>> entityData, int i) {
			Map<String, Object> temporalMap = Maps.newHashMap();
			for (String key : entityData.keySet()) {
				temporalMap.put(key, entityData.get(key).get(i));
			}
			return temporalMap;
		}
	}

}
