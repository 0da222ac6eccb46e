package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.PortfolioRO;
import com.teltavo.datalayer.ro.optimization.collection.ConstraintOutputROSet;
import com.teltavo.datalayer.ro.optimization.collection.ObjectiveOutputROSet;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * OptimizationOutputRO contains all of the information that the optimization output contains.
 * 
 * Includes:
 * Status of the optimization
 * Final portfolio
 * Objectives and constraints
 * Infeasibility details, errors and trade analytics
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OptimizationOutputRO extends TeltavoResourceObject {
    
    private String status;
    
    private PortfolioRO finalPortfolio;

    private ObjectiveOutputROSet objectives;
    
    private ConstraintOutputROSet constraints;

    private InfeasibilityCauseRO infeasibility;

    private OutputErrorsRO errors;
    
    private TradeAnalyticsOutputRO tradeAnalytics;
    
    /**
     * Default constructor 
     */
    public OptimizationOutputRO() {}
    
    /**
     * Constructor with only the status set
     * 
     * @param status the status of the optimization.
     */
    public OptimizationOutputRO(String status) {
        // Delegates to the full constructor so every field goes through its setter, with all but
        // status left null.
        this(status, null, null, null, null, null, null);
    }
    
    /**
     * Constructor with the status and the final portfolio set
     * 
     * @param status the status of the optimization.
     * @param finalPortfolio the final (optimized) portfolio.
     */
    public OptimizationOutputRO(String status, PortfolioRO finalPortfolio) {
        // Only status and the final portfolio are set; the other outputs stay null and are omitted
        // from the JSON.
        this(status, finalPortfolio, null, null, null, null, null);
    }
    
    /**
     * Full constructor
     * 
     * @param status the status of the optimization.
     * @param finalPortfolio the final (optimized) portfolio.
     * @param objectives the set of output objectives.
     * @param constraints the set of output constraints. 
     * @param infeasibility the details of an infeasibility.
     * @param errors the errors that were recorded for the optimization task.
     * @param tradeAnalytics the trade analytics output.
     */
    public OptimizationOutputRO(String status, PortfolioRO finalPortfolio, ObjectiveOutputROSet objectives, ConstraintOutputROSet constraints, 
                                InfeasibilityCauseRO infeasibility, OutputErrorsRO errors, TradeAnalyticsOutputRO tradeAnalytics) {
        // Setting through the setters keeps the constructor and later updates on one path, so any
        // check added to a setter also covers construction.
        setStatus(status);
        setFinalPortfolio(finalPortfolio);
        setObjectives(objectives);
        setConstraints(constraints);
        setInfeasibility(infeasibility);
        setErrors(errors);
        setTradeAnalytics(tradeAnalytics);
    }
    
    public ObjectiveOutputROSet getObjectives() {
        return objectives;
    }
    
    public void setObjectives(ObjectiveOutputROSet objectives) {
        this.objectives = objectives;
    }
    
    public ConstraintOutputROSet getConstraints() {
        return constraints;
    }
    
    public void setConstraints(ConstraintOutputROSet constraints) {
        this.constraints = constraints;
    }
    
    public InfeasibilityCauseRO getInfeasibility() {
        return infeasibility;
    }
    
    public void setInfeasibility(InfeasibilityCauseRO infeasibility) {
        this.infeasibility = infeasibility;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public PortfolioRO getFinalPortfolio() {
        return finalPortfolio;
    }
    
    public void setFinalPortfolio(PortfolioRO finalPortfolio) {
        this.finalPortfolio = finalPortfolio;
    }
    
    public OutputErrorsRO getErrors() {
        return errors;
    }
    
    public void setErrors(OutputErrorsRO errors) {
        this.errors = errors;
    }
    
    public TradeAnalyticsOutputRO getTradeAnalytics() {
        return tradeAnalytics;
    }

    public void setTradeAnalytics(TradeAnalyticsOutputRO tradeAnalytics) {
        this.tradeAnalytics = tradeAnalytics;
    }
    
    /**
     * The final portfolio can be large, so only its name is printed; a null portfolio prints as
     * "null".
     */
    @Override
    public String toString() {
    	
    	/*
    	 * Only the name of the final portfolio is shown, not all of its data.
    	 */
    	String name = getFinalPortfolio() != null ? getFinalPortfolio().getName() : null;
    	
        return String.format("OptimizationOutputRO [ status=%s, finalPortfolio=%s, objectives=%s, constraints=%s, tradeAnalytics=%s, infeasibility=%s, errors=%s]", 
                              getStatus(), name, getObjectives(), getConstraints(), getTradeAnalytics(),
                              getInfeasibility(), getErrors());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, though in a different order; order
        // does not matter for correctness, only the set of fields.
        return new HashCodeBuilder(17, 53).append(getStatus())
                                          .append(getFinalPortfolio())
                                          .append(getObjectives())
                                          .append(getConstraints())
                                          .append(getInfeasibility())
                                          .append(getErrors())
                                          .append(getTradeAnalytics())
                                          .toHashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so a subclass instance can equal this class; this differs from the
        // exact class check in OptimizationInputRO and OutputErrorsRO. Links from the base object
        // are not compared.
        if (o instanceof OptimizationOutputRO) {
            OptimizationOutputRO other = (OptimizationOutputRO) o;
            
            return new EqualsBuilder().append(getStatus(), other.getStatus())
                                      .append(getFinalPortfolio(), other.getFinalPortfolio())
                                      .append(getObjectives(), other.getObjectives())
                                      .append(getConstraints(), other.getConstraints())
                                      .append(getInfeasibility(), other.getInfeasibility())
                                      .append(getTradeAnalytics(), other.getTradeAnalytics())
                                      .append(getErrors(), other.getErrors())
                                      .isEquals();
        }
        // Null and objects of other types both fall through to false.
        return false;
    }

}
