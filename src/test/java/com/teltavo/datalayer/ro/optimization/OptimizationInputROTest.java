/*
 * Builds a fully nested optimization input with some slots left null, writes it to JSON and reads
 * it back. It then checks that equality holds for the whole object and for the nested output
 * options.
 */
package com.teltavo.datalayer.ro.optimization;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.teltavo.datalayer.ro.optimization.collection.FlatFileDaoROSet;

import org.joda.time.LocalDate;
import org.junit.Test;

public class OptimizationInputROTest {

    @Test
    public void inputSurvivesJson() throws Exception {
        FlatFileDaoROSet daos = new FlatFileDaoROSet();
        // This set entry is built from a one-entry map plus a name, exercising the map form
        // alongside the string-only forms used below.
        daos.add(new FlatFileDaoRO(ImmutableMap.of("table", "alphas"), "db"));
        OutputOptionsRO output = new OutputOptionsRO(true, new TradeAnalyticsInputRO(true, 2.0, 10.0, 0.01), true, "final",
                "trades", "file:/ws", false, "map", true, false);
        // The null arguments check that unset nested parts survive the round trip.
        OptimizationInputRO in = new OptimizationInputRO(new LocalDate(2026, 3, 31), "core", "growth", null, "USD", 3, "returns",
                "close", new FlatFileDaoRO("file:/linear"), null, new FlatFileDaoRO("file:/itg", "csv"), null, null, daos,
                new BudgetReferenceSettingsRO(1.0, 2.0, null, 4.0), new RebalancingDefaultsRO("US2", "SPX", "alpha", null, "lots", 100, "linear"),
                new RebalancingOptionsRO(60.0, null, 5.0, "names", 1.0, 1e-6, true), output);

        ObjectMapper mapper = new ObjectMapper();
        OptimizationInputRO back = mapper.readValue(mapper.writeValueAsString(in), OptimizationInputRO.class);
        assertEquals(in, back);
        assertEquals(output, back.getOutputOptions());
        assertEquals(Integer.valueOf(3), back.getNumberOfDataRollForwardDays());
        // The returns strategy name comes back unchanged as the text given.
        assertEquals("returns", back.getReturnsStrategyName());
    }
}
