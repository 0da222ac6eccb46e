/*
 * Holds the output settings of an optimization request as a mutable bean. Every field is a
 * nullable reference type, so any option can be left unset, and the Jackson NON_NULL setting drops
 * unset fields on serialization. An instance is filled either by the ten-argument constructor or
 * by the empty constructor followed by setters, in any order. equals and hashCode both cover all
 * ten fields, so instances compare and hash by value.
 */
package com.teltavo.datalayer.ro.optimization;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OutputOptionsRO {

    /**
     * Wrapper Booleans are used instead of primitives so that null can mean "not specified" rather
     * than defaulting to false.
     */
    private Boolean returnDetailedOutput;
    /**
     * Despite the Boolean-like name, this holds a TradeAnalyticsInputRO object. It takes part in
     * equals, hashCode and toString through that class's own implementations.
     */
    private TradeAnalyticsInputRO returnTradeAnalytics;
    private Boolean returnFinalPortfolio;
    private String finalPortfolioName;
    private String tradeListAttributeName;
    private String workspaceFileURL;
    private Boolean saveWorkspaceWithReference;
    private String useMap;

    private Boolean overwrite;
    private Boolean keepOnlyLatestTaskInstance;

    /**
     * Arguments are assigned one to one to the fields in declaration order, without copying or
     * checks, so a null argument simply leaves that option unset.
     */
    public OutputOptionsRO(Boolean returnDetailedOutput, TradeAnalyticsInputRO returnTradeAnalytics, Boolean returnFinalPortfolio, String finalPortfolioName, String tradeListAttributeName, String workspaceFileURL, Boolean saveWorkspaceWithReference, String useMap, Boolean overwrite, Boolean keepOnlyLatestTaskInstance) {
        this.returnDetailedOutput = returnDetailedOutput;
        this.returnTradeAnalytics = returnTradeAnalytics;
        this.returnFinalPortfolio = returnFinalPortfolio;
        this.finalPortfolioName = finalPortfolioName;
        this.tradeListAttributeName = tradeListAttributeName;
        this.workspaceFileURL = workspaceFileURL;
        this.saveWorkspaceWithReference = saveWorkspaceWithReference;
        this.useMap = useMap;
        this.overwrite = overwrite;
        this.keepOnlyLatestTaskInstance = keepOnlyLatestTaskInstance;
    }

    public OutputOptionsRO() {
    }

    public Boolean getReturnDetailedOutput() {
        return returnDetailedOutput;
    }

    public void setReturnDetailedOutput(Boolean returnDetailedOutput) {
        this.returnDetailedOutput = returnDetailedOutput;
    }

    public TradeAnalyticsInputRO getReturnTradeAnalytics() {
        return returnTradeAnalytics;
    }

    /**
     * Sets the field read by getReturnTradeAnalytics. By bean naming rules this setter defines a
     * property called returnTradeAnalyticsSummary, so name-based property matching pairs it with
     * no getter.
     */
    public void setReturnTradeAnalyticsSummary(TradeAnalyticsInputRO returnTradeAnalytics) {
        this.returnTradeAnalytics = returnTradeAnalytics;
    }

    public Boolean getReturnFinalPortfolio() {
        return returnFinalPortfolio;
    }

    public void setReturnFinalPortfolio(Boolean returnFinalPortfolio) {
        this.returnFinalPortfolio = returnFinalPortfolio;
    }

    public String getFinalPortfolioName() {
        return finalPortfolioName;
    }

    public void setFinalPortfolioName(String finalPortfolioName) {
        this.finalPortfolioName = finalPortfolioName;
    }

    public String getTradeListAttributeName() {
        return tradeListAttributeName;
    }

    public void setTradeListAttributeName(String tradeListAttributeName) {
        this.tradeListAttributeName = tradeListAttributeName;
    }

    public String getWorkspaceFileURL() {
        return workspaceFileURL;
    }

    public void setWorkspaceFileURL(String workspaceFileURL) {
        this.workspaceFileURL = workspaceFileURL;
    }

    public Boolean getSaveWorkspaceWithReference() {
        return saveWorkspaceWithReference;
    }

    public void setSaveWorkspaceWithReference(Boolean saveWorkspaceWithReference) {
        this.saveWorkspaceWithReference = saveWorkspaceWithReference;
    }

    public String getUseMap() {
        return useMap;
    }

    public void setUseMap(String useMap) {
        this.useMap = useMap;
    }

    public Boolean getOverwrite() {
        return overwrite;
    }

    public void setOverwrite(Boolean overwrite) {
        this.overwrite = overwrite;
    }

    public Boolean getKeepOnlyLatestTaskInstance() {
        return keepOnlyLatestTaskInstance;
    }

    public void setKeepOnlyLatestTaskInstance(Boolean keepOnlyLatestTaskInstance) {
        this.keepOnlyLatestTaskInstance = keepOnlyLatestTaskInstance;
    }

    /**
     * Some labels differ from the field names: saveWorkspaceWithReference prints as
     * saveWithReference, and keepOnlyLatestTaskInstance prints as deleteStoredTasks. Null fields
     * print as the text null.
     */
    @Override
    public String toString() {
        return String.format(
                        "OutputgOptionsRO [ returnDetailedOutput=%s, returnTradeAnalytics=%s, returnFinalPortfolio=%s, finalPortfolioName=%s, tradeListAttributeName=%s, workspaceFileURL=%s, saveWithReference=%s, useMap=%s, overwrite=%s, deleteStoredTasks=%s]",
                        returnDetailedOutput, this.getReturnTradeAnalytics(), returnFinalPortfolio, finalPortfolioName, tradeListAttributeName, workspaceFileURL, saveWorkspaceWithReference, this.getUseMap(), this.getOverwrite(), this.getKeepOnlyLatestTaskInstance());
    }

    /**
     * Folds the same ten fields as equals, in a fixed order, starting at 17 and multiplying by 53
     * per field. A null field contributes 0, and the int arithmetic wraps on overflow. Reordering
     * the appends changes every hash value.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 53).append(returnDetailedOutput).append(this.getReturnTradeAnalytics()).append(returnFinalPortfolio).append(finalPortfolioName).append(tradeListAttributeName).append(workspaceFileURL)
                        .append(saveWorkspaceWithReference).append(useMap).append(overwrite).append(this.getKeepOnlyLatestTaskInstance()).toHashCode();
    }

    /**
     * The exact getClass comparison means a subclass instance never equals an OutputOptionsRO,
     * even with identical fields. Fields are compared with their own equals, and null matches
     * null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        if (obj.getClass() != getClass()) { return false; }

        OutputOptionsRO rd = (OutputOptionsRO) obj;

        return new EqualsBuilder()
                        .append(returnDetailedOutput, rd.returnDetailedOutput)
                        .append(returnTradeAnalytics, rd.getReturnTradeAnalytics())
                        .append(returnFinalPortfolio, rd.returnFinalPortfolio)
                        .append(finalPortfolioName, rd.finalPortfolioName)
                        .append(tradeListAttributeName, rd.tradeListAttributeName)
                        .append(workspaceFileURL, rd.workspaceFileURL)
                        .append(saveWorkspaceWithReference, rd.saveWorkspaceWithReference)
                        .append(useMap, rd.useMap)
                        .append(overwrite, rd.overwrite)
                        .append(this.getKeepOnlyLatestTaskInstance(), rd.getKeepOnlyLatestTaskInstance()).isEquals();
    }
}
