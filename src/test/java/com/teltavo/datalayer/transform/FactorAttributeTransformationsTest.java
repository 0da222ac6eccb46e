/*
 * Covers the FactorAttribute transformers. Single attributes go to AttributeRO and back through
 * JSON, with or without a unit type. Malformed attributes or ROs are rejected with
 * TransformationException in either direction. A set of attributes, one per date, is also folded
 * into an AttributeTimeSeriesRO. Its rows follow the dates, its columns follow the factor names,
 * and its name, description, unit type and tags come from the set.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.ro.AttributeTimeSeriesRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.riskmodel.FactorAttribute;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Test;

public class FactorAttributeTransformationsTest {

    private static final LocalDate JAN = new LocalDate(2026, 1, 31);
    private static final LocalDate FEB = new LocalDate(2026, 2, 28);
    private static final LocalDate MAR = new LocalDate(2026, 3, 31);

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Builds an attribute whose description is the name plus " text" and that carries a single
     * tag.
     */
    private static FactorAttribute factors(String name, LocalDate date, Map<String, Double> values, String tag) {
        return new FactorAttribute(name, name + " text", date, values, Sets.newHashSet(new Tag(tag)));
    }

    private AttributeRO viaJson(AttributeRO ro) throws Exception {
        AttributeRO read = mapper.readValue(mapper.writeValueAsString(ro), AttributeRO.class);
        // Asserting equality after the JSON trip makes sure the RO's equals and its JSON form
        // cover the same fields.
        assertEquals(ro, read);
        return read;
    }

    @Test
    public void factorAttributeSurvivesJsonWithAndWithoutItsUnitType() throws Exception {
        FactorAttribute returns = factors("returns", MAR, ImmutableMap.of("Momentum", 1.5, "Value", -0.5), "risk");
        AttributeRO ro = viaJson(FactorAttributeTransformations.FactorAttributeToROv1.transform(returns));
        // The plain transformer leaves the unit type out, while the WithUnitType variant used
        // below writes "NUMBER".
        assertNull(ro.getUnitType());
        FactorAttribute back = FactorAttributeTransformations.ROv1ToFactorAttribute.transform(ro);
        assertEquals(returns, back);
        assertEquals("returns text", back.getDescription());
        assertEquals(returns.getTags(), back.getTags());

        ro = viaJson(FactorAttributeTransformations.FactorAttributeToROv1WithUnitType.transform(returns));
        assertEquals("NUMBER", ro.getUnitType());
        assertEquals(returns, FactorAttributeTransformations.ROv1ToFactorAttribute.transform(ro));

        ro.setValues(ImmutableMap.of("Momentum", 2));
        // An integer placed in the values is expected back as the double 2.0.
        assertEquals(ImmutableMap.of("Momentum", 2.0), FactorAttributeTransformations.ROv1ToFactorAttribute.transform(ro));
    }

    @Test
    public void badFactorAttributesAreRejected() throws Exception {
        AttributeRO ro = viaJson(FactorAttributeTransformations.FactorAttributeToROv1.transform(
                factors("returns", MAR, ImmutableMap.of("Momentum", 1.5), "risk")));
        // The first two cases check the outward transformer with an empty name and with a null
        // date. The rest change the shared RO in order, so each later case starts from whatever
        // the earlier ones left behind.
        for (Runnable bad : Arrays.<Runnable>asList(
                () -> FactorAttributeTransformations.FactorAttributeToROv1.transform(factors("", MAR, ImmutableMap.of(), "risk")),
                () -> FactorAttributeTransformations.FactorAttributeToROv1.transform(factors("returns", null, ImmutableMap.of(), "risk")),
                () -> { ro.setValues(ImmutableMap.of("Momentum", "high")); FactorAttributeTransformations.ROv1ToFactorAttribute.transform(ro); },
                () -> { ro.setValues(Collections.singletonMap("Momentum", null)); FactorAttributeTransformations.ROv1ToFactorAttribute.transform(ro); },
                () -> { ro.setValues(null); ro.setName(""); FactorAttributeTransformations.ROv1ToFactorAttribute.transform(ro); },
                () -> { ro.setName("returns"); ro.setDate(null); FactorAttributeTransformations.ROv1ToFactorAttribute.transform(ro); })) {
            try {
                bad.run();
                fail("accepted " + ro.getName() + " " + ro.getValues());
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void factorAttributesOnePerDateBecomeAMatrix() {
        // Two dates with the same values must stay two rows.
        AttributeTimeSeriesRO ro = TimeSeriesFactorAttributeTransformations.FactorAttributeToTimeSeriesROv1.transform(Sets.newHashSet(
                factors("Returns", MAR, ImmutableMap.of("Value", 3.0, "Momentum", 2.0), "risk"),
                factors("returns", JAN, ImmutableMap.of("Momentum", 1.0), "monthly"),
                factors("returns", FEB, ImmutableMap.of("Momentum", 1.0), "risk")));
        // Dates come out ascending whatever order the set yields.
        assertEquals(Arrays.asList(JAN, FEB, MAR), ro.getDates());
        // Factor names are sorted, and this order gives the matrix columns.
        assertEquals(Arrays.asList("Momentum", "Value"), ro.getNames());
        // Each row holds one date's values by column, and a factor missing on a date is null. The
        // earliest attribute has only Momentum 1.0 and gives [1.0, null]; the last has both
        // factors and gives [2.0, 3.0].
        assertEquals(Arrays.asList(Arrays.asList(1.0, null), Arrays.asList(1.0, null), Arrays.asList(2.0, 3.0)), ro.getValueMatrix());
        // Names that differ only in case are accepted, and the lower-case form is expected on the
        // series.
        assertEquals("returns", ro.getName());
        assertEquals("returns text", ro.getDescription());
        // The series spells the unit type "Number", unlike "NUMBER" in the single-attribute RO.
        assertEquals("Number", ro.getUnitType());
        // Tags from all three attributes are merged into one set.
        assertEquals(Sets.newHashSet("risk", "monthly"), ro.getTags());

        try {
            // Names that differ beyond case cannot share one series, so this set must be refused.
            TimeSeriesFactorAttributeTransformations.FactorAttributeToTimeSeriesROv1.transform(Sets.newHashSet(
                    factors("returns", JAN, ImmutableMap.of("Momentum", 1.0), "risk"),
                    factors("exposures", FEB, ImmutableMap.of("Momentum", 1.0), "risk")));
            fail();
        } catch (TransformationException expected) {
        }
    }
}
