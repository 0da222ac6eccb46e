package com.teltavo.timeseries.enums;

/**
 * A time series' restart point: none, a date, or every so many periods, given as restart-date data.
 */
public enum RestartDateType {

    NONE,
    DATE,
    PERIODS;

    /**
     * Ignores case; null for null, empty or unknown text.
     */
    public static RestartDateType fromName(String name) {
        // Null and blank text never match and give null, so callers must handle it. "periods"
        // gives PERIODS.
        for (RestartDateType value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
