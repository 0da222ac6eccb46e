package com.teltavo.model.asset;

/**
 * A cash holding in one currency.
 */
public class CashAsset extends SimpleAsset {

    /**
     * Because equality compares classes, it never equals a SimpleAsset with the same symbol.
     */
    public CashAsset(String symbol) {
        super(symbol);
    }
}
