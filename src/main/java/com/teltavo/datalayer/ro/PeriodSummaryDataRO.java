package com.teltavo.datalayer.ro;

import java.util.List;
import java.util.Map;

/**
 * Summary data over the period dates: one list per data key, aligned with the dates.
 */
public class PeriodSummaryDataRO extends AbstractPeriodDataRO {

    public PeriodSummaryDataRO() {
    }

    /**
     * An alias of getData: both names reach the same inherited map, so a change through one shows
     * in the other.
     */
    public Map<String, List<Object>> getSummaryData() {
        return getData();
    }

    public void setSummaryData(Map<String, List<Object>> summaryData) {
        setData(summaryData);
    }

    @Override
    public String toString() {
        return "PeriodSummaryDataRO [periodDates=" + getPeriodDates() + ", summaryData=" + getData() + "]";
    }
}
