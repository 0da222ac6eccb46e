/*
 * Pairs a factor name with a change value as a plain value object, serialized to JSON with null
 * fields left out. equals and hashCode use both fields, so two instances with the same name and
 * value count as one entry in a Set.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * The Shocking Factor Stress Test Parameters 
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AnalyticsShockingFactorStressTestParams {

    /**
     * Unlike its siblings this class does not extend TeltavoResourceObject. Instances are kept in
     * Sets, so equals and hashCode decide which ones count as duplicates.
     */
    private String factorName;
    private Double factorChangeValue;
    
    public AnalyticsShockingFactorStressTestParams(){}

    public AnalyticsShockingFactorStressTestParams(String factorName, Double factorChangeValue) {
        this.factorName = factorName;
        this.factorChangeValue = factorChangeValue;
    }

    public String getFactorName() {
        return factorName;
    }

    /**
     * Changing either field of an instance already in a hash-based Set changes its hash. The Set
     * may then fail to find or remove that instance.
     */
    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public Double getFactorChangeValue() {
        return factorChangeValue;
    }

    public void setFactorChangeValue(Double factorChangeValue) {
        this.factorChangeValue = factorChangeValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(factorName, factorChangeValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AnalyticsShockingFactorStressTestParams other = (AnalyticsShockingFactorStressTestParams) obj;
        // Double values compare with Double.equals, so 0.0 and -0.0 are unequal while two NaN
        // values are equal. A null value equals only null.
        return Objects.equals(factorName, other.factorName) && Objects.equals(factorChangeValue, other.factorChangeValue);
    }

    @Override
    public String toString() {
        return "AnalyticsShockingFactorStressTestParams [factorName=" + factorName + ", factorChangeValue=" + factorChangeValue + "]";
    }

}
