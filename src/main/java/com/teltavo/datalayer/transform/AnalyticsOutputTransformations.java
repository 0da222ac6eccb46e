/*
 * Converts a finished report table into an AnalyticsTableRO holding its column names, one value
 * list per row in iteration order, and the tasks behind its supporting analysis lookups. The
 * transformer is a shared stateless constant that reads the table directly, so it expects a
 * non-null table.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.attribution.jobs.task.AnalysisTaskLookupResult;
import com.teltavo.datalayer.ro.AnalyticsTableRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.Task;
import com.teltavo.reportgenerator.reporttable.IReportTable;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AnalyticsOutputTransformations {	 
	private AnalyticsOutputTransformations() {
	    // Prevent instantiation.
	  }
	// Transformer to convert IReportTable to AnalyticsTableRO
	public static final Transformer<IReportTable, AnalyticsTableRO> IReportTabletoROv1 = new Transformer<IReportTable, AnalyticsTableRO>() {
		             @Override
		             public AnalyticsTableRO transform(IReportTable input) {
		            	 // Rows are drained from the table's iterator, so that iterator is used up
		            	 // here.
		            	 return new AnalyticsTableRO(input.getColumnNames(), getRowData(input.iterator()), getSupportingAnalysisTasksLinks(input.getLookupResults()));
		             }
		         };

	// Utility function to get row data in transformer.
	private static List<List<Object>> getRowData(Iterator<IReportTable.Row> rows) {
		             List<List<Object>> results = Lists.newArrayList();
		             while (rows.hasNext()) {
		                 results.add(rows.next().getValues());
		             }

		             return results;
		         }
	
	// Utility function to get Links to supporting analysis tasks.
	private static Set<Task> getSupportingAnalysisTasksLinks(List<AnalysisTaskLookupResult> supportingAnalysisTasks) {
		 // A TreeSet with natural ordering, so tasks come out sorted and a task comparing equal to
		 // one already added is dropped; a null lookup list gives an empty set.
		 Set<Task> tasks = Sets.newTreeSet();
	     if (supportingAnalysisTasks != null) {
	         for(AnalysisTaskLookupResult lookupResult : supportingAnalysisTasks) {
	        	 tasks.add(lookupResult.getActualTask().getTask());
	        	 }
	         }
	     return tasks;
	 }

}
