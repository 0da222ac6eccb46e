package com.teltavo.analytics;

/**
 * Whose risk a factor attribution reports: the portfolio's, the benchmark's or the active risk.
 */
public enum RiskType {

    PORTFOLIO,
    BENCHMARK,
    ACTIVE;

    /**
     * Ignores case; null for null, empty or unknown text.
     */
    public static RiskType fromName(String name) {
        // A linear scan over the constants; for example "Active" and "ACTIVE" both give ACTIVE.
        for (RiskType value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
