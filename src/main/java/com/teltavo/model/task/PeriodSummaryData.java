package com.teltavo.model.task;

import java.util.Map;
import java.util.Objects;

/**
 * Summary data on one period date, keyed by name. Equal when the keys are; the data is ignored.
 */
public class PeriodSummaryData {

    private final PeriodSummaryDataKey key;
    private final Map<String, Object> summaryData;

    public PeriodSummaryData(PeriodSummaryDataKey key, Map<String, Object> summaryData) {
        this.key = key;
        // The map is stored as given, not copied, and may be null.
        this.summaryData = summaryData;
    }

    public PeriodSummaryDataKey getKey() {
        return key;
    }

    public Map<String, Object> getSummaryData() {
        return summaryData;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the key counts: two records for the same date with different data are equal, and a
        // set keeps the first.
        return obj instanceof PeriodSummaryData && Objects.equals(key, ((PeriodSummaryData) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return key + " " + summaryData;
    }
}
