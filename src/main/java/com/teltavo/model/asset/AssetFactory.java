/*
 * Builds assets through a static method only; getSimpleAsset returns a new SimpleAsset on each
 * call.
 */
package com.teltavo.model.asset;

public final class AssetFactory {

    private AssetFactory() {
    }

    public static Asset getSimpleAsset(String symbol) {
        return new SimpleAsset(symbol);
    }
}
