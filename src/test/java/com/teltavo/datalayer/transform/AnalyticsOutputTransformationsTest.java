/*
 * Checks that the report-table transformation copies a table's column names and rows into an
 * AnalyticsTableRO. It also turns the table's lookup results into a sorted list of supporting
 * tasks with no repeats, and keeps that list out of the JSON form. The table helper wraps two
 * fixed rows, one with a null cell, in an anonymous IReportTable. Any lookup list can be attached
 * to those rows, including null.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavo.attribution.jobs.task.AnalysisTaskLookupResult;
import com.teltavo.datalayer.ro.AnalyticsTableRO;
import com.teltavo.model.task.Task;
import com.teltavo.model.task.TaskInstance;
import com.teltavo.model.task.TaskType;
import com.teltavo.reportgenerator.reporttable.IReportTable;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class AnalyticsOutputTransformationsTest {

    /** A finished table as the report engine hands it in. */
    private static IReportTable table(List<AnalysisTaskLookupResult> lookupResults) {
        // Each row is a lambda, so IReportTable.Row has one abstract method, which returns the
        // row's cells. The null cell in the second row checks that null values reach the RO's
        // results unchanged.
        List<IReportTable.Row> rows = Arrays.asList(() -> Arrays.asList("IBM", 0.25), () -> Arrays.asList("HPQ", null));
        return new IReportTable() {
            @Override
            public List<String> getColumnNames() {
                return Arrays.asList("Asset", "Risk");
            }

            @Override
            public List<AnalysisTaskLookupResult> getLookupResults() {
                return lookupResults;
            }

            @Override
            public Iterator<Row> iterator() {
                return rows.iterator();
            }
        };
    }

    private static AnalysisTaskLookupResult lookup(String taskName) {
        // The task name is also used as the instance name, which lets the assertions read names
        // back from the supporting tasks. The timestamp is the current time and nothing checks it.
        return new AnalysisTaskLookupResult(new TaskInstance(new Task(taskName, null, TaskType.ANALYSIS), new DateTime(), taskName));
    }

    @Test
    public void reportTableBecomesAnAnalyticsTableWithItsSupportingTasks() throws Exception {
        AnalyticsTableRO ro = AnalyticsOutputTransformations.IReportTabletoROv1
                .transform(table(Arrays.asList(lookup("risk"), lookup("exposure"), lookup("risk"))));
        assertEquals(Arrays.asList("Asset", "Risk"), ro.getColumns());
        assertEquals(Arrays.asList(Arrays.asList("IBM", 0.25), Arrays.asList("HPQ", null)), ro.getResults());
        // Sorted by name, the repeated task once.
        List<String> taskNames = new ArrayList<>();
        ro.getSupportingAnalysisTasks().forEach(task -> taskNames.add(task.getName()));
        assertEquals(Arrays.asList("exposure", "risk"), taskNames);

        String json = new ObjectMapper().writeValueAsString(ro);
        // The supporting tasks must stay out of the JSON. The read-back below therefore compares
        // only columns and results, and the whole JSON string is the failure message.
        assertFalse(json, json.contains("supportingAnalysisTasks"));
        AnalyticsTableRO back = new ObjectMapper().readValue(json, AnalyticsTableRO.class);
        assertEquals(ro.getColumns(), back.getColumns());
        assertEquals(ro.getResults(), back.getResults());

        // A null lookup list must give an empty task collection, not null or an exception.
        assertTrue(AnalyticsOutputTransformations.IReportTabletoROv1.transform(table(null)).getSupportingAnalysisTasks().isEmpty());
    }
}
