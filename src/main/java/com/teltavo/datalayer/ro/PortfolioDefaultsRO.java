/*
 * Holds a portfolio's default organization data, base currency, benchmark and risk model choices,
 * and frequency as a mutable bean with a setter for each value. Equality and hashing treat the
 * benchmark and risk model collections as unordered sets through the private asSet helper, while
 * the organization map and the strings compare directly. toString gives a one-line readable
 * summary of every field.
 */
package com.teltavo.datalayer.ro;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortfolioDefaultsRO extends TeltavoResourceObject {
    private Map<String, String> organization;
    private String baseCurrency;
    private Collection<String> benchmarks;
    private String defaultBenchmark;
    private Collection<String> riskModels;
    private String defaultRiskModel;
    private String frequency;
    
    /**
     * All fields stay null until the setters are called.
     */
    public PortfolioDefaultsRO() {
        super();
    }

    /**
     * Stores the collections and the map as the caller's own references, so later changes the
     * caller makes to them show through this object.
     */
    public PortfolioDefaultsRO(Map<String, String> organization, String baseCurrency, Collection<String> benchmarks,
            String defaultBenchmark, Collection<String> riskModels, String defaultRiskModel, String frequency) {
        super();
        this.organization = organization;
        this.baseCurrency = baseCurrency;
        this.benchmarks = benchmarks;
        this.defaultBenchmark = defaultBenchmark;
        this.riskModels = riskModels;
        this.defaultRiskModel = defaultRiskModel;
        this.frequency = frequency;
    }
    
    public Map<String, String> getOrganization() {
        return organization;
    }
    public void setOrganization(Map<String, String> organization) {
        this.organization = organization;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }
    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public Collection<String> getBenchmarks() {
        return benchmarks;
    }
    public void setBenchmarks(Collection<String> benchmarks) {
        this.benchmarks = benchmarks;
    }

    public String getDefaultBenchmark() {
        return defaultBenchmark;
    }
    public void setDefaultBenchmark(String defaultBenchmark) {
        this.defaultBenchmark = defaultBenchmark;
    }

    public Collection<String> getRiskModels() {
        return riskModels;
    }
    public void setRiskModels(Collection<String> riskModels) {
        this.riskModels = riskModels;
    }

    public String getDefaultRiskModel() {
        return defaultRiskModel;
    }
    public void setDefaultRiskModel(String defaultRiskModel) {
        this.defaultRiskModel = defaultRiskModel;
    }

    public String getFrequency() {
        return frequency;
    }
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    @Override
    public boolean equals(Object obj) {
        // The null check comes before getClass, so comparing with null returns false instead of
        // throwing.
        if (obj == null) return false;
        if (this == obj) return true;
        if (!this.getClass().equals(obj.getClass())) return false;
        PortfolioDefaultsRO casted = (PortfolioDefaultsRO) obj;

        // Need to compare lists without order 
        boolean sameBenchmarks = Objects.equals(asSet(this.benchmarks), asSet(casted.benchmarks));
        // Converting to sets also drops duplicates, so benchmarks [A, A, B] and [B, A] both become
        // {A, B} and count as equal. Two null collections stay null and compare equal, but null
        // against an empty list does not.
        boolean sameRiskModels = Objects.equals(asSet(this.riskModels), asSet(casted.riskModels));
        // The organization map is compared with its own equals, which for standard maps ignores
        // entry order.
        boolean sameOrganizationData = Objects.equals(this.organization, casted.organization);
        // String fields go through EqualsBuilder, which treats two nulls as equal, as the
        // collection checks above do.
        return new EqualsBuilder()
            .append(this.baseCurrency, casted.baseCurrency)
            .append(this.defaultBenchmark, casted.defaultBenchmark)
            .append(this.defaultRiskModel, casted.defaultRiskModel)
            .append(this.frequency, casted.frequency)
            .isEquals()
            && sameBenchmarks && sameRiskModels && sameOrganizationData;    
    }

    /**
     * Hashes the collections as sets, without order, as equals compares them.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((organization == null) ? 0 : organization.hashCode());
        result = prime * result + ((baseCurrency == null) ? 0 : baseCurrency.hashCode());
        // This matches the unordered comparison in equals: [A, A, B] and [B, A] produce the same
        // set and therefore the same hash contribution.
        result = prime * result + ((benchmarks == null) ? 0 : asSet(benchmarks).hashCode());
        result = prime * result + ((defaultBenchmark == null) ? 0 : defaultBenchmark.hashCode());
        result = prime * result + ((riskModels == null) ? 0 : asSet(riskModels).hashCode());
        result = prime * result + ((defaultRiskModel == null) ? 0 : defaultRiskModel.hashCode());
        result = prime * result + ((frequency == null) ? 0 : frequency.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each collection's own text is placed inside literal brackets, so a benchmark list of A
        // and B prints as Benchmarks:[[A, B]].
        StringBuffer buffer = new StringBuffer();

        buffer.append("Organization: (");
        buffer.append(organization);
        buffer.append("), Base Currency: ");
        buffer.append(baseCurrency);

        buffer.append(", Benchmarks:[");
        buffer.append(benchmarks);
        buffer.append("], Default Benchmark:");
        buffer.append(defaultBenchmark);

        buffer.append(", Risk Models:[");
        buffer.append(riskModels);
        buffer.append("], Default Risk Model:");
        buffer.append(defaultRiskModel);

        buffer.append(", Frequency: ");
        buffer.append(frequency);

        return buffer.toString();
    }

    /**
     * Returns null for null input, so equals and hashCode keep null distinct from an empty
     * collection. Otherwise it returns a fresh HashSet copy and leaves the field itself untouched.
     */
    private static HashSet<String> asSet(Collection<String> values) {
        return values == null ? null : new HashSet<>(values);
    }
}
