package com.teltavo.model.asset;

import java.util.Objects;

/**
 * An instrument known by its symbol. Two assets are equal when they are of the same class and
 * have the same symbol.
 */
public abstract class Asset {

    private final String symbol;

    protected Asset(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the exact runtime class, so a CashAsset and a SimpleAsset with one symbol are
        // unequal.
        return obj != null && obj.getClass() == getClass() && Objects.equals(symbol, ((Asset) obj).symbol);
    }

    @Override
    public int hashCode() {
        // Hashes by symbol only. Assets of different classes with one symbol collide but stay
        // unequal.
        return Objects.hashCode(symbol);
    }

    @Override
    public String toString() {
        return symbol;
    }
}
