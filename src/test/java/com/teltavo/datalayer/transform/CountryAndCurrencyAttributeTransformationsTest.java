/*
 * Round-trips country and currency attributes through AttributeRO and JSON. Country attributes are
 * written keyed by the two-letter ISO code and read back without a resolver. Currency attributes
 * are read back through a CurrencyResolver built from the known currencies. Malformed ROs in each
 * direction must raise TransformationException: blank names or tags, empty value maps, values of
 * the wrong type and unknown currency codes.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.country.Country;
import com.teltavo.model.country.CountryAttribute;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyAttribute;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.LocalDate;
import org.junit.Test;

public class CountryAndCurrencyAttributeTransformationsTest {

    static final LocalDate DATE = new LocalDate(2026, 3, 31);
    static final Country GB = new Country("GB", "GBR", "United Kingdom", 0.0);
    static final Country FR = new Country("FR", "FRA", "France", 1.0);
    static final Currency USD = new Currency("USD", "US Dollar");
    static final Currency EUR = new Currency("EUR", "Euro");

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Writes the RO to a JSON string and parses it back, so each test works on what survives
     * serialisation and not on the object the transformer built.
     */
    private AttributeRO viaJson(AttributeRO ro) throws Exception {
        return mapper.readValue(mapper.writeValueAsString(ro), AttributeRO.class);
    }

    @Test
    public void countryAttributeIsKeyedByIsoCodeAndSurvivesJson() throws Exception {
        CountryAttribute<Double> gdp = CountryAttribute.getInstance("gdp", "GDP growth", DATE, UnitType.NUMBER, ImmutableMap.of(GB, 1.5, FR, 0.75),
                Sets.newHashSet(new Tag("macro")), Double.class);
        AttributeRO ro = viaJson(CountryAttributeTransformations.CountryAttributeToROv1.transform(gdp));
        // Map keys are the two-letter codes, so the two countries become "GB" and "FR" with their
        // values unchanged.
        assertEquals(ImmutableMap.of("GB", 1.5, "FR", 0.75), ro.getValues());
        CountryAttribute<?> back = CountryAttributeTransformations.ROv1ToCountryAttribute.transform(ro);
        assertEquals(gdp, back);
        assertEquals(Collections.singleton(new Tag("macro")), back.getTags());

        // A text attribute with a null description and null tags must round-trip too.
        CountryAttribute<String> region = CountryAttribute.getInstance("region", null, DATE, UnitType.TEXT, ImmutableMap.of(GB, "Europe"), null,
                String.class);
        assertEquals(region, CountryAttributeTransformations.ROv1ToCountryAttribute.transform(
                viaJson(CountryAttributeTransformations.CountryAttributeToROv1.transform(region))));
    }

    @Test
    public void badCountryAttributesAreRejected() throws Exception {
        AttributeRO ro = viaJson(CountryAttributeTransformations.CountryAttributeToROv1.transform(
                CountryAttribute.getInstance("gdp", null, DATE, UnitType.NUMBER, ImmutableMap.of(GB, 1.5), null, Double.class)));
        // The cases run in order on one shared RO, each undoing what the previous case broke, so
        // only one fault is present at each transform. The faults are a blank name, empty values,
        // a text value in a Double attribute and a blank tag.
        for (Runnable bad : Arrays.<Runnable>asList(
                () -> ro.setName(" "),
                () -> { ro.setName("gdp"); ro.setValues(Collections.emptyMap()); },
                () -> { ro.setValues(ImmutableMap.of("GB", "high")); },
                () -> { ro.setValues(ImmutableMap.of("GB", 1.5)); ro.setTags(ImmutableSet.of(" ")); })) {
            bad.run();
            try {
                CountryAttributeTransformations.ROv1ToCountryAttribute.transform(ro);
                fail("accepted " + ro.getName() + " " + ro.getValues() + " " + ro.getTags());
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void currencyAttributeIsResolvedThroughTheResolver() throws Exception {
        CurrencyAttribute fx = new CurrencyAttribute("fx", "FX rate", DATE, ImmutableMap.of(USD, 1.0, EUR, 0.92), Sets.newHashSet(new Tag("fx")));
        AttributeRO ro = viaJson(CurrencyAttributeTransformations.CurrencyAttributeToROv1.transform(fx));
        // Currency attributes carry no unit type in the RO.
        assertNull(ro.getUnitType());
        CurrencyAttributeTransformations.ROv1ToCurrencyAttributeTransformer toModel =
                new CurrencyAttributeTransformations.ROv1ToCurrencyAttributeTransformer(new CurrencyResolver(Arrays.asList(USD, EUR)));
        CurrencyAttribute back = toModel.transform(ro);
        assertEquals(fx, back);
        assertEquals("FX rate", back.getDescription());

        // First an unknown currency code, then a text value where a number is needed; each pair
        // replaces the whole value map.
        for (Object[] bad : new Object[][] { { "XXX", 1.0 }, { "USD", "much" } }) {
            ro.setValues(ImmutableMap.of((String) bad[0], bad[1]));
            try {
                toModel.transform(ro);
                fail("accepted " + ro.getValues());
            } catch (TransformationException expected) {
            }
        }
    }
}
