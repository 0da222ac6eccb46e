/*
 * Checks the transformations that turn analytics request objects, read from JSON as they arrive,
 * into report-table parameter objects. The shared fragments PIT and TS supply fields whose values
 * differ from the parameter defaults, and read() turns them into a request. assertPointInTime and
 * assertTimeSeries then check the fields each helper copies. The tests cover each request kind,
 * stress-scenario conversion, defaults kept for blank or absent values, a null result when the
 * time-series block is missing, and the rejection of a null data controller at construction.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltavo.analytics.ReturnScalingType;
import com.teltavo.analytics.RiskType;
import com.teltavo.datalayer.ro.AnalyticsHistoricalStressTestParams;
import com.teltavo.datalayer.ro.AnalyticsPointInTimeRO;
import com.teltavo.datalayer.ro.AnalyticsShockingFactorStressTestParams;
import com.teltavo.datalayer.ro.AnalyticsStressTestAssetContributionsRO;
import com.teltavo.datalayer.ro.AnalyticsStressTestRO;
import com.teltavo.datalayer.ro.AnalyticsTimeSeriesFactorPARO;
import com.teltavo.datalayer.ro.AnalyticsTimeSeriesRARO;
import com.teltavo.datalayer.ro.AnalyticsTimeSeriesReturnsPARO;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsHistoricalStressTestParamsToHistoricalStressTestingParameters;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsPointInTimeROToSimpleRAPITTableParameters;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsShockingFactorStressTestParamsToShockingFactorStressTestingParameters;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsStressTestAssetContributionsROToSimpleRAPITTableParameters;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsStressTestROToSimpleRAPITTableParameters;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsTimeSeriesROToSimpleFBPATableParamters;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsTimeSeriesROToSimpleRATSTableParameters;
import com.teltavo.datalayer.transform.AnalyticsInputTransformations.AnalyticsTimeSeriesReturnsPAROToSimpleRBPATableParameters;
import com.teltavo.idatacontroller.IDataController;
import com.teltavo.model.report.HistoricalStressTestingParameters;
import com.teltavo.model.report.ShockingFactorStressTestingParameters;
import com.teltavo.reportgenerator.reporttable.SimpleFBPATableParamters;
import com.teltavo.reportgenerator.reporttable.SimpleRAPITTableParameters;
import com.teltavo.reportgenerator.reporttable.SimpleRATSTableParameters;
import com.teltavo.reportgenerator.reporttable.SimpleRBPATableParameters;
import com.teltavo.timeseries.enums.DynamicPeriodType;
import com.teltavo.timeseries.enums.EndDateType;
import com.teltavo.timeseries.enums.Frequency;
import com.teltavo.timeseries.enums.RestartDateType;
import com.teltavo.timeseries.returns.AssetReturnStrategy;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.function.Supplier;

import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * The requests are read from JSON, as they reach the library; single quotes stand for double ones.
 */
public class AnalyticsInputTransformationsTest {

    /**
     * One mapper with default settings serves every read call.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * A single controller instance is passed to every transformer, so assertSame can check that
     * the parameters hold that very object.
     */
    private static final IDataController DC = new MapDataController();
    /**
     * The point-in-time fields have no braces, so they can be joined with other fragments. Each
     * value differs from its default (price against TOTAL, 3 against 0, 0.2 against 0.15, 0.01
     * against 0.05), so a field the transformer skipped fails the check rather than passing by
     * chance.
     */
    private static final String PIT = "'date':'2026-03-31','baseCurrencyCode':'USD','priceAttributeName':'close',"
            + "'returnsStrategyName':'price','numberOfDataRollForwardDays':3,'portfolioName':'growth','riskModelName':'US2',"
            + "'benchmarkName':'SP500','classificationName':'GICS','assetIdentifier':'ISIN','filterColumns':['Risk','Beta'],"
            + "'alphaAttributeName':'alpha','alphaFactorVolatility':0.2,'probabilityLevel':0.01";
    /**
     * Starts with a comma so it can be appended to PIT. The enum names come in mixed case
     * ('monthly', 'Quarterly', 'periods', 'PERIODS', 'year_to_date') to exercise case-insensitive
     * lookup, and its end date differs from PIT's date so the source of the end date shows.
     */
    private static final String TS = ",'timeSeriesParameters':{'startDate':'2025-01-01','endDate':'2025-12-31',"
            + "'samplingFrequency':'monthly','reportingFrequency':'Quarterly','restartDateType':'periods','restartDateData':'12',"
            + "'endDateType':'PERIODS','endDateData':'36','dynamicPeriodType':'year_to_date'}";

    /**
     * Wraps the fragment in braces and turns every single quote into a double one, so "'a':1"
     * becomes {"a":1}; a value that contains an apostrophe can't be written this way.
     */
    private static <T> T read(Class<T> type, String fields) throws Exception {
        return MAPPER.readValue(("{" + fields + "}").replace('\'', '"'), type);
    }

    /** The fields that the point-in-time helper copies, as PIT holds them. */
    private static void assertPointInTime(SimpleRAPITTableParameters p) {
        assertSame(DC, p.getDataController());
        // Comparing two lists reports every mismatched field in one failure, but the expected
        // values must be in the same order as the getters. The 3 and the doubles box to Integer
        // and Double, which equal the boxed getter results exactly.
        assertEquals(Arrays.asList("USD", "close", AssetReturnStrategy.PRICE, 3, "growth", "US2", "SP500", "GICS", "ISIN",
                Arrays.asList("Risk", "Beta"), "alpha", 0.2, 0.01),
                Arrays.asList(p.getBaseCurrencyName(), p.getPriceAttributeName(), p.getReturnsStrategy(), p.getNumberOfDataRollForwardDays(),
                        p.getPortfolioName(), p.getRiskModelName(), p.getBenchmarkName(), p.getClassificationName(), p.getAssetIdentifier(),
                        p.getOuputColumnNames(), p.getAlphaAttributeName(), p.getAlphaFactorVolatility(), p.getProbabilityLevel()));
    }

    private static void assertTimeSeries(SimpleRATSTableParameters p) {
        // The expected end date is the TS block's, not PIT's date, and the frequencies and types
        // come back as enum constants despite their mixed-case text.
        assertEquals(Arrays.asList(new LocalDate(2025, 1, 1), new LocalDate(2025, 12, 31), Frequency.MONTHLY, Frequency.QUARTERLY,
                RestartDateType.PERIODS, "12", EndDateType.PERIODS, "36", DynamicPeriodType.YEAR_TO_DATE),
                Arrays.asList(p.getStartDate(), p.getEndDate(), p.getSamplingFrequency(), p.getReportingFrequency(),
                        p.getRestartDateType(), p.getRestartDateData(), p.getEndDateType(), p.getEndDateData(), p.getDynamicPeriodType()));
    }

    @Test
    public void pointInTimeAndStressTestRequestsBecomePointInTimeParameters() throws Exception {
        String shock = ",'shockingFactorStressTestingParameters':[{'factorName':'Oil','factorChangeValue':0.1}]";
        // A stress request carries both scenario lists, while the asset-contributions request
        // below carries only the shock list.
        String stress = PIT + shock + ",'historicalStressTestingParameters':[{'eventName':'crash','startDate':'2008-09-01'}]";
        // All three request kinds must yield the same point-in-time fields.
        for (SimpleRAPITTableParameters parameters : Arrays.asList(
                new AnalyticsPointInTimeROToSimpleRAPITTableParameters(DC).transform(read(AnalyticsPointInTimeRO.class, PIT)),
                new AnalyticsStressTestROToSimpleRAPITTableParameters(DC).transform(read(AnalyticsStressTestRO.class, stress)),
                new AnalyticsStressTestAssetContributionsROToSimpleRAPITTableParameters(DC)
                        .transform(read(AnalyticsStressTestAssetContributionsRO.class, PIT + shock)))) {
            assertPointInTime(parameters);
            // With no time-series block, the end date comes from the request's own date.
            assertEquals(new LocalDate(2026, 3, 31), parameters.getEndDate());
        }
        // In both positional constructors, the true in tenth place makes isSkipRun return true.
        assertTrue(new AnalyticsStressTestRO(null, "USD", null, null, 3, "growth", null, null, null, true, null, null).isSkipRun());
        assertTrue(new AnalyticsStressTestAssetContributionsRO(null, "USD", null, null, 3, "growth", null, null, null, true, null).isSkipRun());
    }

    @Test
    public void riskTimeSeriesRequestTakesItsEndDateFromTheTimeSeriesBlock() throws Exception {
        // PIT's date is also present here, yet assertTimeSeries expects the TS end date, so the
        // time-series value wins.
        SimpleRATSTableParameters parameters = (SimpleRATSTableParameters) new AnalyticsTimeSeriesROToSimpleRATSTableParameters(DC)
                .transform(read(AnalyticsTimeSeriesRARO.class, PIT + TS));
        assertPointInTime(parameters);
        assertTimeSeries(parameters);
    }

    @Test
    public void returnsAttributionRequestCopiesItsOwnFieldsButNoRiskModelOrAlpha() throws Exception {
        // The lower-case 'annualized' still maps to ANNUALIZED.
        String json = PIT + TS + ",'classificationLevels':['Sector','Industry'],'returnScaling':'annualized','reportCurrencyEffect':true";
        SimpleRBPATableParameters parameters = (SimpleRBPATableParameters) new AnalyticsTimeSeriesReturnsPAROToSimpleRBPATableParameters(DC)
                .transform(read(AnalyticsTimeSeriesReturnsPARO.class, json));
        // assertPointInTime is not used, because this request leaves the risk model and the alpha
        // name unset.
        assertTimeSeries(parameters);
        // The last two nulls are the risk model and alpha attribute names, which stay unset
        // although PIT supplies them.
        assertEquals(Arrays.asList(AssetReturnStrategy.PRICE, 3, "growth", "ISIN", Arrays.asList("Risk", "Beta"),
                Arrays.asList("Sector", "Industry"), ReturnScalingType.ANNUALIZED, true, null, null),
                Arrays.asList(parameters.getReturnsStrategy(), parameters.getNumberOfDataRollForwardDays(), parameters.getPortfolioName(),
                        parameters.getAssetIdentifier(), parameters.getOuputColumnNames(), parameters.getClassificationLevels(),
                        parameters.getReturnScaling(), parameters.isReportCurrencyEffect(), parameters.getRiskModelName(),
                        parameters.getAlphaAttributeName()));
    }

    @Test
    public void factorAttributionRequestRunsBothHelpersAndAddsItsOwnFields() throws Exception {
        // Here classificationLevels is a single string rather than a list, and 'active' and 'NONE'
        // test case-insensitive enum parsing.
        String json = PIT + TS + ",'classificationLevels':'Sector','bayesianHalfLife':24,'riskType':'active','returnScaling':'NONE'";
        SimpleFBPATableParamters parameters = (SimpleFBPATableParamters) new AnalyticsTimeSeriesROToSimpleFBPATableParamters(DC)
                .transform(read(AnalyticsTimeSeriesFactorPARO.class, json));
        assertPointInTime(parameters);
        assertTimeSeries(parameters);
        assertEquals(RiskType.ACTIVE, parameters.getRiskType());
        assertEquals(ReturnScalingType.NONE, parameters.getReturnScaling());
        assertEquals("Sector", parameters.getClassificationLevel());
        assertEquals(24, parameters.getBayesianHalfLife());
    }

    @Test
    public void historicalAndShockingFactorScenariosBecomeStressTestingParameters() {
        // The scenario objects are built directly, and each field is copied as given.
        HistoricalStressTestingParameters historical = new AnalyticsHistoricalStressTestParamsToHistoricalStressTestingParameters()
                .transform(new AnalyticsHistoricalStressTestParams("crash", new LocalDate(2008, 9, 1), new LocalDate(2008, 12, 31)));
        assertEquals("crash", historical.getEventName());
        assertEquals(new LocalDate(2008, 9, 1), historical.getStartDate());
        assertEquals(new LocalDate(2008, 12, 31), historical.getEndDate());

        AnalyticsShockingFactorStressTestParamsToShockingFactorStressTestingParameters shocking =
                new AnalyticsShockingFactorStressTestParamsToShockingFactorStressTestingParameters();
        // A negative change keeps its sign in the amount.
        ShockingFactorStressTestingParameters shock = shocking.transform(new AnalyticsShockingFactorStressTestParams("Oil", -0.3));
        assertEquals("Oil", shock.getFactorName());
        assertEquals(-0.3, shock.getAmount(), 0);
        // A scenario without a change value gives no amount rather than failing.
        assertNull(shocking.transform(new AnalyticsShockingFactorStressTestParams("Oil", null)).getAmount());
        // A null scenario yields null rather than an exception.
        assertNull(shocking.transform(null));
    }

    @Test
    public void optionalValuesLeftOutKeepTheParameterDefaults() throws Exception {
        // A fresh instance supplies the reference defaults, so the checks follow any change to
        // them.
        SimpleRAPITTableParameters defaults = new SimpleRAPITTableParameters(DC);
        SimpleRAPITTableParameters pit = new AnalyticsPointInTimeROToSimpleRAPITTableParameters(DC)
                .transform(read(AnalyticsPointInTimeRO.class, "'date':'2026-03-31','returnsStrategyName':''"));
        // Blank values, whether empty or a single space, are treated as absent; the end date is
        // the only real value.
        String blankTs = ",'timeSeriesParameters':{'endDate':'2025-12-31','restartDateType':' ','restartDateData':'',"
                + "'endDateType':' ','endDateData':' ','dynamicPeriodType':''}";
        SimpleFBPATableParamters factor = (SimpleFBPATableParamters) new AnalyticsTimeSeriesROToSimpleFBPATableParamters(DC)
                .transform(read(AnalyticsTimeSeriesFactorPARO.class, "'classificationLevels':'','returnScaling':''" + blankTs));
        SimpleRBPATableParameters returns = (SimpleRBPATableParameters) new AnalyticsTimeSeriesReturnsPAROToSimpleRBPATableParameters(DC)
                .transform(read(AnalyticsTimeSeriesReturnsPARO.class, "'returnsStrategyName':''" + blankTs));
        // Every request kind keeps the four point-in-time defaults.
        for (SimpleRAPITTableParameters parameters : Arrays.asList(pit, factor, returns)) {
            assertEquals(defaults.getReturnsStrategy(), parameters.getReturnsStrategy());
            assertEquals(defaults.getNumberOfDataRollForwardDays(), parameters.getNumberOfDataRollForwardDays());
            assertEquals(defaults.getAlphaFactorVolatility(), parameters.getAlphaFactorVolatility(), 0);
            assertEquals(defaults.getProbabilityLevel(), parameters.getProbabilityLevel(), 0);
        }
        for (SimpleRATSTableParameters parameters : Arrays.asList(factor, returns)) {
            // The end date is copied, the frequencies stay null, the types fall back to NONE,
            // FIXED and NONE, and the blank data strings become null rather than empty.
            assertEquals(Arrays.asList(new LocalDate(2025, 12, 31), null, null, RestartDateType.NONE, null, EndDateType.FIXED, null,
                    DynamicPeriodType.NONE),
                    Arrays.asList(parameters.getEndDate(), parameters.getSamplingFrequency(), parameters.getReportingFrequency(),
                            parameters.getRestartDateType(), parameters.getRestartDateData(), parameters.getEndDateType(),
                            parameters.getEndDateData(), parameters.getDynamicPeriodType()));
        }
        SimpleFBPATableParamters factorDefaults = new SimpleFBPATableParamters(DC);
        assertEquals(factorDefaults.getClassificationLevel(), factor.getClassificationLevel());
        assertEquals(factorDefaults.getBayesianHalfLife(), factor.getBayesianHalfLife());
        // An absent risk type and a blank return scaling give null, not a fallback constant.
        assertNull(factor.getRiskType());
        assertNull(factor.getReturnScaling());
        assertNull(returns.getReturnScaling());
    }

    @Test
    public void missingTimeSeriesBlockGivesNullAndANullDataControllerIsRejected() throws Exception {
        // Without timeSeriesParameters, each time-series transformer returns null instead of
        // throwing.
        assertNull(new AnalyticsTimeSeriesROToSimpleRATSTableParameters(DC).transform(read(AnalyticsTimeSeriesRARO.class, PIT)));
        assertNull(new AnalyticsTimeSeriesReturnsPAROToSimpleRBPATableParameters(DC).transform(read(AnalyticsTimeSeriesReturnsPARO.class, PIT)));
        assertNull(new AnalyticsTimeSeriesROToSimpleFBPATableParamters(DC).transform(read(AnalyticsTimeSeriesFactorPARO.class, PIT)));

        // The null check happens in each constructor, before any transform runs.
        for (Supplier<?> withoutController : Arrays.<Supplier<?>>asList(
                () -> new AnalyticsPointInTimeROToSimpleRAPITTableParameters(null),
                () -> new AnalyticsTimeSeriesROToSimpleRATSTableParameters(null),
                () -> new AnalyticsTimeSeriesROToSimpleFBPATableParamters(null),
                () -> new AnalyticsStressTestAssetContributionsROToSimpleRAPITTableParameters(null))) {
            try {
                withoutController.get();
                fail();
            } catch (NullPointerException expected) {
                // Each transformer reports the same message.
                assertEquals("The Data Controller cannot be null.", expected.getMessage());
            }
        }
    }
}
