package com.teltavo.timeseries.enums;

/**
 * How often a time series is sampled or reported.
 */
public enum Frequency {

    DAILY,
    WEEKLY,
    MONTHLY,
    QUARTERLY,
    ANNUAL;

    /**
     * Ignores case; null for null, empty or unknown text.
     */
    public static Frequency getFrequency(String name) {
        // Only case is ignored: "Quarterly" gives QUARTERLY, while "quarterly " with a trailing
        // space gives null, as null does.
        for (Frequency value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
