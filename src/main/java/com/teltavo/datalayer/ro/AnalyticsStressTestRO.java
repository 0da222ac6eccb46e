/*
 * Extends the point-in-time request with two sets of stress test parameters, historical and
 * shocking factor, plus a skipRun flag. The constructor goes through the nine-argument parent
 * constructor, so filter columns start empty, the alpha attribute null, volatility 0.15 and
 * probability 0.05. equals and hashCode add both sets to the parent's fields. Because the parent
 * checks getClass, an instance never equals an AnalyticsStressTestAssetContributionsRO, even when
 * the fields match.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * The Stress Test parameters, historical and shocking factor
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AnalyticsStressTestRO extends AnalyticsPointInTimeRO {

    private Set<AnalyticsHistoricalStressTestParams> historicalStressTestingParameters;

    private Set<AnalyticsShockingFactorStressTestParams> shockingFactorStressTestingParameters;

    /**
     * Not part of equals, hashCode or toString, so two requests that differ only in skipRun are
     * equal.
     */
    private boolean skipRun;

    public AnalyticsStressTestRO() {
        super();
    }

    public AnalyticsStressTestRO(
            LocalDate date,
            String baseCurrency,
            String prices,
            String returnsStrategy,
            Integer rollForwardDays,
            String portfolio,
            String riskModel,
            String benchmark,
            String classification,
            boolean skipRun,
            Set<AnalyticsHistoricalStressTestParams> historicalStressTestParams,
            Set<AnalyticsShockingFactorStressTestParams> shockingFactorStressTestParams
    ) {
        
        super(date,baseCurrency,prices,returnsStrategy,rollForwardDays,portfolio,riskModel,benchmark,classification);
        // Both sets are stored as given and may be null. Set equality then depends on the element
        // classes' own equals and hashCode.
        this.historicalStressTestingParameters = historicalStressTestParams;
        this.shockingFactorStressTestingParameters = shockingFactorStressTestParams;
        this.skipRun = skipRun;
    }

    public boolean isSkipRun() {
        return skipRun;
    }

    public void setSkipRun(boolean skipRun) {
        this.skipRun = skipRun;
    }

    public Set<AnalyticsHistoricalStressTestParams> getHistoricalStressTestingParameters() {
        return historicalStressTestingParameters;
    }

    public void setHistoricalStressTestingParameters(
            Set<AnalyticsHistoricalStressTestParams> historicalStressTestingParameters) {
        this.historicalStressTestingParameters = historicalStressTestingParameters;
    }

    public Set<AnalyticsShockingFactorStressTestParams> getShockingFactorStressTestingParameters() {
        return shockingFactorStressTestingParameters;
    }

    public void setShockingFactorStressTestingParameters(
            Set<AnalyticsShockingFactorStressTestParams> shockingFactorStressTestingParameters) {
        this.shockingFactorStressTestingParameters = shockingFactorStressTestingParameters;
    }

    @Override
    public int hashCode() {
        // Sum of the parent hash and the hash of both sets. A set's hash is the sum of its
        // elements' hashes, so element order plays no part.
        return super.hashCode() + Objects.hash(historicalStressTestingParameters, shockingFactorStressTestingParameters);
    }

    @Override
    public boolean equals(Object obj) {
        
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }
        
        AnalyticsStressTestRO other = (AnalyticsStressTestRO) obj;
        
        // Two sets are equal when they hold the same elements, so {A, B} equals {B, A}; a null set
        // equals only a null set.
        return Objects.equals(historicalStressTestingParameters, other.historicalStressTestingParameters) &&
                Objects.equals(shockingFactorStressTestingParameters, other.shockingFactorStressTestingParameters);
    }

    @Override
    public String toString() {
        // Lists the two sets and the parent fields through their getters, but leaves out skipRun,
        // filterColumns and the alpha settings.
        return "AnalyticsStressTestRO [historicalStressTestParams=" + historicalStressTestingParameters
                + ", shockingFactorStressTestParams=" + shockingFactorStressTestingParameters +
        ", getDate()=" + getDate() + ", getBaseCurrencyCode()=" + getBaseCurrencyCode() +
        ", getPriceAttributeName()=" + getPriceAttributeName() + ", getReturnsStrategyName()=" + getReturnsStrategyName() + ", getPortfolioName()=" + getPortfolioName() +
        ", getRiskModelName()=" + getRiskModelName() + ", getBenchmarkName()=" + getBenchmarkName() + ", getNumberOfDataRollForwardDays()=" +
        getNumberOfDataRollForwardDays()
        + ", getClassificationName()=" + getClassificationName() + ", getAssetIdentifier()=" + getAssetIdentifier() + "]";
    }
}
