/*
 * A concrete asset that adds nothing, and it never equals a CashAsset with the same symbol.
 */
package com.teltavo.model.asset;

public class SimpleAsset extends Asset {

    public SimpleAsset(String symbol) {
        super(symbol);
    }
}
