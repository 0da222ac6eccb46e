/*
 * Carries the factor performance attribution settings on top of a time series request:
 * classification levels as one string, a Bayesian half-life, a risk type and a return scaling.
 * These four values are set only through the full constructor, which passes the shared fields and
 * the time series parameters to the parent, and they are read back through getters. Equality and
 * hashing first defer to the parent and then add the four fields.
 */
package com.teltavo.datalayer.ro;

import java.util.Objects;

/**
 * Factor performance attribution time series analytics references.
 */
public class AnalyticsTimeSeriesFactorPARO extends AnalyticsTimeSeriesRO
{
    private String classificationLevels;
    private Integer bayesianHalfLife;
    private String riskType;
    private String returnScaling;

    public AnalyticsTimeSeriesFactorPARO()
    {
    }

    /**
     * The no-argument constructor leaves all four fields null, while this one stores whatever the
     * caller passes, nulls included.
     */
    public AnalyticsTimeSeriesFactorPARO(String baseCurrency, String prices, String returnsStrategy, Integer rollForwardDays,
            String portfolio, String riskModel, String benchmark, String classification, String classificationLevels, Integer bayesianHalfLife, String riskType, String returnScaling, boolean skipRun, AnalyticsTimeSeriesParams timeSeriesParams)
    {
        super(baseCurrency, prices, returnsStrategy, rollForwardDays, portfolio, riskModel, benchmark, classification, skipRun, timeSeriesParams);        
        this.classificationLevels = classificationLevels;
        this.bayesianHalfLife = bayesianHalfLife;
        this.riskType = riskType;
        this.returnScaling = returnScaling;
    }

    public String getClassificationLevels()
    {
        return classificationLevels;
    }

    public Integer getBayesianHalfLife()
    {
        return bayesianHalfLife;
    }

    public String getRiskType()
    {
        return riskType;
    }

    public String getReturnScaling()
    {
        return returnScaling;
    }
    
  //<editor-fold defaultstate="collapsed" desc="equals and hashCode">
    @Override
    public int hashCode()
    {
        // The four fields are hashed together and the parent's hash is added; int addition wraps
        // on overflow, which does not matter for a hash.
        return Objects.hash(classificationLevels, bayesianHalfLife, riskType, returnScaling) + super.hashCode();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // An exact class match is required, so a parent or sibling instance with the same shared
        // fields never equals this subclass.
        if (!this.getClass().equals(obj.getClass()))
        {
            return false;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        AnalyticsTimeSeriesFactorPARO other = (AnalyticsTimeSeriesFactorPARO) obj;
        // Objects.equals counts two nulls as equal, so unset fields on both sides still match.
        return Objects.equals(classificationLevels, other.classificationLevels) && Objects.equals(bayesianHalfLife, other.bayesianHalfLife)
                && Objects.equals(riskType, other.riskType) && Objects.equals(returnScaling, other.returnScaling);
    }
    //</editor-fold>
}
