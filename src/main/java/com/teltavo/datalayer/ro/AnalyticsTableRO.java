package com.teltavo.datalayer.ro;

import com.teltavo.model.task.Task;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

/**
 * This class is used to hold the references that are exchanged between the client and the server for the analytics table calculations.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnalyticsTableRO extends TeltavoResourceObject
{
	// The columns that should be displayed in the attribute exposure table
	private List<String> columns;
	
	// The actual tabular data made up of one entry per asset and one column per exposure for a single attribute.
	private List<List<Object>> results;
	
	// TODO: determine if we should do this a generic structure or a Task
	// A set of supporting analysis tasks that are also being calculated in the process of performing this analysis.
	private Set<Task> supportingAnalysisTasks;
	
	/**
	 * Set only by the message constructor; stays null for the table constructors, and NON_NULL
	 * then drops it from the JSON.
	 */
	private String message;
		
	/**
	 * No-argument constructor, leaving every field null so a deserializer can fill them through
	 * the setters.
	 */
	public AnalyticsTableRO()
	{
		
	}

	public AnalyticsTableRO(String message)
	{
		this.message = message;
	}
	
	public AnalyticsTableRO(List<String> columns, List<List<Object>> results)
	{
		this.columns = columns;
		this.results = results;
	}

	/**
	 * The task set is stored as given, not copied, so later changes by the caller show through
	 * this object.
	 */
	public AnalyticsTableRO(List<String> columns, List<List<Object>> results, Set<Task> supportAnalysisTasks)
	{
		this.columns = columns;
		this.results = results;
		this.supportingAnalysisTasks = supportAnalysisTasks;
	}

	public String getMessage()
	{
		return message;
	}

	/**
	 * Accessor for columns
	 * @return a list of strings for the names of the columns in {@link AnalyticsTableRO#getResults()}
	 */
	public List<String> getColumns()
	{
		return columns;
	}

	/**
	 * Set the columns that specify the entries that are contained in the rows in {@link AnalyticsTableRO#getResults()}
	 * 
	 * @param columns
	 */
	public void setColumns(List<String> columns)
	{
		this.columns = columns;
	}

	/**
	 * Accessor for {@link AnalyticsTableRO#results}. This may be null. It is the responsibility of the caller to ensure this value isn't null if it
	 * is important.
	 * @return a 2 dimensional list of objects representing the attribute exposures (for an individual attribute) for a set of assets
	 */
	public List<List<Object>> getResults()
	{
		return results;
	}

	/**
	 * Set {@link AnalyticsTableRO#results}
	 * @param results - a 2 dimensional list of objects.
	 */
	public void setResults(List<List<Object>> results)
	{
		this.results = results;
	}

	/**
	 * Kept out of the JSON, so the tasks travel only inside the process and never reach the
	 * client.
	 */
	@JsonIgnore
    public Set<Task> getSupportingAnalysisTasks() {		
    	return supportingAnalysisTasks;
    }

	
	public void setSupportingAnalysisTasks(Set<Task> supportAnalysisTasks) {
		this.supportingAnalysisTasks = supportAnalysisTasks;
    }

	/**
	 * This is used to add columns to the list of columns that comprise the result set.
	 * 
	 * @param columns
	 */
	public void addColumns(List<String> columns)
	{
		// Throws NullPointerException on a null argument; an empty list is accepted and changes
		// nothing.
		Preconditions.checkNotNull(columns);
		// Creates the list lazily, so a table built with null columns can still be appended to.
		if (this.columns == null)
		{
			this.columns = Lists.newArrayList();
		}
		
		// Appends in the given order and keeps duplicates; if the constructor received a
		// fixed-size or unmodifiable list, this call will throw.
		this.columns.addAll(columns);
	}
	

	
}
