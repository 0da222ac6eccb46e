package com.teltavo.timeseries.enums;

/**
 * A time series' investment horizon: its end date, or a number of periods given as end-date data.
 */
public enum EndDateType {

    FIXED,
    PERIODS;

    /**
     * Ignores case; null for null, empty or unknown text.
     */
    public static EndDateType fromName(String name) {
        // Null never matches and gives null. There is no trimming: "periods" gives PERIODS, but "
        // " gives null.
        for (EndDateType value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
