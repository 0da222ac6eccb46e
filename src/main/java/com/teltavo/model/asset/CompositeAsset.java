package com.teltavo.model.asset;

/**
 * An asset made of others; its composition is held in the attribute of the given name.
 */
public class CompositeAsset extends Asset {

    private final String compositionAttributeName;

    /**
     * Equality ignores the attribute name. Only class and symbol count.
     */
    public CompositeAsset(String symbol, String compositionAttributeName) {
        super(symbol);
        this.compositionAttributeName = compositionAttributeName;
    }

    public String getCompositionAttributeName() {
        return compositionAttributeName;
    }
}
