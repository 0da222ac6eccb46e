/*
 * Immutable amount in a currency. Equality needs both the currency, matched by code, and the
 * value, matched by Double.equals, so NaN equals NaN and 0.0 differs from -0.0; toString gives the
 * value then the code, as in 12.5 followed by the code.
 */
package com.teltavo.model.currency;

import java.util.Objects;

/**
 * An amount in a currency.
 */
public class CurrencyValue {

    private final Currency currency;
    private final Double value;

    public CurrencyValue(Currency currency, Double value) {
        this.currency = currency;
        this.value = value;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CurrencyValue)) {
            return false;
        }
        CurrencyValue other = (CurrencyValue) obj;
        return Objects.equals(currency, other.currency) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currency, value);
    }

    @Override
    public String toString() {
        return value + " " + currency;
    }
}
