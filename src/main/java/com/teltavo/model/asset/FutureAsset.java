/*
 * Extends Asset with three names that locate the future's underlying composition: a benchmark, a
 * composite asset and that asset's composition attribute. All are set once and read through
 * getters. None takes part in equality, which Asset bases on class and symbol, so two futures with
 * one symbol but different sources are equal.
 */
package com.teltavo.model.asset;

/**
 * A future whose symbol is scoped by a benchmark and by the composite asset, and its attribute,
 * that hold the underlying composition.
 */
public class FutureAsset extends Asset {

    private final String benchmarkContainingComposition;
    private final String compositeAssetContainingComposition;
    private final String compositeAssetCompositionAttributeName;

    public FutureAsset(String symbol, String benchmarkContainingComposition, String compositeAssetContainingComposition,
            String compositeAssetCompositionAttributeName) {
        super(symbol);
        this.benchmarkContainingComposition = benchmarkContainingComposition;
        this.compositeAssetContainingComposition = compositeAssetContainingComposition;
        this.compositeAssetCompositionAttributeName = compositeAssetCompositionAttributeName;
    }

    public String getBenchmarkContainingComposition() {
        return benchmarkContainingComposition;
    }

    public String getCompositeAssetContainingComposition() {
        return compositeAssetContainingComposition;
    }

    public String getCompositeAssetCompositionAttributeName() {
        return compositeAssetCompositionAttributeName;
    }
}
