package com.teltavo.timeseries.enums;

/**
 * A period that moves with the end date of a time series; NONE keeps the dates as given.
 */
public enum DynamicPeriodType {

    NONE,
    MONTH_TO_DATE,
    QUARTER_TO_DATE,
    YEAR_TO_DATE;

    /**
     * Ignores case; null for null, empty or unknown text.
     */
    public static DynamicPeriodType getDynamicPeriodType(String name) {
        // equalsIgnoreCase is false for null, so null falls through to null. There is no trimming:
        // "year_to_date" gives YEAR_TO_DATE, but " none" gives null.
        for (DynamicPeriodType value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
