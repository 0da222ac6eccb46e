/*
 * Checks how sets of dated attributes for assets, countries or currencies become one time-series
 * transfer object. In that object, dates in ascending order form the rows, entity names form the
 * columns, and a cell is null where a date has no value for that name. Attribute fixtures and the
 * asset, country and currency constants come from other test classes. Empty sets, sets with mixed
 * names and sets with mixed unit types must raise TransformationException. The last test checks
 * that a TimeSeries is written in date order.
 */
package com.teltavo.datalayer.transform;

import static com.teltavo.datalayer.transform.AttributeTransformationsTest.IBM;
import static com.teltavo.datalayer.transform.AttributeTransformationsTest.MSFT;
import static com.teltavo.datalayer.transform.AttributeTransformationsTest.attribute;
import static com.teltavo.datalayer.transform.CountryAndCurrencyAttributeTransformationsTest.EUR;
import static com.teltavo.datalayer.transform.CountryAndCurrencyAttributeTransformationsTest.FR;
import static com.teltavo.datalayer.transform.CountryAndCurrencyAttributeTransformationsTest.GB;
import static com.teltavo.datalayer.transform.CountryAndCurrencyAttributeTransformationsTest.USD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.AttributeTimeSeriesRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.attribute.TimeSeries;
import com.teltavo.model.country.CountryAttribute;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyAttribute;
import com.teltavo.model.currency.CurrencyValue;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;
import org.junit.Test;

public class TimeSeriesTransformationsTest {

    /**
     * Month-end dates with JAN < FEB < MAR. They are handed to the code out of order so that the
     * tests can check sorting.
     */
    private static final LocalDate JAN = new LocalDate(2026, 1, 31);
    private static final LocalDate FEB = new LocalDate(2026, 2, 28);
    private static final LocalDate MAR = new LocalDate(2026, 3, 31);

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Builds an expected matrix row or a nested value. Arrays.asList allows null cells.
     */
    private static List<Object> row(Object... cells) {
        return Arrays.asList(cells);
    }

    @Test
    public void assetAttributesOnePerDateBecomeAMatrixThatSurvivesJson() throws Exception {
        // "BETA" and "beta" are accepted together, so names are compared without regard to case,
        // and the result's name is expected to be "beta". The tags are expected to be {risk} even
        // though this test sets none.
        Set<Attribute<?>> betas = Sets.newHashSet(
                attribute("BETA", MAR, UnitType.NUMBER, ImmutableMap.of(MSFT, 2.0, IBM, 3.0), Double.class),
                attribute("beta", JAN, UnitType.NUMBER, ImmutableMap.of(IBM, 1.0), Double.class),
                attribute("beta", FEB, UnitType.NUMBER, ImmutableMap.of(IBM, 1.0), Double.class));
        AttributeTimeSeriesRO ro = TimeSeriesAttributeTransformations.AttributeToTimeSeriesROv1.transform(betas);
        // The dates come out ascending even though the input is a HashSet.
        assertEquals(Arrays.asList(JAN, FEB, MAR), ro.getDates());
        assertEquals(Arrays.asList("IBM", "MSFT"), ro.getNames());
        // Asset columns are sorted as IBM, then MSFT. JAN and FEB hold only IBM, so they become
        // [1.0, null]; MAR becomes [3.0, 2.0] because the IBM column comes first.
        assertEquals(Arrays.asList(row(1.0, null), row(1.0, null), row(3.0, 2.0)), ro.getValueMatrix());
        assertEquals("beta", ro.getName());
        assertEquals("Number", ro.getUnitType());
        assertEquals(Collections.singleton("risk"), ro.getTags());
        String json = mapper.writeValueAsString(ro);
        // LocalDate values are written as ISO yyyy-MM-dd strings.
        assertTrue(json, json.contains("\"dates\":[\"2026-01-31\",\"2026-02-28\",\"2026-03-31\"]"));
        assertEquals(ro, mapper.readValue(json, AttributeTimeSeriesRO.class));

        Set<Attribute<?>> holdings = Collections.singleton(attribute("holding", JAN, UnitType.CURRENCY,
                ImmutableMap.<Asset, CurrencyValue>of(IBM, new CurrencyValue(USD, 5.0)), CurrencyValue.class));
        // A CurrencyValue cell becomes a nested [amount, currency code] list, for example [5.0,
        // "USD"].
        assertEquals(Arrays.asList(row(row(5.0, "USD"))), TimeSeriesAttributeTransformations.AttributeToTimeSeriesROv1.transform(holdings).getValueMatrix());
    }

    @Test
    public void countryAndCurrencyAttributesBecomeAMatrix() {
        Set<CountryAttribute<?>> gdp = Sets.newHashSet(
                CountryAttribute.getInstance("gdp", "GDP", FEB, UnitType.NUMBER, ImmutableMap.of(GB, 1.0), null, Double.class),
                CountryAttribute.getInstance("gdp", "GDP", JAN, UnitType.NUMBER, ImmutableMap.of(FR, 2.0), null, Double.class));
        AttributeTimeSeriesRO ro = TimeSeriesCountryAttributeTransformations.CountryAttributeToTimeSeriesROv1.transform(gdp);
        assertEquals(Arrays.asList(JAN, FEB), ro.getDates());
        assertEquals(Arrays.asList("FR", "GB"), ro.getNames());
        // Country columns are sorted as FR, GB. FR has a value only in JAN, so the rows are JAN
        // [2.0, null] and FEB [null, 1.0].
        assertEquals(Arrays.asList(row(2.0, null), row(null, 1.0)), ro.getValueMatrix());

        Set<CurrencyAttribute> fx = Sets.newHashSet(
                new CurrencyAttribute("fx", "FX", FEB, ImmutableMap.of(USD, 1.0, EUR, 0.9), null),
                new CurrencyAttribute("fx", "FX", JAN, ImmutableMap.of(USD, 1.0, EUR, 0.9), null));
        ro = TimeSeriesCurrencyAttributeTransformations.CurrencyAttributeToTimeSeriesROv1.transform(fx);
        assertEquals(Arrays.asList(JAN, FEB), ro.getDates());
        // Currency columns are expected as USD then EUR, not in alphabetical order as with assets
        // and countries.
        assertEquals(Arrays.asList("USD", "EUR"), ro.getNames());
        assertEquals(Arrays.asList(row(1.0, 0.9), row(1.0, 0.9)), ro.getValueMatrix());
    }

    @Test
    public void mixedNamesOrUnitTypesAreRejected() {
        // Each case must throw TransformationException. The cases are: an empty set, two names,
        // two unit types for assets, two unit types for countries, and two names for currencies.
        // The currency maps are empty, so only the name differs there.
        for (Runnable bad : Arrays.<Runnable>asList(
                () -> TimeSeriesAttributeTransformations.AttributeToTimeSeriesROv1.transform(Collections.emptySet()),
                () -> TimeSeriesAttributeTransformations.AttributeToTimeSeriesROv1.transform(Sets.newHashSet(
                        attribute("beta", JAN, UnitType.NUMBER, ImmutableMap.of(IBM, 1.0), Double.class),
                        attribute("alpha", FEB, UnitType.NUMBER, ImmutableMap.of(IBM, 1.0), Double.class))),
                () -> TimeSeriesAttributeTransformations.AttributeToTimeSeriesROv1.transform(Sets.newHashSet(
                        attribute("beta", JAN, UnitType.NUMBER, ImmutableMap.of(IBM, 1.0), Double.class),
                        attribute("beta", FEB, UnitType.TEXT, ImmutableMap.of(IBM, "1"), String.class))),
                () -> TimeSeriesCountryAttributeTransformations.CountryAttributeToTimeSeriesROv1.transform(Sets.newHashSet(
                        CountryAttribute.getInstance("gdp", null, JAN, UnitType.NUMBER, ImmutableMap.of(GB, 1.0), null, Double.class),
                        CountryAttribute.getInstance("gdp", null, FEB, UnitType.TEXT, ImmutableMap.of(GB, "1"), null, String.class))),
                () -> TimeSeriesCurrencyAttributeTransformations.CurrencyAttributeToTimeSeriesROv1.transform(Sets.newHashSet(
                        new CurrencyAttribute("fx", null, JAN, ImmutableMap.<Currency, Double>of(), null),
                        new CurrencyAttribute("rates", null, FEB, ImmutableMap.<Currency, Double>of(), null))))) {
            try {
                bad.run();
                // fail() throws AssertionError, which the catch below does not handle. A case that
                // returns normally therefore fails the test.
                fail();
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void timeSeriesIsWrittenInDateOrder() throws Exception {
        // FEB is inserted first, but the JSON must list JAN first.
        TimeSeries series = new TimeSeries(UnitType.NUMBER, ImmutableMap.of(FEB, 2.0, JAN, 1.0));
        String json = mapper.writeValueAsString(TimeSeriesTransformations.TStoROv1.transform(series));
        assertTrue(json, json.contains("\"unitType\":\"NUMBER\",\"values\":{\"2026-01-31\":1.0,\"2026-02-28\":2.0}"));
    }
}
