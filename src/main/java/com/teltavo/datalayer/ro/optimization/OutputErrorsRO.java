/*
 * Carries one string per output step of an optimization: saving the final portfolio, trade list,
 * task, detailed output and workspace, and processing the trade-analytics summary. Each value is
 * set through the constructor or a setter and read back unchanged, and Jackson drops any field
 * left null from the JSON. equals and hashCode compare all six strings and nothing from the base
 * class.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * OutputErrorsRO stores errors which may have occurred while producing
 * the outputs of an optimization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OutputErrorsRO extends TeltavoResourceObject {

    private String saveFinalPortfolio;
    
    private String saveTradeList;
    
    private String saveOptimizationTask;
    
    private String saveDetailedOutput;
    
    private String saveWorkspace;
    
	private String processTradeAnalyticsSummary;
    
    /**
     * Arguments go through the setters, which assign them directly, so any of them may be null.
     */
    public OutputErrorsRO(String saveFinalPortfolio, String saveTradeList, 
                          String saveOptimizationTask, String saveDetailedOutput,
                          String saveWorkspace, String processTradeAnalyticsSummary) {
        setSaveFinalPortfolio(saveFinalPortfolio);
        setSaveTradeList(saveTradeList);
        setSaveOptimizationTask(saveOptimizationTask);
        setSaveDetailedOutput(saveDetailedOutput);
        setSaveWorkspace(saveWorkspace);
        setProcessTradeAnalyticsSummary(processTradeAnalyticsSummary);
    }
    
    /**
     * Leaves all six fields null, so an instance built this way serializes with none of them
     * present.
     */
    public OutputErrorsRO() { }

    public String getSaveFinalPortfolio() {
        return saveFinalPortfolio;
    }

    public void setSaveFinalPortfolio(String saveFinalPortfolio) {
        this.saveFinalPortfolio = saveFinalPortfolio;
    }

    public String getSaveTradeList() {
        return saveTradeList;
    }

    public void setSaveTradeList(String saveTradeList) {
        this.saveTradeList = saveTradeList;
    }

    public String getSaveOptimizationTask() {
        return saveOptimizationTask;
    }

    public void setSaveOptimizationTask(String saveOptimizationTask) {
        this.saveOptimizationTask = saveOptimizationTask;
    }

    public String getSaveDetailedOutput() {
        return saveDetailedOutput;
    }

    public void setSaveDetailedOutput(String saveDetailedOutput) {
        this.saveDetailedOutput = saveDetailedOutput;
    }

    public String getSaveWorkspace() {
        return saveWorkspace;
    }

    public void setSaveWorkspace(String saveWorkspace) {
        this.saveWorkspace = saveWorkspace;
    }
    
    public String getProcessTradeAnalyticsSummary() {
        return this.processTradeAnalyticsSummary;
    }

    public void setProcessTradeAnalyticsSummary(String processTradeAnalyticsSummary) {
        this.processTradeAnalyticsSummary = processTradeAnalyticsSummary;
    }

    @Override
    public String toString() {
        // The value from getSaveDetailedOutput is printed under the label returnDetailedOutput, so
        // searches in log output must use that label.
        return String.format("OutputErrorsRO [ saveFinalPortfolio=%s, saveTradeList=%s, saveOptimizationTask=%s, returnDetailedOutput=%s, saveWorkspace=%s, processTradeAnalyticsSummary=%s ]", 
                              getSaveFinalPortfolio(), getSaveTradeList(), getSaveOptimizationTask(), getSaveDetailedOutput(), getSaveWorkspace(), getProcessTradeAnalyticsSummary());
    }

    @Override
    public int hashCode() {
        // Uses the same six getters as equals, which keeps equal objects at equal hash codes;
        // base-class links are not included in either.
        return new HashCodeBuilder(17, 53).append(getSaveFinalPortfolio())
                                          .append(getSaveTradeList())
                                          .append(getSaveOptimizationTask())
                                          .append(getSaveDetailedOutput())
                                          .append(getSaveWorkspace())
                                          .append(getProcessTradeAnalyticsSummary())
                                          .toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        
        if (obj == this)
            return true;
        
        // Exact class match, so a subclass instance never equals an OutputErrorsRO even when all
        // six strings agree.
        if (obj.getClass() != getClass()) 
            return false;

        if (obj instanceof OutputErrorsRO) {
            OutputErrorsRO rd = (OutputErrorsRO) obj;

            // Each pair is compared with equals, treating two nulls as equal. For example, both
            // saveWorkspace null with every other field matching gives true.
            return new EqualsBuilder().append(getSaveFinalPortfolio(), rd.getSaveFinalPortfolio())
                                      .append(getSaveTradeList(), rd.getSaveTradeList())
                                      .append(getSaveOptimizationTask(), rd.getSaveOptimizationTask())
                                      .append(getSaveDetailedOutput(), rd.getSaveDetailedOutput())
                                      .append(getSaveWorkspace(), rd.getSaveWorkspace())
                                      .append(getProcessTradeAnalyticsSummary(), rd.getProcessTradeAnalyticsSummary())
                                      .isEquals();
        
        }
        
        return false;
    }
    
}
