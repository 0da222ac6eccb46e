/*
 * Holds every input one optimization run needs: the portfolio date and name, a single strategy
 * given either by name or by file path, currency and pricing settings, flat-file cost and
 * classification models, and the budget, rebalancing and output settings. Jackson writes it to
 * JSON and reads it back, skipping any null field, with the date going through custom LocalDate
 * serializers. The two strategy setters guard each other so that at most one of name and path is
 * non-blank at a time, and the full constructor goes through those setters so the rule also holds
 * at creation. compareTo orders inputs by portfolio name alone, while equals and hashCode cover
 * most of the fields.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.collection.FlatFileDaoROSet;
import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Preconditions;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * OptimizationInputRO is an object that contains all of the data required for an optimization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OptimizationInputRO extends TeltavoResourceObject implements Comparable<OptimizationInputRO> {
    
	// Portfolio date
	private LocalDate date;
	
	// Portfolio name
	private String portfolioName;
	
	// Strategy name or path, at most one of these may be non-blank
	private String strategyName;
	/**
	 * Mutually exclusive with strategyName. To switch from a name to a path, clear strategyName to
	 * null or blank first, or setStrategyFilePath throws.
	 */
	private String strategyFilePath;
	
	private String baseCurrencyCode;

	/**
	 * Boxed, so it may be null, and Jackson then leaves it out of the JSON; equals and hashCode do
	 * not read it.
	 */
	private Integer numberOfDataRollForwardDays;

	/**
	 * Like numberOfDataRollForwardDays, not read by equals, hashCode or toString.
	 */
	private String returnsStrategyName;

	private String defaultPriceGroup;
	
	// File data passed to the optimizer
	private FlatFileDaoRO linearCostModel;
	/**
	 * The single models here and the flatFileDaos set are stored as given and take part in equals
	 * and hashCode.
	 */
	private FlatFileDaoRO piecewiseLinearCostModel;
	private FlatFileDaoRO itgCostModel;
	private FlatFileDaoRO shortfallModel;
	private FlatFileDaoRO weightedClassification;
	private FlatFileDaoROSet flatFileDaos;

	// Current Budget Reference settings
	private BudgetReferenceSettingsRO budgetReferenceSettings;

	// Rebalancing Settings
	private RebalancingDefaultsRO rebalancingDefaults;
	
	/**
	 * Unlike outputOptions below, this is part of equals and hashCode.
	 */
	private RebalancingOptionsRO rebalancingOptions;
	
	// Output Options
	private OutputOptionsRO outputOptions;

	/**
	 * Assignment order matters only for the strategy pair: the name is set while strategyFilePath
	 * is still null, so that first check always passes, and the path check then compares against
	 * the name just stored.
	 */
	public OptimizationInputRO(LocalDate date, String portfolioName, String strategyName, String strategyFilePath, String baseCurrencyCode, Integer numberOfDataRollForwardDays,
			String returnsStrategyName, String defaultPriceGroup, FlatFileDaoRO linearCostModel,
            FlatFileDaoRO piecewiseLinearCostModel, FlatFileDaoRO itgCostModel, FlatFileDaoRO shortfallModel,
			FlatFileDaoRO weightedClassification, FlatFileDaoROSet flatFileDaos, BudgetReferenceSettingsRO budgetReferenceSettings, RebalancingDefaultsRO rebalancingDefaults,
			RebalancingOptionsRO rebalancingOptions, OutputOptionsRO outputOptions) {
		this.date = date;
		this.portfolioName = portfolioName;
		setStrategyName(strategyName);		// Using setter for precondition check
		// Throws IllegalArgumentException when both strategyName and strategyFilePath are
		// non-blank, so the object is never built in that state.
		setStrategyFilePath(strategyFilePath);	// Using setter for precondition check
		this.baseCurrencyCode = baseCurrencyCode;
		this.numberOfDataRollForwardDays = numberOfDataRollForwardDays;
		this.returnsStrategyName = returnsStrategyName;
		this.defaultPriceGroup = defaultPriceGroup;
		this.linearCostModel = linearCostModel;
        this.piecewiseLinearCostModel = piecewiseLinearCostModel;
		this.itgCostModel = itgCostModel;
		this.shortfallModel = shortfallModel;
		this.weightedClassification = weightedClassification;
		this.flatFileDaos = flatFileDaos;
		this.budgetReferenceSettings = budgetReferenceSettings;
		this.rebalancingDefaults = rebalancingDefaults;
		this.rebalancingOptions = rebalancingOptions;
		this.outputOptions = outputOptions;
	}

	/**
	 * Default constructor
	 */
	public OptimizationInputRO() {

	}

	/**
	 * The date goes through LocalDateSerializer on output and LocalDateDeserializer on input, so
	 * the two must agree on the text format.
	 */
	@JsonSerialize(using = LocalDateSerializer.class)
	public LocalDate getDate() {
		return date;
	}
	
	@JsonDeserialize(using = LocalDateDeserializer.class)
	public void setDate(LocalDate date) {
		this.date = date;
	}
	
	public String getPortfolioName() {
		return portfolioName;
	}
	
	public void setPortfolioName(String portfolioName) {
		this.portfolioName = portfolioName;
	}
	
	public String getStrategyName() {
		return strategyName;
	}
	
	/**
	 * Setter checks to see if the strategyFilePath is not blank and throws a precondition exception
	 * if strategyName is not blank.
	 * 
	 * This is done, because there can only be one strategy defined, and it can either be by name or by path.
	 * 
	 * @param strategyName
	 */
	public void setStrategyName(String strategyName) {
		// Blank means null, empty or whitespace only. For example, name "Growth" with path null
		// passes, name "  " with path "s.xml" passes, and name "Growth" with path "s.xml" throws
		// IllegalArgumentException and leaves strategyName unchanged.
		Preconditions.checkArgument(StringUtils.isBlank(strategyName) || StringUtils.isBlank(strategyFilePath), "The strategyName cannot be set if the strategyFilePath is not null.");
		this.strategyName = strategyName;
	}
	
	public String getStrategyFilePath() {
		return strategyFilePath;
	}
	
	/**
	 * Setter checks to see if the strategyName is not blank and throws a precondition exception
	 * if strategyFilePath is not blank.
	 * 
	 * This is done, because there can only be one strategy defined, and it can either be by name or by path.
	 * 
	 * @param strategyFilePath
	 */
	public void setStrategyFilePath(String strategyFilePath) {
		// Mirror of the strategyName check. Both fields are checked with isBlank, so a
		// whitespace-only value on either side never blocks the other.
		Preconditions.checkArgument(StringUtils.isBlank(strategyFilePath) || StringUtils.isBlank(strategyName), "The strategyFilePath cannot be set if the strategyName is not null.");
		this.strategyFilePath = strategyFilePath;
	}
	
	public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    public void setBaseCurrencyCode(String baseCurrencyCode) {
        this.baseCurrencyCode = baseCurrencyCode;
    }

    public Integer getNumberOfDataRollForwardDays() {
        return numberOfDataRollForwardDays;
    }
    
    public void setNumberOfDataRollForwardDays(Integer numberOfDataRollForwardDays) {
        this.numberOfDataRollForwardDays = numberOfDataRollForwardDays;
    }
    
    public String getReturnsStrategyName() {
        return returnsStrategyName;
    }
    
    public void setReturnsStrategyName(String returnsStrategyName) {
        this.returnsStrategyName = returnsStrategyName;
    }
    
    public String getDefaultPriceGroup() {
        return defaultPriceGroup;
    }

    public void setDefaultPriceGroup(String defaultPriceGroup) {
        this.defaultPriceGroup = defaultPriceGroup;
    }
    
    public FlatFileDaoRO getLinearCostModel() {
		return linearCostModel;
	}

	/**
	 * Stores the argument in linearCostModel, whatever name the parameter has.
	 */
	public void setLinearCostModel(FlatFileDaoRO transactionCostModel) {
		this.linearCostModel = transactionCostModel;
	}

    public FlatFileDaoRO getPiecewiseLinearCostModel() {
        return piecewiseLinearCostModel;
    }

    public void setPiecewiseLinearCostModel(FlatFileDaoRO transactionCostModel) {
        this.piecewiseLinearCostModel = transactionCostModel;
    }

	public FlatFileDaoRO getItgCostModel() {
		return itgCostModel;
	}

	public void setItgCostModel(FlatFileDaoRO transactionCostModel) {
		this.itgCostModel = transactionCostModel;
	}

	public FlatFileDaoRO getShortfallModel() {
		return shortfallModel;
	}

	public void setShortfallModel(FlatFileDaoRO shortfallModel) {
		this.shortfallModel = shortfallModel;
	}

	public FlatFileDaoRO getWeightedClassification() {
		return weightedClassification;
	}

	public void setWeightedClassification(FlatFileDaoRO weightedClassification) {
		this.weightedClassification = weightedClassification;
	}
	
	public BudgetReferenceSettingsRO getBudgetReferenceSettings() {
	    return budgetReferenceSettings;
	}
	
	public void setBudgetReferenceSettings(BudgetReferenceSettingsRO budgetReferenceSettings) {
	    this.budgetReferenceSettings = budgetReferenceSettings;
	}
	
	public RebalancingDefaultsRO getRebalancingDefaults() {
	    return rebalancingDefaults;
	}
	
	public void setRebalancingDefaults(RebalancingDefaultsRO rebalancingDefaults) {
	    this.rebalancingDefaults = rebalancingDefaults;
	}
	
	public RebalancingOptionsRO getRebalancingOptions() {
	    return rebalancingOptions;
	}
	
	public void setRebalancingOptions(RebalancingOptionsRO rebalancingOptions) {
	    this.rebalancingOptions = rebalancingOptions;
	}
	
	public OutputOptionsRO getOutputOptions() {
		return outputOptions;
	}
	
	public void setOutputOptions(OutputOptionsRO outputOptions) {
		this.outputOptions = outputOptions;
	}
	
	public FlatFileDaoROSet getFlatFileDaos() {
		return flatFileDaos;
	}

	public void setFlatFileDaos(FlatFileDaoROSet flatFileDaos) {
		this.flatFileDaos = flatFileDaos;
	}

    @Override
	public int compareTo(OptimizationInputRO other) {
		// A null argument throws NullPointerException with this message instead of failing on the
		// call below.
		Preconditions.checkNotNull(other, "Cannot compare to a null object");
		
		// Orders by portfolio name only, using case-sensitive String order. Two inputs with the
		// same name compare as 0 even when dates or strategies differ, and a null portfolioName on
		// this object throws NullPointerException.
		return this.portfolioName.compareTo(other.getPortfolioName());
	}

    @Override
	public String toString() {
		// Shows only the identifying fields: name, date and both strategy fields. Model and
		// settings objects are left out.
		return String.format("OptimizationInputRO [ portfolioName=%s, date=%s, strategyName=%s, strategyFilePath=%s]", portfolioName, date,
							 strategyName, strategyFilePath);
	}
	
	@Override
	public int hashCode() {
		// HashCodeBuilder requires both seeds to be odd and non-zero. The fields match those in
		// equals, so equal objects hash alike; links are not hashed, which equals allows because
		// it only adds a further test on them.
		return new HashCodeBuilder(17, 53) 
								.append(portfolioName)
								.append(date)
								.append(strategyName)
								.append(strategyFilePath)
								.append(linearCostModel)
                                .append(piecewiseLinearCostModel)
								.append(itgCostModel)
								.append(shortfallModel)
								.append(weightedClassification)
								.append(flatFileDaos)
								.append(baseCurrencyCode)
								.append(budgetReferenceSettings)
								.append(rebalancingDefaults)
								.append(rebalancingOptions)
								.append(defaultPriceGroup)
								.toHashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		
		if (obj == this)
			return true;
		
		// An exact class match is required, so an instance of a subclass is never equal to an
		// instance of this class.
		if (obj.getClass() != getClass()) 
			return false;

		OptimizationInputRO optRO = (OptimizationInputRO) obj;
		
		// Links from the base class are compared first, and a mismatch returns false before any
		// field is read.
		if (!super.compareLinks(this.getLinks(), optRO.getLinks())) {
			return false;
		}
		
		// Compares fifteen fields. numberOfDataRollForwardDays, returnsStrategyName and
		// outputOptions are not part of equality.
		return new EqualsBuilder()
								.append(portfolioName, optRO.portfolioName)
								.append(date, optRO.date)
								.append(strategyName, optRO.strategyName)
								.append(strategyFilePath, optRO.strategyFilePath)
								.append(linearCostModel, optRO.linearCostModel)
                                .append(piecewiseLinearCostModel, optRO.piecewiseLinearCostModel)
								.append(itgCostModel, optRO.itgCostModel)
								.append(shortfallModel, optRO.shortfallModel)
								.append(weightedClassification, optRO.weightedClassification)
								.append(flatFileDaos, optRO.flatFileDaos)
								.append(baseCurrencyCode, optRO.baseCurrencyCode)
								.append(budgetReferenceSettings, optRO.budgetReferenceSettings)
								.append(rebalancingDefaults, optRO.rebalancingDefaults)
								.append(rebalancingOptions, optRO.rebalancingOptions)
								.append(defaultPriceGroup, optRO.defaultPriceGroup)
								.isEquals();
	}
}
