package com.teltavo.model.task;

import java.util.Map;
import java.util.Objects;

/**
 * An entity's data on one period date, keyed by name. Equal when the keys are; the data is ignored.
 */
public class PeriodEntityData {

    private final PeriodEntityDataKey key;
    private final Map<String, Object> entityData;

    public PeriodEntityData(PeriodEntityDataKey key, Map<String, Object> entityData) {
        this.key = key;
        // The map is stored as given, not copied, and may be null.
        this.entityData = entityData;
    }

    public PeriodEntityDataKey getKey() {
        return key;
    }

    public Map<String, Object> getEntityData() {
        return entityData;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the key counts: two records for the same entity and date with different data are
        // equal, and a set keeps the first.
        return obj instanceof PeriodEntityData && Objects.equals(key, ((PeriodEntityData) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return key + " " + entityData;
    }
}
