/*
 * Extends the point-in-time request with a set of shocking factor parameters and a skipRun flag.
 * Its constructor goes through the nine-argument parent constructor. The result therefore has an
 * empty filter list, a null alpha attribute, volatility 0.15 and probability 0.05.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * The Stress Test Asset Contributions parameters
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AnalyticsStressTestAssetContributionsRO extends AnalyticsPointInTimeRO {

    private Set<AnalyticsShockingFactorStressTestParams> shockingFactorStressTestingParameters;

    /**
     * skipRun takes part in neither equals nor hashCode, so two requests that differ only in this
     * flag compare equal.
     */
    private boolean skipRun;
    
    public AnalyticsStressTestAssetContributionsRO() {
        super();
    }

    public AnalyticsStressTestAssetContributionsRO(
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
            Set<AnalyticsShockingFactorStressTestParams> shockingFactorStressTestParams
    ) {
        
        super(
                date,
                baseCurrency,
                prices,
                returnsStrategy,
                rollForwardDays,
                portfolio,
                riskModel,
                benchmark,
                classification
        );
        
        // The set is stored as given and may be null; a null set is left out of JSON.
        this.shockingFactorStressTestingParameters = shockingFactorStressTestParams;
        this.skipRun = skipRun;
    }

    public boolean isSkipRun() {
        return skipRun;
    }

    public void setSkipRun(boolean skipRun) {
        this.skipRun = skipRun;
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
        // Adds the parent hash to the hash of the set. int addition wraps on overflow, so the
        // result stays consistent with equals.
        return super.hashCode() + Objects.hash(shockingFactorStressTestingParameters);
    }

    @Override
    public boolean equals(Object obj) {
        
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }

        // super.equals has already compared classes, so this check passes whenever it is reached.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        AnalyticsStressTestAssetContributionsRO other = (AnalyticsStressTestAssetContributionsRO) obj;
         
        return Objects.equals(shockingFactorStressTestingParameters, other.shockingFactorStressTestingParameters);
    }

}
