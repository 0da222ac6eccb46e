/*
 * A mutable bean holding a currency code and description. It has a two-argument constructor for
 * callers and a no-arg one for Jackson. toString gives the code and then the description in
 * brackets, for example "USD (US Dollar)", or "USD (null)" when the description is unset.
 */
package com.teltavo.datalayer.ro;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Identity and hash rest on the ISO code alone. The description is ignored.
 */
public class CurrencyRO extends TeltavoResourceObject {

    private String code;
    private String description;

    public CurrencyRO(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public CurrencyRO() {}

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(code).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two ROs with the same code and different descriptions are equal, so a HashSet keeps only
        // the first one added.
        return new EqualsBuilder().append(code, ((CurrencyRO) obj).code).isEquals();
    }

    @Override
    public String toString() {
        return code + " (" + description + ")";
    }
}
