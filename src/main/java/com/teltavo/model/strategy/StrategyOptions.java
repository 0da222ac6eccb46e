/*
 * Holds six boolean strategy switches, set once by the constructor and read through getters. The
 * constructor takes them in the same order as the fields. Because all six are plain booleans, a
 * caller who swaps two arguments gets no compile error, only different behaviour.
 */
package com.teltavo.model.strategy;

/**
 * The six boolean options of a strategy.
 */
public class StrategyOptions {

    private final boolean allowGrandfathering;
    private final boolean allowShorting;
    private final boolean allowCrossover;
    private final boolean ignoreRoundLots;
    private final boolean ignoreCompliance;
    private final boolean constraintHierarchyEnabled;

    /**
     * No equals or hashCode is defined, so two option objects with the same flags are still
     * distinct under identity equality.
     */
    public StrategyOptions(boolean allowGrandfathering, boolean allowShorting, boolean allowCrossover,
            boolean ignoreRoundLots, boolean ignoreCompliance, boolean constraintHierarchyEnabled) {
        this.allowGrandfathering = allowGrandfathering;
        this.allowShorting = allowShorting;
        this.allowCrossover = allowCrossover;
        this.ignoreRoundLots = ignoreRoundLots;
        this.ignoreCompliance = ignoreCompliance;
        this.constraintHierarchyEnabled = constraintHierarchyEnabled;
    }

    public boolean isAllowGrandfathering() {
        return allowGrandfathering;
    }

    public boolean isAllowShorting() {
        return allowShorting;
    }

    public boolean isAllowCrossover() {
        return allowCrossover;
    }

    public boolean isIgnoreRoundLots() {
        return ignoreRoundLots;
    }

    public boolean isIgnoreCompliance() {
        return ignoreCompliance;
    }

    public boolean isConstraintHierarchyEnabled() {
        return constraintHierarchyEnabled;
    }
}
