package com.teltavo.reportgenerator.reporttable;

import com.teltavo.attribution.jobs.task.AnalysisTaskLookupResult;

import java.util.List;

/**
 * A finished report table, handed in by the report engine; it iterates over its rows in order.
 */
public interface IReportTable extends Iterable<IReportTable.Row> {

    List<String> getColumnNames();

    /**
     * The analysis tasks that the table was computed from; may be null.
     */
    List<AnalysisTaskLookupResult> getLookupResults();

    /**
     * One row: a value for each column.
     */
    interface Row {

        /**
         * Holds one value for each column, so its size is expected to match getColumnNames.
         */
        List<Object> getValues();
    }
}
