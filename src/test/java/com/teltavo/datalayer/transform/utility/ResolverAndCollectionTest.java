/*
 * Checks that CollectionTransformations applies a transformer to every element and returns the
 * same kind of collection: a list keeps its order, a set stays a set, and a sorted set stays
 * sorted. It also checks that AssetResolver turns symbol keys into assets and converts each value
 * to the requested value class, and that unknown symbols and unsupported classes raise
 * TransformationException.
 */
package com.teltavo.datalayer.transform.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.LocalDateRO;
import com.teltavo.datalayer.transform.LocalDateTransformations;
import com.teltavo.datalayer.transform.StringTransformations;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.SimpleAsset;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyValue;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.joda.time.LocalDate;
import org.junit.Test;

public class ResolverAndCollectionTest {

    private final Asset ibm = new SimpleAsset("IBM");
    /**
     * The resolver knows only the symbol IBM, so any other symbol must be rejected.
     */
    private final AssetResolver resolver = new AssetResolver(ImmutableMap.of("IBM", ibm));

    @Test
    public void collectionsAreTransformedElementWise() {
        // The result keeps the input order b, a; nothing is sorted.
        assertEquals(Arrays.asList("b", "a"), CollectionTransformations.transform(
                Arrays.asList(StringTransformations.StringtoROv1.transform("b"), StringTransformations.StringtoROv1.transform("a")),
                StringTransformations.ROv1ToString));
        assertEquals(Sets.newHashSet("a"), CollectionTransformations.transform(
                Sets.newHashSet(StringTransformations.StringtoROv1.transform("a")), StringTransformations.ROv1ToString));
        SortedSet<LocalDate> dates = new TreeSet<LocalDate>(Arrays.asList(new LocalDate(2026, 2, 1), new LocalDate(2026, 1, 1)));
        SortedSet<LocalDateRO> ros = CollectionTransformations.transform(dates, LocalDateTransformations.LocalDatetoROv1);
        // The result is a sorted set whose first element is the earlier date, and both elements
        // are kept.
        assertEquals(new LocalDate(2026, 1, 1), ros.first().getDate());
        assertEquals(2, ros.size());
    }

    @Test
    public void assetMapsTakeEachValueClass() {
        // The integer 3 comes back as the Double 3.0 when Double is requested.
        assertEquals(Collections.singletonMap(ibm, 3.0), resolver.getAssetMap(ImmutableMap.of("IBM", 3), Double.class));
        assertEquals(Collections.singletonMap(ibm, "x"), resolver.getAssetMap(ImmutableMap.of("IBM", "x"), String.class));
        // A CurrencyValue is built from an [amount, code] list. The expected currency is the USD
        // with the name "US Dollar".
        Map<Asset, CurrencyValue> values = resolver.getAssetMap(ImmutableMap.of("IBM", Arrays.asList(2.5, "USD")), CurrencyValue.class);
        assertEquals(new CurrencyValue(new Currency("USD", "US Dollar"), 2.5), values.get(ibm));
        assertEquals(ibm, resolver.resolveAsset("IBM"));
    }

    @Test
    public void unknownSymbolsAndValueClassesAreRejected() {
        try {
            resolver.resolveAsset("MSFT");
            fail();
        } catch (TransformationException expected) {
        }
        try {
            // Integer is not an accepted value class, even though Double, String and CurrencyValue
            // are.
            resolver.getAssetMap(ImmutableMap.of("IBM", 1), Integer.class);
            fail();
        } catch (TransformationException expected) {
        }
    }
}
