/*
 * Extends the point-in-time request with a block of time series parameters and a skipRun flag. The
 * full constructor forwards the shared fields to the parent with null as the first argument, then
 * stores the parameter block and the flag. Subclasses add their own fields and chain equals and
 * hashCode through this class. Only the parameter block takes part in equality and hashing, so two
 * requests that differ only in skipRun compare equal.
 */
package com.teltavo.datalayer.ro;

import java.util.Objects;

/**
 * This class represents the references that are exchanged between the client and the server when requesting time series analysis tasks and
 * reports. It contains general parameters for a time series based analysis as well as the ones required for point in time analysis.
 */
public class AnalyticsTimeSeriesRO extends AnalyticsPointInTimeRO
{	
	
	private AnalyticsTimeSeriesParams timeSeriesParameters;
	/**
	 * Defaults to false with the no-argument constructor and can be changed afterwards through its
	 * setter.
	 */
	private boolean skipRun;   
	
    public AnalyticsTimeSeriesRO()
    {
        
    }
	
    public AnalyticsTimeSeriesRO(String baseCurrency, String prices, String returnsStrategy, Integer rollForwardDays,
            String portfolio, String riskModel, String benchmark, String classification, boolean skipRun, AnalyticsTimeSeriesParams timeSeriesParams)
    {
        super(null, baseCurrency, prices, returnsStrategy, rollForwardDays, portfolio, riskModel, benchmark, classification);        
        this.timeSeriesParameters = timeSeriesParams;
        this.skipRun = skipRun;
    }
    
	public AnalyticsTimeSeriesParams getTimeSeriesParameters()
	{
		return timeSeriesParameters;
	}
	
	public boolean isSkipRun() {
        return skipRun;
    }

	public void setSkipRun(boolean skipRun) {
        this.skipRun = skipRun;
    }

    //<editor-fold defaultstate="collapsed" desc="equals and hashCode">
    @Override
    public int hashCode()
    {
        // Hashes the parameter block, which AnalyticsTimeSeriesParams hashes over its nine fields,
        // and adds the parent's hash.
        return Objects.hash(timeSeriesParameters) + super.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }        
        // An exact class check, so a subclass instance never equals a plain AnalyticsTimeSeriesRO
        // with the same values.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        AnalyticsTimeSeriesRO other = (AnalyticsTimeSeriesRO) obj;        
        // Delegates to AnalyticsTimeSeriesParams.equals for the nine time series fields; a null
        // block on both sides counts as equal.
        return Objects.equals(timeSeriesParameters, other.timeSeriesParameters);
    }
    //</editor-fold>

	@Override
	public String toString()
	{
		// The dump lists the parameter block and the inherited getters, but not skipRun.
		StringBuilder builder = new StringBuilder();
		builder.append("AnalyticsTimeSeriesRO [timeSeriesParams=");
		builder.append(timeSeriesParameters);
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
		builder.append("]");
		return builder.toString();
	}
}
