/*
 * Converts period asset data between domain entities and RO sets in both directions. TO_RO groups
 * entities by asset symbol and feeds each group into its own PeriodDataTransformations
 * accumulator. It then emits one RO per symbol, holding a sorted date list and, for every data
 * key, a list of values aligned index by index with those dates. ROToPeriodAssetDataTransformer
 * reverses this. It first checks each RO's value lists against its date count, then for each date
 * index builds a key from the resolved asset and that date, with that index's values passed
 * through PeriodDataMapTransformations.FROM_RO. Only the forward direction is a shared constant,
 * because the reverse needs an AssetResolver.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.PeriodAssetDataRO;
import com.teltavo.datalayer.ro.collection.PeriodAssetDataROSet;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.task.PeriodAssetData;
import com.teltavo.model.task.PeriodAssetDataKey;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public final class PeriodAssetDataTransformations {
    public static final Transformer<Collection<PeriodAssetData>, PeriodAssetDataROSet> TO_RO = new PeriodAssetDataToROTransformer();

    private PeriodAssetDataTransformations() {
    }

    private static final class PeriodAssetDataToROTransformer implements
            Transformer<Collection<PeriodAssetData>, PeriodAssetDataROSet> {
        @Override
        public PeriodAssetDataROSet transform(Collection<PeriodAssetData> input) {
            PeriodAssetDataROSet roSet = new PeriodAssetDataROSet();
            // Null input and empty input both yield an empty RO set rather than null.
            if (input != null && !input.isEmpty()) {
                Map<String, PeriodDataTransformations> transformerMap = Maps
                        .newHashMap();
                for (PeriodAssetData periodAssetData : input) {
                    // Entities are grouped by symbol string alone, so asset objects with equal
                    // symbols merge into one RO.
                    String assetName = periodAssetData.getKey().getAsset()
                            .getSymbol();
                    PeriodDataTransformations transformer = resolveTransformer(
                            transformerMap, assetName);
                    transformer.addDate(periodAssetData.getKey()
                            .getPeriodDate(), periodAssetData.getAssetData());
                }
                // Each symbol gives exactly one RO with its dates sorted ascending, and the RO
                // order follows the HashMap's key order.
                for (String name : transformerMap.keySet()) {
                    PeriodDataTransformations transformer = transformerMap
                            .get(name);
                    PeriodAssetDataRO ro = new PeriodAssetDataRO();
                    ro.setAsset(name);
                    ro.setPeriodDates(transformer.getDates());
                    ro.setAssetData(transformer.getData());
                    roSet.add(ro);
                }
                return roSet;
            }
            return roSet;
        }

        /**
         * Creates and registers an accumulator the first time a name is seen, so later dates for
         * the same name join it.
         */
        private PeriodDataTransformations resolveTransformer(
                Map<String, PeriodDataTransformations> map, String name) {
            PeriodDataTransformations transformer;
            if (map.containsKey(name)) {
                transformer = map.get(name);
            } else {
                transformer = new PeriodDataTransformations();
                map.put(name, transformer);
            }
            return transformer;
        }
    }

    public static final class ROToPeriodAssetDataTransformer implements
            Transformer<PeriodAssetDataROSet, Set<PeriodAssetData>> {
        private final AssetResolver assetResolver;

        public ROToPeriodAssetDataTransformer(final AssetResolver assetResolver) {
            this.assetResolver = assetResolver;
        }

        @Override
        public Set<PeriodAssetData> transform(PeriodAssetDataROSet input) {
            if (input == null) {
                return Sets.newHashSet();
            }
            // The whole set is validated before any entity is built, so a malformed RO fails the
            // call without partial output.
            validateROs(input);
            Set<PeriodAssetData> entities = Sets.newHashSet();
            for (PeriodAssetDataRO periodAssetDataRO : input) {
                // One entity per date index: an RO with dates [d1, d2] yields one entity keyed by
                // d1 and one keyed by d2.
                for (int i = 0; i < periodAssetDataRO.getPeriodDates().size(); i++) {
                    Asset asset = assetResolver.resolveAsset(periodAssetDataRO
                            .getAsset());
                    PeriodAssetDataKey key = new PeriodAssetDataKey(asset,
                            periodAssetDataRO.getPeriodDates().get(i));
                    // Slices out the values at index i for every key and passes that map through
                    // the shared FROM_RO conversion to form the entity data.
                    Map<String, Object> entityData = PeriodDataMapTransformations.FROM_RO
                            .transform(createTemporalMap(
                                    periodAssetDataRO.getAssetData(), i));
                    PeriodAssetData entity = new PeriodAssetData(key, entityData);
                    entities.add(entity);
                }
            }

            return entities;
        }

        /**
         * Every value list must be exactly as long as the date list, because createTemporalMap
         * indexes each list by date position.
         */
        private void validateROs(PeriodAssetDataROSet input) {
            for (PeriodAssetDataRO ro : input) {
                int size = ro.getPeriodDates().size();
                Map<String, List<Object>> entityData = ro.getAssetData();
                for (String key : entityData.keySet()) {
                    // Throws IllegalStateException here, whereas the entity and summary converters
                    // throw IllegalArgumentException for the same check.
                    if (entityData.get(key).size() != size) {
                        throw new IllegalStateException("RO " + ro.toString() + " is not fomed correctly. " + key + " is unbalanced with the number of dates: " + size);
                    }
                }
            }
        }

        /**
         * With data {p: [2, 1], q: [3, null]} and i = 1 the result is {p: 1, q: null}, so a null
         * element stays as a null value under its key.
         */
        private Map<String, Object> createTemporalMap(
                Map<String, List<Object>> assetData, int i) {
            Map<String, Object> temporalMap = Maps.newHashMap();
            for (String key : assetData.keySet()) {
                temporalMap.put(key, assetData.get(key).get(i));
            }
            return temporalMap;
        }
    }

}
