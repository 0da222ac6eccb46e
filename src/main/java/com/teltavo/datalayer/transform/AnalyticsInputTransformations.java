/*
 * Turns analytics request objects into the parameter objects the report tables consume, plus two
 * plain conversions of stress-test inputs into model parameters. Each transformer maps a null
 * input to null, and the five holding an IDataController reject a null controller at construction
 * and hand it to every parameters object they create. Common fields flow through setPITParameters
 * and, for time-series requests, also through setTSParameters; the calls compile only because the
 * request and parameter types share those helpers' parameter types. Optional values are copied
 * only when present, so otherwise the parameters object keeps its own value.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.analytics.ReturnScalingType;
import com.teltavo.analytics.RiskType;
import com.teltavo.datalayer.ro.AnalyticsHistoricalStressTestParams;
import com.teltavo.datalayer.ro.AnalyticsPointInTimeRO;
import com.teltavo.datalayer.ro.AnalyticsShockingFactorStressTestParams;
import com.teltavo.datalayer.ro.AnalyticsStressTestAssetContributionsRO;
import com.teltavo.datalayer.ro.AnalyticsStressTestRO;
import com.teltavo.datalayer.ro.AnalyticsTimeSeriesFactorPARO;
import com.teltavo.datalayer.ro.AnalyticsTimeSeriesRARO;
import com.teltavo.datalayer.ro.AnalyticsTimeSeriesRO;
import com.teltavo.datalayer.ro.AnalyticsTimeSeriesReturnsPARO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.idatacontroller.IDataController;
import com.teltavo.model.report.HistoricalStressTestingParameters;
import com.teltavo.model.report.ShockingFactorStressTestingParameters;
import com.teltavo.reportgenerator.reporttable.IFactorPAParameters;
import com.teltavo.reportgenerator.reporttable.IRATimeSeriesParameters;
import com.teltavo.reportgenerator.reporttable.IReturnsPAParameters;
import com.teltavo.reportgenerator.reporttable.SimpleFBPATableParamters;
import com.teltavo.reportgenerator.reporttable.SimpleRAPITTableParameters;
import com.teltavo.reportgenerator.reporttable.SimpleRATSTableParameters;
import com.teltavo.reportgenerator.reporttable.SimpleRBPATableParameters;
import com.teltavo.timeseries.enums.DynamicPeriodType;
import com.teltavo.timeseries.enums.EndDateType;
import com.teltavo.timeseries.enums.Frequency;
import com.teltavo.timeseries.enums.RestartDateType;
import com.teltavo.timeseries.returns.AssetReturnStrategy;
import com.google.common.base.Preconditions;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only the nested transformer classes and the two shared helpers; the private constructor
 * stops instances being made.
 */
public final class AnalyticsInputTransformations {

  private AnalyticsInputTransformations() {
    // Prevent instantiation.
  }

  /**
   * Transformer to convert {@link AnalyticsPointInTimeRO} to 
   * {@link SimpleRAPITTableParameters}.
   */
  public static class AnalyticsPointInTimeROToSimpleRAPITTableParameters 
      implements Transformer<AnalyticsPointInTimeRO, SimpleRAPITTableParameters> {
    /**
     * Passed to each SimpleRAPITTableParameters this transformer builds; never null once
     * constructed.
     */
    private final IDataController dataController;
    
    /**
     * Constructs an instance with the specified DataController.
     * 
     * @param dc the DataController used to transform {@link AnalyticsPointInTimeRO} objects.
     */
    public AnalyticsPointInTimeROToSimpleRAPITTableParameters(IDataController dc) {
      // Fails at construction with a NullPointerException rather than later inside transform, so
      // no transformer exists without a controller.
      Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
      this.dataController = dc;
    }
    
    @Override
    public SimpleRAPITTableParameters transform(final AnalyticsPointInTimeRO input) {
      // A null request yields null parameters instead of an exception, so callers must expect null
      // back.
      if (input == null) {
        return null;
      }
      
      SimpleRAPITTableParameters parameters = new SimpleRAPITTableParameters(this.dataController);
      // The end date comes from the request's single date; setPITParameters never sets an end
      // date.
      parameters.setEndDate(input.getDate());
      parameters.setOuputColumnNames(input.getFilterColumns());
            
      // Fills the currency, portfolio, benchmark, risk model, pricing, classification and
      // identifier fields plus any optional ones present.
      setPITParameters(input, parameters);
      
      return parameters;
    }
  }
  
  /**
   * Transformer to convert {@link AnalyticsTimeSeriesRARO} to 
   * {@link SimpleRATSTableParameters}.
   */
  public static class AnalyticsTimeSeriesROToSimpleRATSTableParameters 
      implements Transformer<AnalyticsTimeSeriesRARO, IRATimeSeriesParameters> {
    private final IDataController dataController;
    
    /**
     * Constructs an instance with the specified DataController.
     * 
     * @param dc the DataController used to transform {@link AnalyticsTimeSeriesRARO} objects.
     */
    public AnalyticsTimeSeriesROToSimpleRATSTableParameters(IDataController dc) {
      Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
      this.dataController = dc;
    }
    
    @Override
    public IRATimeSeriesParameters transform(final AnalyticsTimeSeriesRARO input) {
      // Missing time series parameters also yield null, because setTSParameters dereferences them
      // without a check.
      if (input == null || input.getTimeSeriesParameters() == null) {
        return null;
      }
      
      // Here the end date is set by setTSParameters from the time series parameters, not from a
      // point-in-time date as in the point-in-time transformer.
      SimpleRATSTableParameters parameters = new SimpleRATSTableParameters(this.dataController);
      parameters.setOuputColumnNames(input.getFilterColumns());
      
      // Passing this request to both helpers compiles only because it is both an
      // AnalyticsPointInTimeRO and an AnalyticsTimeSeriesRO.
      setPITParameters(input, parameters);
      // The two helpers call disjoint sets of setters, so swapping their order does not change
      // which values are set.
      setTSParameters(input, parameters);
            
      return parameters;
    }
  }
  
  /**
   * Transformer to convert {@link AnalyticsTimeSeriesReturnsPARO} to 
   * {@link SimpleRBPATableParameters}.
   */
  public static class AnalyticsTimeSeriesReturnsPAROToSimpleRBPATableParameters 
      implements Transformer<AnalyticsTimeSeriesReturnsPARO, IReturnsPAParameters> {
    private final IDataController dataController;
    
    /**
     * Constructs an instance with the specified DataController.
     * 
     * @param dc the DataController used to transform {@link AnalyticsTimeSeriesReturnsPARO} objects.
     */
    public AnalyticsTimeSeriesReturnsPAROToSimpleRBPATableParameters(IDataController dc) {
      Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
      this.dataController = dc;
    }
    
    @Override
    public IReturnsPAParameters transform(final AnalyticsTimeSeriesReturnsPARO input) {
      if (input == null || input.getTimeSeriesParameters() == null) {
        return null;
      }
      
      // Every field is copied inline rather than through setPITParameters and setTSParameters, so
      // the risk model, alpha and probability settings are never set by this transformer.
      SimpleRBPATableParameters simplePATableparameters = new SimpleRBPATableParameters(this.dataController);

      simplePATableparameters.setEndDate(input.getTimeSeriesParameters().getEndDate());
      simplePATableparameters.setPortfolioName(input.getPortfolioName());
      simplePATableparameters.setBaseCurrencyName(input.getBaseCurrencyCode());
      simplePATableparameters.setPriceAttributeName(input.getPriceAttributeName());
      simplePATableparameters.setBenchmarkName(input.getBenchmarkName());
      simplePATableparameters.setAssetIdentifier(input.getAssetIdentifier());
      simplePATableparameters.setOuputColumnNames(input.getFilterColumns());
      // Roll-forward days stay at the parameters object's own value when the request omits them.
      if (input.getNumberOfDataRollForwardDays() != null) {
        simplePATableparameters.setNumberOfDataRollForwardDays(input.getNumberOfDataRollForwardDays());
      }
      
      // isNotEmpty lets a whitespace-only name such as " " through to the strategy lookup, whereas
      // the time series strings below use isNotBlank and skip it.
      if (StringUtils.isNotEmpty(input.getReturnsStrategyName())) {
      	simplePATableparameters.setReturnsStrategy(AssetReturnStrategy.getAssetReturnStrategy(input.getReturnsStrategyName()));
      }
      
      // Both frequencies are converted unconditionally, unlike the guarded enum fields below, so
      // whatever string the request holds reaches Frequency.getFrequency.
      simplePATableparameters.setReportingFrequency(Frequency.getFrequency(input.getTimeSeriesParameters().getReportingFrequency()));
      simplePATableparameters.setSamplingFrequency(Frequency.getFrequency(input.getTimeSeriesParameters().getSamplingFrequency()));
     	simplePATableparameters.setStartDate(input.getTimeSeriesParameters().getStartDate());
      // Dynamic period type is looked up only for a non-blank string; null, empty or whitespace
      // leaves it unset.
      if(StringUtils.isNotBlank(input.getTimeSeriesParameters().getDynamicPeriodType())) {
      	 simplePATableparameters.setDynamicPeriodType(DynamicPeriodType.getDynamicPeriodType(input.getTimeSeriesParameters().getDynamicPeriodType()));
      }
      
      simplePATableparameters.setClassificationLevels(input.getClassificationLevels());
      simplePATableparameters.setClassificationName(input.getClassificationName());
      // Return scaling is converted by name with no presence check, as in the factor transformer.
      simplePATableparameters.setReturnScaling(ReturnScalingType.fromName(input.getReturnScaling()));
      simplePATableparameters.setReportCurrencyEffect(input.isReportCurrencyEffect());
      
      
      // Restart and end-date type and data are each guarded separately, so a type can be set
      // without its data and the reverse; these four checks mirror those in setTSParameters.
      if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getRestartDateType())) {
        simplePATableparameters.setRestartDateType(RestartDateType.fromName(input.getTimeSeriesParameters().getRestartDateType()));
      }
      if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getRestartDateData())) {
        simplePATableparameters.setRestartDateData(input.getTimeSeriesParameters().getRestartDateData());
      }
      if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getEndDateType())) {
        simplePATableparameters.setEndDateType(EndDateType.fromName(input.getTimeSeriesParameters().getEndDateType()));
      }
      if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getEndDateData())) {
        simplePATableparameters.setEndDateData(input.getTimeSeriesParameters().getEndDateData());
      }
      
      return simplePATableparameters;
    }
  }
  
  /**
   * Transformer to convert {@link AnalyticsTimeSeriesFactorPARO} to 
   * {@link IFactorPAParameters}.
   */
  public static class AnalyticsTimeSeriesROToSimpleFBPATableParamters
      implements Transformer<AnalyticsTimeSeriesFactorPARO, IFactorPAParameters> {
    private final IDataController dataController;
    
    /**
     * Constructs an instance with the specified DataController.
     * 
     * @param dc the DataController used to transform {@link AnalyticsTimeSeriesFactorPARO} objects.
     */
    public AnalyticsTimeSeriesROToSimpleFBPATableParamters(IDataController dc) {
      Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
      this.dataController = dc;
    }
    
    @Override
    public IFactorPAParameters transform(final AnalyticsTimeSeriesFactorPARO input) {
      // Missing time series parameters give null here too, since setTSParameters needs them.
      if (input == null || input.getTimeSeriesParameters() == null) {
        return null;
      }
      
      // This object is passed to setTSParameters, so SimpleFBPATableParamters is itself a
      // SimpleRATSTableParameters.
      SimpleFBPATableParamters parameters = new SimpleFBPATableParamters(this.dataController);

      setPITParameters(input, parameters);
      setTSParameters(input, parameters);
      
      // Column names, risk type and return scaling are set after the helpers, and neither helper
      // touches them.
      parameters.setOuputColumnNames(input.getFilterColumns());
      parameters.setRiskType(RiskType.fromName(input.getRiskType()));
      parameters.setReturnScaling(ReturnScalingType.fromName(input.getReturnScaling()));
      // Only a non-empty classification level string is copied; the classification name itself
      // comes from setPITParameters.
      if (StringUtils.isNotEmpty(input.getClassificationLevels())) {
      	parameters.setClassificationLevel(input.getClassificationLevels());
      }
      // The half-life keeps the parameters object's own value when the request has none.
      if (input.getBayesianHalfLife() != null) {
      	parameters.setBayesianHalfLife(input.getBayesianHalfLife());
      }
      return parameters;
    }
  }
  
 /**
  * Transformer to convert {@link AnalyticsStressTestRO}  to {@link SimpleRAPITTableParameters}.
  */
  public static class AnalyticsStressTestROToSimpleRAPITTableParameters implements Transformer<AnalyticsStressTestRO, SimpleRAPITTableParameters> {
	  
	  /**
	   * Passed to each parameters object built by transform.
	   */
	  private final IDataController dataController;   
	   /**
	   * Constructs an instance with the specified DataController.
	   * @param dc the DataController used to transform {@link AnalyticsStressTestRO} objects.
	   */
     public AnalyticsStressTestROToSimpleRAPITTableParameters(IDataController dc) {
    	 Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
    	 dataController = dc;     	 
     }
     
     @Override
     public SimpleRAPITTableParameters transform(final AnalyticsStressTestRO input) {
         // Same mapping as the point-in-time transformer: end date from the request date, then
         // columns, then the shared point-in-time fields; setPITParameters accepts this request,
         // so it is an AnalyticsPointInTimeRO.
         if (input == null) {
             return null;
         }
         SimpleRAPITTableParameters parameters = new SimpleRAPITTableParameters(dataController);
         parameters.setEndDate(input.getDate());
         parameters.setOuputColumnNames(input.getFilterColumns());
         setPITParameters(input, parameters);
         return parameters;
     }
  }
 
  /**
   * Transformer to convert {@link AnalyticsStressTestAssetContributionsRO} to {@link SimpleRAPITTableParameters}.
   */
  public static class AnalyticsStressTestAssetContributionsROToSimpleRAPITTableParameters implements Transformer<AnalyticsStressTestAssetContributionsRO,SimpleRAPITTableParameters>{
	  
	  private final IDataController dataController;
	
	  /**
	   * Constructs an instance with the specified dataController.
	   * @param dc the DataController used to transform {@link AnalyticsStressTestAssetContributionsRO}
	   */
	  public AnalyticsStressTestAssetContributionsROToSimpleRAPITTableParameters(IDataController dc){
		 Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
		 dataController = dc; 
	  }
	  
	  @Override
	  public SimpleRAPITTableParameters transform(final AnalyticsStressTestAssetContributionsRO input){
		  // Built the same way as the stress test transformer, from the request date, columns and
		  // shared point-in-time fields; null input gives null.
		  if (input == null) {
			  return null;
		  }		  
		  SimpleRAPITTableParameters parameters = new SimpleRAPITTableParameters(dataController);
		  parameters.setEndDate(input.getDate());
		  parameters.setOuputColumnNames(input.getFilterColumns());
		  setPITParameters(input, parameters);
		  return parameters;
	  }
  }
  
  /**
   * Transformer to convert {@link AnalyticsHistoricalStressTestParams} to 
   * {@link HistoricalStressTestingParameters}.
   */
  public static class AnalyticsHistoricalStressTestParamsToHistoricalStressTestingParameters 
     implements Transformer<AnalyticsHistoricalStressTestParams, HistoricalStressTestingParameters> {
    
    /**
     * Needs no data controller; copies the event name and the start and end dates as given, and a
     * null input gives null.
     */
    @Override
    public HistoricalStressTestingParameters transform(final AnalyticsHistoricalStressTestParams input) {
      if (input == null) {
        return null;
      }
      
      HistoricalStressTestingParameters parameters = new HistoricalStressTestingParameters();
      parameters.setEventName(input.getEventName());
      parameters.setStartDate(input.getStartDate());
      parameters.setEndDate(input.getEndDate());        
      return parameters;
    }
  }
  
  /**
   * Transformer to convert {@link AnalyticsShockingFactorStressTestParams} to 
   * {@link ShockingFactorStressTestingParameters}.
   */
  public static class AnalyticsShockingFactorStressTestParamsToShockingFactorStressTestingParameters 
    implements Transformer<AnalyticsShockingFactorStressTestParams, ShockingFactorStressTestingParameters> {
    
    @Override
    public ShockingFactorStressTestingParameters transform(final AnalyticsShockingFactorStressTestParams input) {
      if (input == null) {
        return null;
      }
      
      ShockingFactorStressTestingParameters parameters = new ShockingFactorStressTestingParameters();
      parameters.setFactorName(input.getFactorName());
      // The factor change value becomes the amount of the shock.
      parameters.setAmount(input.getFactorChangeValue());
      return parameters;
    }
  }  
  
  /**
   * A helper method to set the point-in-time parameters of an {@link AnalyticsPointInTimeRO} on a {@link SimpleRAPITTableParameters}.
   * 
   * @param input {@link AnalyticsPointInTimeRO} whose values are to be set
   * @param parameters {@link SimpleRAPITTableParameters} on which to set the params
   */
  private static void setPITParameters(AnalyticsPointInTimeRO input,
      SimpleRAPITTableParameters parameters) {
    // These seven fields are copied unconditionally, null values included.
    parameters.setBaseCurrencyName(input.getBaseCurrencyCode());
    parameters.setPortfolioName(input.getPortfolioName());
    parameters.setBenchmarkName(input.getBenchmarkName());
    parameters.setRiskModelName(input.getRiskModelName());
    parameters.setPriceAttributeName(input.getPriceAttributeName());
    parameters.setClassificationName(input.getClassificationName());
    parameters.setAssetIdentifier(input.getAssetIdentifier());
    // The remaining five fields are optional: nulls and empty strings are skipped so the
    // parameters keep their own values.
    if (input.getNumberOfDataRollForwardDays() != null) {
    	parameters.setNumberOfDataRollForwardDays(input.getNumberOfDataRollForwardDays());
    }
    // A non-empty strategy name is resolved to an AssetReturnStrategy by name; an empty one leaves
    // the strategy unset.
    if (StringUtils.isNotEmpty(input.getReturnsStrategyName())) {
    	parameters.setReturnsStrategy(AssetReturnStrategy.getAssetReturnStrategy(input.getReturnsStrategyName()));
    }
    if (StringUtils.isNotEmpty(input.getAlphaAttributeName())) {
    	parameters.setAlphaAttributeName(input.getAlphaAttributeName());
    }
    if (input.getAlphaFactorVolatility() != null) {
    	parameters.setAlphaFactorVolatility(input.getAlphaFactorVolatility());
    }
    if (input.getProbabilityLevel() != null) {
    	parameters.setProbabilityLevel(input.getProbabilityLevel());
    }
  }

  /**
   * A helper method to set the time series parameters of an {@link AnalyticsTimeSeriesRO} on a {@link SimpleRATSTableParameters}.
   * 
   * @param input {@link AnalyticsTimeSeriesRO} whose values are to be set
   * @param parameters {@link SimpleRATSTableParameters} on which to set the params
   */
  private static void setTSParameters(AnalyticsTimeSeriesRO input,
      SimpleRATSTableParameters parameters) {
    // Callers must already have checked getTimeSeriesParameters() for null, and both transformers
    // that call this do; dates and both frequencies are copied without guards.
    parameters.setStartDate(input.getTimeSeriesParameters().getStartDate());
    parameters.setEndDate(input.getTimeSeriesParameters().getEndDate());
    parameters.setSamplingFrequency(Frequency.getFrequency(input.getTimeSeriesParameters().getSamplingFrequency()));
    parameters.setReportingFrequency(Frequency.getFrequency(input.getTimeSeriesParameters().getReportingFrequency()));
    
    // Each string field below is applied only when not blank, so null, empty or whitespace-only
    // values leave the parameters unchanged; enum-valued ones are resolved by name first.
    if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getRestartDateType())) {
      parameters.setRestartDateType(RestartDateType.fromName(input.getTimeSeriesParameters().getRestartDateType()));
    }
    if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getRestartDateData())) {
      parameters.setRestartDateData(input.getTimeSeriesParameters().getRestartDateData());
    }
    if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getEndDateType())) {
      parameters.setEndDateType(EndDateType.fromName(input.getTimeSeriesParameters().getEndDateType()));
    }
    if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getEndDateData())) {
      parameters.setEndDateData(input.getTimeSeriesParameters().getEndDateData());
    }
    if (StringUtils.isNotBlank(input.getTimeSeriesParameters().getDynamicPeriodType())) {
      parameters.setDynamicPeriodType(DynamicPeriodType.getDynamicPeriodType(input.getTimeSeriesParameters().getDynamicPeriodType()));
    }    
  }

}
