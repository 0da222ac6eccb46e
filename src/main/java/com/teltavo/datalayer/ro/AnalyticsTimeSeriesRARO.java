/*
 * Time series request with no fields of its own: the full constructor passes everything to the
 * parent. Equality adds an exact class check before deferring to the parent, so it never equals a
 * parent or sibling instance that carries the same values.
 */
package com.teltavo.datalayer.ro;

public class AnalyticsTimeSeriesRARO extends AnalyticsTimeSeriesRO
{
    public AnalyticsTimeSeriesRARO()
    {
    }
    
    public AnalyticsTimeSeriesRARO(String baseCurrency, String prices, String returnsStrategy, Integer rollForwardDays,
            String portfolio, String riskModel, String benchmark, String classification, boolean skipRun, AnalyticsTimeSeriesParams timeSeriesParams)
    {
        super(baseCurrency, prices, returnsStrategy, rollForwardDays, portfolio, riskModel, benchmark, classification, skipRun, timeSeriesParams);        
    }

    /**
     * The hash is exactly the parent's, which matches equals because this class compares no extra
     * fields.
     */
    @Override
    public int hashCode()
    {
        // Nothing here: super adds enough entropy
        return super.hashCode();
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
        if (!this.getClass().equals(obj.getClass()))
        {
            return false;
        }        
        // Nothing here: super is more than enough
        return super.equals(obj);
    }    
}
