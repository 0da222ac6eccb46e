/*
 * Country value keyed on its two-letter code: equals, hashCode and toString all use only that
 * code, so countries differing in three-letter code, description or offset are still equal and
 * share a hash. A null code is allowed, and two countries with null codes are equal.
 */
package com.teltavo.model.country;

import java.util.Objects;

/**
 * A country known by its two-letter ISO code. Two countries are equal when those codes are.
 */
public class Country {

    private final String isoCountryCode2;
    private final String isoCountryCode3;
    private final String description;
    /**
     * Boxed Double, so it may be null.
     */
    private final Double gmtOffset;

    public Country(String isoCountryCode2, String isoCountryCode3, String description, Double gmtOffset) {
        this.isoCountryCode2 = isoCountryCode2;
        this.isoCountryCode3 = isoCountryCode3;
        this.description = description;
        this.gmtOffset = gmtOffset;
    }

    public String getIsoCountryCode2() {
        return isoCountryCode2;
    }

    public String getIsoCountryCode3() {
        return isoCountryCode3;
    }

    public String getDescription() {
        return description;
    }

    public Double getGmtOffset() {
        return gmtOffset;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Country && Objects.equals(isoCountryCode2, ((Country) obj).isoCountryCode2);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(isoCountryCode2);
    }

    @Override
    public String toString() {
        return isoCountryCode2;
    }
}
