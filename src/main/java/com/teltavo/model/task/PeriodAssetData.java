package com.teltavo.model.task;

import java.util.Map;
import java.util.Objects;

/**
 * An asset's data on one period date, keyed by name. Equal when the keys are; the data is ignored.
 */
public class PeriodAssetData {

    private final PeriodAssetDataKey key;
    private final Map<String, Object> assetData;

    public PeriodAssetData(PeriodAssetDataKey key, Map<String, Object> assetData) {
        this.key = key;
        // The map is stored as given, not copied, and may be null.
        this.assetData = assetData;
    }

    public PeriodAssetDataKey getKey() {
        return key;
    }

    public Map<String, Object> getAssetData() {
        return assetData;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the key counts: two records for the same asset and date with different data are
        // equal, and a set keeps the first.
        return obj instanceof PeriodAssetData && Objects.equals(key, ((PeriodAssetData) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return key + " " + assetData;
    }
}
