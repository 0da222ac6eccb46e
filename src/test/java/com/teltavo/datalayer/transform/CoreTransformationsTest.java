/*
 * Round-trips simple model values through their RO transformers and back, and checks that each
 * field survives: tags, currencies, dates, schema versions, strings and countries. A null string
 * must stay null. Countries with overlong ISO codes must fail with TransformationException. A
 * currency value whose code the CurrencyResolver does not hold must fail the same way. The
 * currency-value transformer is the only one here that takes a resolver in its constructor.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.CountryRO;
import com.teltavo.datalayer.ro.CurrencyValueRO;
import com.teltavo.datalayer.ro.SchemaVersionRO;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.ApiSchemaVersion;
import com.teltavo.model.Tag;
import com.teltavo.model.country.Country;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyValue;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.junit.Test;

public class CoreTransformationsTest {

    @Test
    public void simpleValuesSurviveARoundTrip() {
        Tag tag = TagTransformations.ROv1ToTag.transform(TagTransformations.TagtoROv1.transform(new Tag("esg", "ESG screen")));
        assertEquals("esg", tag.getName());
        assertEquals("ESG screen", tag.getDescription());

        Currency eur = CurrencyTransformations.ROv1ToCurrency.transform(
                CurrencyTransformations.CurrencyToROv1.transform(new Currency("EUR", "Euro")));
        assertEquals("EUR", eur.getID());
        assertEquals("Euro", eur.getDescription());

        LocalDate date = new LocalDate(2026, 3, 31);
        assertEquals(date, LocalDateTransformations.ROv1ToLocalDate.transform(LocalDateTransformations.LocalDatetoROv1.transform(date)));

        SchemaVersionRO versionRO = SchemaVersionTransformations.versionToROv1.transform(new ApiSchemaVersion(2, 5, 7));
        ApiSchemaVersion version = SchemaVersionTransformations.ROV1ToVersion.transform(versionRO);
        // The three parts are joined into one dotted string so a single assertion covers major,
        // minor and revision; 2, 5 and 7 must come back as "2.5.7".
        assertEquals("2.5.7", version.getMajor() + "." + version.getMinor() + "." + version.getRevision());

        assertEquals("text", StringTransformations.ROv1ToString.transform(StringTransformations.StringtoROv1.transform("text")));
        // A null string is expected to map to null, not to an RO.
        assertNull(StringTransformations.StringtoROv1.transform(null));
    }

    @Test
    public void countrySurvivesARoundTripAndOverlongCodesAreRejected() {
        Country country = CountryTransformations.ROv1ToCountry.transform(
                CountryTransformations.CountrytoROv1.transform(new Country("GB", "GBR", "United Kingdom", 0.0)));
        assertEquals("GBR", country.getIsoCountryCode3());
        assertEquals("United Kingdom", country.getDescription());
        assertEquals(0.0, country.getGmtOffset(), 0.0);
        // A country built with only the two-letter code and nulls elsewhere is expected to equal
        // the round-tripped one, so the other three fields play no part in equality.
        assertEquals(new Country("GB", null, null, null), country);

        // One RO has a four-letter three-letter code; the other has a three-letter code in the
        // two-letter slot. Each must be refused.
        for (CountryRO bad : Arrays.asList(new CountryRO("GB", "GBRX", null, null), new CountryRO("GBR", "GBR", null, null))) {
            try {
                CountryTransformations.ROv1ToCountry.transform(bad);
                fail("accepted " + bad.getIsoCountryCode2() + "/" + bad.getIsoCountryCode3());
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void currencyValueIsResolvedThroughTheResolver() {
        Currency usd = new Currency("USD", "US Dollar");
        // The resolver is built from the dollar alone, so "USD" is the only code it can turn back
        // into a Currency.
        CurrencyValueTransformations.ROv1ToCurrencyValue toModel =
                new CurrencyValueTransformations.ROv1ToCurrencyValue(new CurrencyResolver(Arrays.asList(usd)));
        CurrencyValueRO ro = CurrencyValueTransformations.CurrencyValueToROv1.transform(new CurrencyValue(usd, 12.5));
        // Outward, the currency is reduced to its code next to the amount.
        assertEquals(new CurrencyValueRO(12.5, "USD"), ro);
        assertEquals(new CurrencyValue(usd, 12.5), toModel.transform(ro));
        try {
            // "XXX" is unknown to the resolver, so the transform must throw
            // TransformationException.
            toModel.transform(new CurrencyValueRO(1.0, "XXX"));
            fail();
        } catch (TransformationException expected) {
        }
    }
}
