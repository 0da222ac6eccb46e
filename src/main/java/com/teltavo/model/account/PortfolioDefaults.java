/*
 * Carries an organization's default portfolio settings, filled in through the nested builder and
 * then fixed. The constructor reads each builder field once, and the object offers only getters.
 * Any field never set on the builder stays null in the result. The lists and the map are shared
 * with whoever passed them, so later changes to them show through the getters.
 */
package com.teltavo.model.account;

import java.util.List;
import java.util.Map;

/**
 * An organization's portfolio defaults: base currency, allowed benchmarks and risk models with a
 * default of each, and a frequency. Values are kept as given, without copies.
 */
public class PortfolioDefaults {

    private final String baseCurrency;
    private final List<String> benchmarkIds;
    private final List<String> riskModelIds;
    /**
     * Not checked against benchmarkIds, and either may be null.
     */
    private final String defaultBenchmarkId;
    private final String defaultRiskModelId;
    private final String frequency;
    private final Map<String, String> organizationMap;

    /**
     * Reads the builder's private fields directly, which nesting allows; one builder can feed
     * several objects, and each takes the field references the builder holds at that moment.
     */
    public PortfolioDefaults(PortfolioDefaultsBuilder builder) {
        this.baseCurrency = builder.baseCurrency;
        this.benchmarkIds = builder.benchmarkIds;
        this.riskModelIds = builder.riskModelIds;
        this.defaultBenchmarkId = builder.defaultBenchmarkId;
        this.defaultRiskModelId = builder.defaultRiskModelId;
        this.frequency = builder.frequency;
        this.organizationMap = builder.organizationMap;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public List<String> getBenchmarkIds() {
        return benchmarkIds;
    }

    public List<String> getRiskModelIds() {
        return riskModelIds;
    }

    public String getDefaultBenchmarkId() {
        return defaultBenchmarkId;
    }

    public String getDefaultRiskModelId() {
        return defaultRiskModelId;
    }

    public String getFrequency() {
        return frequency;
    }

    public Map<String, String> getOrganizationMap() {
        return organizationMap;
    }

    /**
     * Its chainable setters return the same builder. It has no build method, so callers hand it to
     * the constructor, e.g. new PortfolioDefaults(new
     * PortfolioDefaultsBuilder().baseCurrency(c).frequency(f)).
     */
    public static class PortfolioDefaultsBuilder {

        private String baseCurrency;
        private List<String> benchmarkIds;
        private List<String> riskModelIds;
        private String defaultBenchmarkId;
        private String defaultRiskModelId;
        private String frequency;
        private Map<String, String> organizationMap;

        /**
         * A later call overwrites an earlier one; null is accepted and simply stored.
         */
        public PortfolioDefaultsBuilder baseCurrency(String baseCurrency) {
            this.baseCurrency = baseCurrency;
            return this;
        }

        public PortfolioDefaultsBuilder benchmarkIds(List<String> benchmarkIds) {
            this.benchmarkIds = benchmarkIds;
            return this;
        }

        public PortfolioDefaultsBuilder riskModelIds(List<String> riskModelIds) {
            this.riskModelIds = riskModelIds;
            return this;
        }

        public PortfolioDefaultsBuilder defaultBenchmarkId(String defaultBenchmarkId) {
            this.defaultBenchmarkId = defaultBenchmarkId;
            return this;
        }

        public PortfolioDefaultsBuilder defaultRiskModelId(String defaultRiskModelId) {
            this.defaultRiskModelId = defaultRiskModelId;
            return this;
        }

        public PortfolioDefaultsBuilder frequency(String frequency) {
            this.frequency = frequency;
            return this;
        }

        public PortfolioDefaultsBuilder organizationMap(Map<String, String> organizationMap) {
            this.organizationMap = organizationMap;
            return this;
        }
    }
}
