/*
 * A mutable bean holding an amount and a currency code string, not a CurrencyRO. equals and
 * hashCode use both fields, and toString prints the amount, then the code, for example "1250.5
 * USD".
 */
package com.teltavo.datalayer.ro;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * An amount and the ISO code of its currency.
 */
public class CurrencyValueRO extends TeltavoResourceObject {

    /**
     * A boxed Double, so the amount can be null. An unboxing caller gets a NullPointerException in
     * that case.
     */
    private Double value;
    private String currency;

    public CurrencyValueRO(Double value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    public CurrencyValueRO() {}

    public Double getValue() {
        return value;
    }
    public void setValue(Double value) {
        this.value = value;
    }
    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(value).append(currency).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CurrencyValueRO other = (CurrencyValueRO) obj;
        // Double amounts are compared with Double.equals, so NaN equals NaN, while 0.0 and -0.0
        // are not equal.
        return new EqualsBuilder().append(value, other.value).append(currency, other.currency).isEquals();
    }

    @Override
    public String toString() {
        return value + " " + currency;
    }
}
