package com.teltavo.model.classification;

/**
 * How the values of a source attribute are split into buckets.
 */
public enum BucketizerRule {

    EQUAL,
    CUTOFF,
    UNIQUE;

    public String getName() {
        return name();
    }

    /**
     * Ignores case; null for unknown text.
     */
    public static BucketizerRule fromName(String name) {
        // Compares constant names ignoring case, so "cutoff" and "CutOff" both give CUTOFF. Null
        // matches nothing.
        for (BucketizerRule rule : values()) {
            if (rule.name().equalsIgnoreCase(name)) {
                return rule;
            }
        }
        return null;
    }
}
