/*
 * Describes one point-in-time analytics request: a date, names for currency, prices, returns
 * strategy, portfolio, risk model, benchmark and classification, a roll-forward day count, filter
 * columns, an asset identifier and alpha settings. The nine- and ten-argument constructors chain
 * into the thirteen-argument one. Along the way they fill in an empty filter list, a null alpha
 * attribute and default volatility and probability, while the no-arg constructor leaves those
 * three null. equals, hashCode and toString each cover all fourteen fields. The two stress test
 * subclasses fold this class's equals and hashCode into their own.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * Null fields are left out of JSON. An object built with the no-arg constructor therefore writes
 * only its filter list until other fields are set.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AnalyticsPointInTimeRO extends TeltavoResourceObject {
    
    /**
     * These defaults are applied only through the ten- and nine-argument constructors: 0.15 for
     * alphaFactorVolatility and 0.05 for probabilityLevel. The no-arg and thirteen-argument
     * constructors do not apply them.
     */
    private static final Double DEFAULT_VOLATILITY = 0.15;
    private static final Double DEFAULT_PROBABILITY = 0.05;
    
    private LocalDate date;
    private String baseCurrencyCode;
    private String priceAttributeName;
    private String returnsStrategyName;
    private Integer numberOfDataRollForwardDays;
    private String portfolioName;
    private String riskModelName;
    private String benchmarkName;
    private String classificationName;

    /**
     * No constructor sets this field; only setAssetIdentifier does. It stays null otherwise, yet
     * it still takes part in equals and hashCode.
     */
    private String assetIdentifier;
    private List<String> filterColumns;
    private String alphaAttributeName;
    private Double alphaFactorVolatility;
    private Double probabilityLevel;
    
    /**
     * Starts filterColumns as an empty list so it is non-null from the start. Every other field
     * stays null, including the volatility and probability.
     */
    public AnalyticsPointInTimeRO() {
        this.filterColumns = Lists.newArrayList();
    }
    
    public AnalyticsPointInTimeRO(
            LocalDate date,
            String baseCurrencyCode,
            String priceAttributeName,
            String returnsStrategyName,
            Integer numberOfDataRollForwardDays,
            String portfolioName, 
            String riskModelName,
            String benchmarkName,
            String classificationName,
            List<String> filterColumns,
            String alphaAttributeName, 
            Double alphaFactorVolatility,
            Double probabilityLevel
    ) {
        this.date = date;
        this.baseCurrencyCode = baseCurrencyCode;
        this.priceAttributeName = priceAttributeName;
        this.returnsStrategyName = returnsStrategyName;
        this.numberOfDataRollForwardDays = numberOfDataRollForwardDays;
        this.portfolioName = portfolioName;
        this.riskModelName = riskModelName;
        this.benchmarkName = benchmarkName;
        this.classificationName = classificationName;
        // A null list is replaced by a new empty one, so passing null and passing an empty list
        // produce equal objects.
        this.filterColumns = filterColumns != null ? filterColumns : Lists.newArrayList();
        this.alphaAttributeName = alphaAttributeName;
        this.alphaFactorVolatility = alphaFactorVolatility;
        this.probabilityLevel = probabilityLevel;
    }
    
    public AnalyticsPointInTimeRO(
            LocalDate date,
            String baseCurrencyCode,
            String priceAttributeName,
            String returnsStrategyName,
            Integer numberOfDataRollForwardDays,
            String portfolioName, 
            String riskModelName,
            String benchmarkName,
            String classificationName,
            List<String> filterColumns
    ) {
        // Trace: a call with filterColumns ["sector"] yields alphaAttributeName null,
        // alphaFactorVolatility 0.15 and probabilityLevel 0.05.
        this(
                date,
                baseCurrencyCode,
                priceAttributeName,
                returnsStrategyName,
                numberOfDataRollForwardDays,
                portfolioName,
                riskModelName,
                benchmarkName,
                classificationName,
                filterColumns,
                null,
                DEFAULT_VOLATILITY,
                DEFAULT_PROBABILITY
         );
    }
    
    public AnalyticsPointInTimeRO(
            LocalDate date,
            String baseCurrencyCode,
            String priceAttributeName,
            String returnsStrategyName,
            Integer numberOfDataRollForwardDays,
            String portfolioName, 
            String riskModelName,
            String benchmarkName,
            String classificationName
    ) {
        // Passes a fresh empty list on through the ten-argument constructor. The result has no
        // filter columns, a null alpha attribute and the default volatility and probability.
        this(
                date,
                baseCurrencyCode,
                priceAttributeName,
                returnsStrategyName,
                numberOfDataRollForwardDays,
                portfolioName,
                riskModelName,
                benchmarkName,
                classificationName,
                Lists.newArrayList()
         );
    }

    /**
     * The date accessors use the project's LocalDate converters for JSON; the other fields use
     * Jackson's defaults.
     */
    @JsonSerialize(using = LocalDateSerializer.class)
    public LocalDate getDate() {
        return date;
    }

    @JsonDeserialize(using = LocalDateDeserializer.class)
    public void setDate(LocalDate date) {
        this.date = date;
    }

    @Override
    public int hashCode() {
        // Hashes all fourteen fields but not the superclass state. This stays consistent with
        // equals: objects that are equal pass every field check, so their hashes match.
        // filterColumns is hashed by content, so changing the list changes the hash.
        return Objects.hash(
                benchmarkName,
                date,
                portfolioName,
                riskModelName,
                
                baseCurrencyCode,
                priceAttributeName,
                returnsStrategyName,
                numberOfDataRollForwardDays,
                
                classificationName,
                assetIdentifier,
                filterColumns,
                
                alphaAttributeName,
                alphaFactorVolatility,
                probabilityLevel
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // super.equals is checked first and no null test is made here. The getClass call on obj
        // below runs only after super.equals has returned true.
        if (!super.equals(obj)) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        AnalyticsPointInTimeRO other = (AnalyticsPointInTimeRO) obj;

        // Boxed Double and Integer fields compare with equals, so 0.15 equals 0.15 but a null
        // alphaFactorVolatility differs from 0.15. filterColumns compares by content and by order,
        // so ["a","b"] differs from ["b","a"].
        return Objects.equals(benchmarkName, other.benchmarkName) &&
        Objects.equals(date, other.date) &&
        Objects.equals(portfolioName, other.portfolioName) &&
        Objects.equals(riskModelName, other.riskModelName) &&
        
        Objects.equals(baseCurrencyCode, other.baseCurrencyCode) &&
        Objects.equals(priceAttributeName, other.priceAttributeName) &&
        Objects.equals(returnsStrategyName, other.returnsStrategyName) &&
        Objects.equals(numberOfDataRollForwardDays, other.numberOfDataRollForwardDays) &&

        Objects.equals(classificationName, other.classificationName) &&
        Objects.equals(assetIdentifier, other.assetIdentifier) &&
        Objects.equals(filterColumns, other.filterColumns) &&
        
        Objects.equals(alphaAttributeName, other.alphaAttributeName) &&
        Objects.equals(alphaFactorVolatility, other.alphaFactorVolatility) &&
        Objects.equals(probabilityLevel, other.probabilityLevel);
    }

    @Override
    public String toString() {
        // Labels benchmarkName as benchmark in the text.
        return "AnalyticsPointInTimeRO [date=" + date + ", baseCurrencyCode=" + baseCurrencyCode +
        ", priceAttributeName=" + priceAttributeName + ", returnsStrategyName=" + returnsStrategyName +
        ", numberOfDataRollForwardDays=" + numberOfDataRollForwardDays +
        ", portfolioName=" + portfolioName + ", riskModelName=" + riskModelName + ", benchmark=" + benchmarkName +
        ", classificationName=" + classificationName + ", assetIdentifier=" + assetIdentifier +
        ", filterColumns=" + filterColumns +
        ", alphaAttributeName=" + alphaAttributeName + ", alphaFactorVolatility=" + alphaFactorVolatility +
        ", probabilityLevel=" + probabilityLevel + "]";
    }

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    public void setBaseCurrencyCode(String baseCurrencyCode) {
        this.baseCurrencyCode = baseCurrencyCode;
    }

    public String getPriceAttributeName() {
        return priceAttributeName;
    }

    public void setPriceAttributeName(String priceAttributeName) {
        this.priceAttributeName = priceAttributeName;
    }

    public String getReturnsStrategyName() {
        return returnsStrategyName;
    }

    public void setReturnsStrategyName(String returnsStrategyName) {
        this.returnsStrategyName = returnsStrategyName;
    }

    public Integer getNumberOfDataRollForwardDays() {
        return numberOfDataRollForwardDays;
    }

    public void setNumberOfDataRollForwardDays(Integer numberOfDataRollForwardDays) {
        this.numberOfDataRollForwardDays = numberOfDataRollForwardDays;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public String getRiskModelName() {
        return riskModelName;
    }

    public void setRiskModelName(String riskModelName) {
        this.riskModelName = riskModelName;
    }

    public String getBenchmarkName() {
        return benchmarkName;
    }

    public void setBenchmarkName(String benchmarkName) {
        this.benchmarkName = benchmarkName;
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

    /**
     * Returns the stored list itself. Changes made through it alter this object's equals and
     * hashCode.
     */
    public List<String> getFilterColumns() {
        return filterColumns;
    }

    /**
     * Stores the list as given, null included. After setFilterColumns(null) the non-null list set
     * up by the constructors no longer holds.
     */
    public void setFilterColumns(List<String> filterColumns) {
        this.filterColumns = filterColumns;
    }

    public String getAlphaAttributeName() {
        return alphaAttributeName;
    }

    public void setAlphaAttributeName(String alphaAttributeName) {
        this.alphaAttributeName = alphaAttributeName;
    }

    public Double getAlphaFactorVolatility() {
        return alphaFactorVolatility;
    }

    public void setAlphaFactorVolatility(Double alphaFactorVolatility) {
        this.alphaFactorVolatility = alphaFactorVolatility;
    }

    public Double getProbabilityLevel() {
        return probabilityLevel;
    }

    public void setProbabilityLevel(Double probabilityLevel) {
        this.probabilityLevel = probabilityLevel;
    }
}
