/*
 * Performance attribution request that adds a list of classification levels, a return scaling and
 * a flag for reporting the currency effect to the time series request. The full constructor passes
 * the shared fields and time series parameters to the parent and stores the three extra values.
 * Return scaling and the currency flag have setters, the levels only a getter. Equality defers to
 * the parent after null, identity and exact class checks and then compares the three fields;
 * hashCode adds their hash to the parent's.
 */
package com.teltavo.datalayer.ro;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

/**
 * Performance attribution time series analytics references.
 */
public class AnalyticsTimeSeriesReturnsPARO extends AnalyticsTimeSeriesRO
{
	/**
	 * Starts as an empty list, so the no-argument constructor yields a non-null list. The full
	 * constructor replaces it with the caller's list, kept by reference and possibly null.
	 */
	private List<String> classificationLevels = Lists.newArrayList();
	private String returnScaling;
	private boolean reportCurrencyEffect;

	public AnalyticsTimeSeriesReturnsPARO()
	{
	}

	public AnalyticsTimeSeriesReturnsPARO(String baseCurrency, String prices, String returnsStrategy, Integer rollForwardDays,
	        String portfolio, String riskModel, String benchmark, String classification, List<String> classificationLevels, String returnScaling, boolean skipRun, boolean reportCurrencyEffect, AnalyticsTimeSeriesParams timeSeriesParams)
	{
		super(baseCurrency, prices, returnsStrategy, rollForwardDays, portfolio, riskModel, benchmark, classification, skipRun, timeSeriesParams);
		this.classificationLevels = classificationLevels;
		this.returnScaling = returnScaling;
		this.reportCurrencyEffect = reportCurrencyEffect;
	}

	public String getReturnScaling()
	{
		return returnScaling;
	}

	public void setReturnScaling(String returnScaling)
	{
		this.returnScaling = returnScaling;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it also changes this object's
	 * equality and hash.
	 */
	public List<String> getClassificationLevels()
	{
		return classificationLevels;
	}

	public void setReportCurrencyEffect(boolean reportCurrencyEffect)
    {
        this.reportCurrencyEffect = reportCurrencyEffect;
    }
    
    public boolean isReportCurrencyEffect()
    {
        return reportCurrencyEffect;
    }

	// <editor-fold defaultstate="collapsed" desc="equals and hashCode">
	@Override
	public int hashCode()
	{
		// The list hash depends on its elements and their order, so reordering the levels changes
		// the hash.
		return Objects.hash(classificationLevels, returnScaling, reportCurrencyEffect) + super.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (this == obj)
		{
			return true;
		}
		if (!this.getClass().equals(obj.getClass()))
		{
			return false;
		}
		if (!super.equals(obj))
		{
			return false;
		}
		AnalyticsTimeSeriesReturnsPARO other = (AnalyticsTimeSeriesReturnsPARO) obj;
		// Objects.equals boxes the boolean on both sides; the lists compare element by element in
		// order.
		return Objects.equals(classificationLevels, other.classificationLevels) && Objects.equals(returnScaling, other.returnScaling) && Objects.equals(reportCurrencyEffect, other.reportCurrencyEffect);
	}

	// </editor-fold>

	@Override
	public String toString()
	{
		// The dump includes super.toString(), which already lists the time series parameters and
		// the point-in-time getters, so several values appear twice. It also embeds hashCode(),
		// which is computed again on each call.
		StringBuilder builder = new StringBuilder();
		builder.append("AnalyticsTimeSeriesReturnsPARO [classificationLevels=");
		builder.append(classificationLevels);
		builder.append(", returnScaling=");
		builder.append(returnScaling);
		builder.append(", getReportCurrencyEffect()=");
		builder.append(isReportCurrencyEffect());
		builder.append(", getTimeSeriesParameters()=");
		builder.append(getTimeSeriesParameters());
		builder.append(", hashCode()=");
		builder.append(hashCode());
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append(", getDate()=");
		builder.append(getDate());
		builder.append(", getBaseCurrencyCode()=");
		builder.append(getBaseCurrencyCode());
		builder.append(", getPriceAttributeName()=");
		builder.append(getPriceAttributeName());
		builder.append(", getReturnsStrategyName()=");
		builder.append(getReturnsStrategyName());
		builder.append(", getPortfolioName()=");
		builder.append(getPortfolioName());
		builder.append(", getRiskModelName()=");
		builder.append(getRiskModelName());
		builder.append(", getBenchmarkName()=");
		builder.append(getBenchmarkName());
		builder.append(", getNumberOfDataRollForwardDays()=");
		builder.append(getNumberOfDataRollForwardDays());
		builder.append(", getClassificationName()=");
		builder.append(getClassificationName());
		builder.append(", getLinks()=");
		builder.append(getLinks());
		builder.append(", getId()=");
		builder.append(getId());
		builder.append(", hasLinks()=");
		builder.append(hasLinks());
		builder.append(", getClass()=");
		builder.append(getClass());
		builder.append("]");
		return builder.toString();
	}

	
	
}
