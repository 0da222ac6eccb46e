/*
 * Extends the risk time-series table parameters with four settings for a factor attribution table:
 * a risk type, a return scaling, a classification level and a Bayesian half-life. All four are
 * mutable. Each starts unset except the half-life, which starts at 0. The data controller is
 * passed straight to the superclass constructor.
 */
package com.teltavo.reportgenerator.reporttable;

import com.teltavo.analytics.ReturnScalingType;
import com.teltavo.analytics.RiskType;
import com.teltavo.idatacontroller.IDataController;

/**
 * The parameters of a factor performance-attribution report table: those of a risk time series,
 * plus risk type, return scaling, classification level and Bayesian half-life.
 */
public class SimpleFBPATableParamters extends SimpleRATSTableParameters implements IFactorPAParameters {

    /**
     * Null until setRiskType is called, and the same holds for the return scaling and the
     * classification level.
     */
    private RiskType riskType;
    private ReturnScalingType returnScaling;
    private String classificationLevel;
    /**
     * The setter takes any int, including zero or negative values, without checks.
     */
    private int bayesianHalfLife = 0;

    public SimpleFBPATableParamters(IDataController dataController) {
        super(dataController);
    }

    public RiskType getRiskType() {
        return riskType;
    }

    public void setRiskType(RiskType riskType) {
        this.riskType = riskType;
    }

    public ReturnScalingType getReturnScaling() {
        return returnScaling;
    }

    public void setReturnScaling(ReturnScalingType returnScaling) {
        this.returnScaling = returnScaling;
    }

    public String getClassificationLevel() {
        return classificationLevel;
    }

    public void setClassificationLevel(String classificationLevel) {
        this.classificationLevel = classificationLevel;
    }

    public int getBayesianHalfLife() {
        return bayesianHalfLife;
    }

    public void setBayesianHalfLife(int bayesianHalfLife) {
        this.bayesianHalfLife = bayesianHalfLife;
    }
}
