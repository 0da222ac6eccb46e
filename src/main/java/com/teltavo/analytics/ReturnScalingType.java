package com.teltavo.analytics;

/**
 * How returns are scaled for reporting: as they are, or annualized.
 */
public enum ReturnScalingType {

    NONE,
    ANNUALIZED;

    /**
     * Ignores case; null for null, empty or unknown text.
     */
    public static ReturnScalingType fromName(String name) {
        // A linear scan over the constants; for example "annualized" gives ANNUALIZED.
        for (ReturnScalingType value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
