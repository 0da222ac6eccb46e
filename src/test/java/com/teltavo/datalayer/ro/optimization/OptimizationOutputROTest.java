/*
 * Writes an optimization output holding a weight-based final portfolio to JSON and reads it back.
 * It checks that equals, hashCode and toString agree and that dates are written as text.
 */
package com.teltavo.datalayer.ro.optimization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.ro.CurrencyValueRO;
import com.teltavo.datalayer.ro.PortfolioRO;

import org.joda.time.LocalDate;
import org.junit.Test;

public class OptimizationOutputROTest {

    @Test
    public void outputWithItsFinalPortfolioSurvivesJson() throws Exception {
        AttributeRO holdings = new AttributeRO();
        holdings.setName("weights");
        holdings.setDate(new LocalDate(2026, 3, 31));
        holdings.setUnitType("Number");
        // Doubles in an Object-typed map are read back as Double, so the values compare equal
        // after the round trip.
        holdings.setValues(ImmutableMap.<String, Object>of("IBM", 0.4, "MSFT", 0.6));
        OptimizationOutputRO out = new OptimizationOutputRO("optimal", new PortfolioRO("final", "Optimized", "WeightBasedPortfolio",
                new LocalDate(2026, 3, 31), new CurrencyValueRO(1e6, "USD"), holdings, Sets.newHashSet("optimized")));

        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(out);
        // Objectives were never given, so the JSON must not name them at all.
        assertFalse(json, json.contains("objectives"));
        OptimizationOutputRO back = mapper.readValue(json, OptimizationOutputRO.class);
        assertEquals(out, back);
        assertEquals(out.hashCode(), back.hashCode());
        // The portfolio date is written as year-month-day text, not as numbers.
        assertEquals("2026-03-31", mapper.readTree(json).get("finalPortfolio").get("date").asText());
        assertEquals(out.toString(), back.toString());
    }
}
