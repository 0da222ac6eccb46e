/*
 * Round-trips each concrete asset kind through AssetRO and back. Each trip checks the RO's type
 * tag, equality, and the exact class that is restored. A type string the transformation does not
 * know must be refused. The roundTrip helper returns the rebuilt asset, so callers can check the
 * fields that only composite and future assets have.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.teltavo.datalayer.ro.AssetRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.CashAsset;
import com.teltavo.model.asset.CompositeAsset;
import com.teltavo.model.asset.FutureAsset;
import com.teltavo.model.asset.SimpleAsset;

import org.junit.Test;

public class AssetTransformationsTest {

    private static Asset roundTrip(Asset asset, String expectedType) {
        AssetRO ro = AssetTransformations.assetToROv1.transform(asset);
        assertEquals(expectedType, ro.getType());
        Asset back = AssetTransformations.assetROv1ToAsset.transform(ro);
        assertEquals(asset, back);
        // assertEquals relies on the asset's own equals. Comparing classes as well catches a
        // rebuild into the wrong subclass.
        assertSame(asset.getClass(), back.getClass());
        return back;
    }

    @Test
    public void eachAssetTypeSurvivesARoundTrip() {
        roundTrip(new CashAsset("USD"), AssetRO.CASH);
        roundTrip(new SimpleAsset("IBM"), AssetRO.SIMPLE);
        // The cast is only valid because roundTrip has already checked that the rebuilt class is
        // the original's class.
        CompositeAsset composite = (CompositeAsset) roundTrip(new CompositeAsset("IDX", "weights"), AssetRO.COMPOSITE);
        assertEquals("weights", composite.getCompositionAttributeName());
        // The three extra names of a future are each checked by getter after the round trip, not
        // left to equality alone.
        FutureAsset future = (FutureAsset) roundTrip(new FutureAsset("ESZ6", "SPX", "IDX", "weights"), AssetRO.FUTURE);
        assertEquals("SPX", future.getBenchmarkContainingComposition());
        assertEquals("IDX", future.getCompositeAssetContainingComposition());
        assertEquals("weights", future.getCompositeAssetCompositionAttributeName());
        // The symbol transformation gives only the asset's symbol string.
        assertEquals("IBM", AssetTransformations.assetToAssetSymbol.transform(new SimpleAsset("IBM")));
    }

    @Test(expected = TransformationException.class)
    public void unknownTypeIsRejected() {
        AssetRO ro = new AssetRO();
        ro.setSymbol("IBM");
        // Any type string outside the AssetRO constants must raise TransformationException and
        // must not fall back to some asset kind.
        ro.setType("BOND");
        AssetTransformations.assetROv1ToAsset.transform(ro);
    }
}
