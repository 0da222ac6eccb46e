package com.teltavo.timeseries.returns;

/**
 * How an asset's returns are computed: from prices alone, or with its income reinvested.
 */
public enum AssetReturnStrategy {

    PRICE,
    TOTAL;

    /**
     * Ignores case; null for null, empty or unknown text.
     */
    public static AssetReturnStrategy getAssetReturnStrategy(String name) {
        // "price" gives PRICE, while null, "" or "returns" give null, so callers must keep their
        // own default.
        for (AssetReturnStrategy value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
