/*
 * Holds the inputs for one point-in-time risk report table as a mutable bean. The constructor
 * fixes the data controller, and every other value is filled in afterwards through its setter.
 * Four values start at defaults (0 roll-forward days, TOTAL returns, 0.15 alpha factor volatility,
 * 0.05 probability level), and the rest stay null until set. SimpleRATSTableParameters extends it,
 * and the transformations exercised in AnalyticsInputTransformationsTest copy request fields into
 * it, keeping these defaults when a value is absent or blank.
 */
package com.teltavo.reportgenerator.reporttable;

import com.teltavo.idatacontroller.IDataController;
import com.teltavo.timeseries.returns.AssetReturnStrategy;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * The parameters of a point-in-time risk report table. The optional values start at their defaults.
 */
public class SimpleRAPITTableParameters {

    /**
     * The only value that must be supplied, and it can't be replaced later; the getter hands back
     * the same instance, which the transformation tests check with assertSame.
     */
    private final IDataController dataController;
    /**
     * The report date; the transformations fill it from a point-in-time request's date or, for the
     * time-series subclasses, from the time-series block's end date.
     */
    private LocalDate endDate;
    /**
     * Receives a request's filterColumns list; the getter and setter pass the list reference
     * through, so later changes to that list show here too.
     */
    private List<String> ouputColumnNames;
    private String baseCurrencyName;
    private String portfolioName;
    private String benchmarkName;
    private String riskModelName;
    private String priceAttributeName;
    private String classificationName;
    private String assetIdentifier;
    private int numberOfDataRollForwardDays = 0;
    /**
     * Stays TOTAL when a request's returns strategy name is empty, as the defaults test shows.
     */
    private AssetReturnStrategy returnsStrategy = AssetReturnStrategy.TOTAL;
    private String alphaAttributeName;
    private double alphaFactorVolatility = 0.15;
    private double probabilityLevel = 0.05;

    /**
     * A fresh instance already carries all the defaults above, so the defaults test builds one as
     * its reference instead of repeating the numbers.
     */
    public SimpleRAPITTableParameters(IDataController dataController) {
        this.dataController = dataController;
    }

    public IDataController getDataController() {
        return dataController;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public List<String> getOuputColumnNames() {
        return ouputColumnNames;
    }

    public void setOuputColumnNames(List<String> ouputColumnNames) {
        this.ouputColumnNames = ouputColumnNames;
    }

    public String getBaseCurrencyName() {
        return baseCurrencyName;
    }

    public void setBaseCurrencyName(String baseCurrencyName) {
        this.baseCurrencyName = baseCurrencyName;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public String getBenchmarkName() {
        return benchmarkName;
    }

    public void setBenchmarkName(String benchmarkName) {
        this.benchmarkName = benchmarkName;
    }

    public String getRiskModelName() {
        return riskModelName;
    }

    public void setRiskModelName(String riskModelName) {
        this.riskModelName = riskModelName;
    }

    public String getPriceAttributeName() {
        return priceAttributeName;
    }

    public void setPriceAttributeName(String priceAttributeName) {
        this.priceAttributeName = priceAttributeName;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getAssetIdentifier() {
        return assetIdentifier;
    }

    public void setAssetIdentifier(String assetIdentifier) {
        this.assetIdentifier = assetIdentifier;
    }

    public int getNumberOfDataRollForwardDays() {
        return numberOfDataRollForwardDays;
    }

    public void setNumberOfDataRollForwardDays(int numberOfDataRollForwardDays) {
        this.numberOfDataRollForwardDays = numberOfDataRollForwardDays;
    }

    public AssetReturnStrategy getReturnsStrategy() {
        return returnsStrategy;
    }

    public void setReturnsStrategy(AssetReturnStrategy returnsStrategy) {
        this.returnsStrategy = returnsStrategy;
    }

    public String getAlphaAttributeName() {
        return alphaAttributeName;
    }

    public void setAlphaAttributeName(String alphaAttributeName) {
        this.alphaAttributeName = alphaAttributeName;
    }

    public double getAlphaFactorVolatility() {
        return alphaFactorVolatility;
    }

    public void setAlphaFactorVolatility(double alphaFactorVolatility) {
        this.alphaFactorVolatility = alphaFactorVolatility;
    }

    public double getProbabilityLevel() {
        return probabilityLevel;
    }

    public void setProbabilityLevel(double probabilityLevel) {
        this.probabilityLevel = probabilityLevel;
    }
}
