/*
 * Carries a country's two- and three-letter codes, description and GMT offset. Equality, hashing
 * and ordering depend only on isoCountryCode2, so two objects with the same two-letter code are
 * equal whatever their other fields hold.
 */
package com.teltavo.datalayer.ro;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CountryRO extends TeltavoResourceObject implements Comparable<CountryRO> {

    private String isoCountryCode2;
    private String isoCountryCode3;
    private String description;
    private Double gmtOffset;

    public CountryRO(String isoCountryCode2, String isoCountryCode3, String description, Double gmtOffset) {
        this.isoCountryCode2 = isoCountryCode2;
        this.isoCountryCode3 = isoCountryCode3;
        this.description = description;
        this.gmtOffset = gmtOffset;
    }

    /**
     * Leaves all fields null. compareTo then throws on toUpperCase until isoCountryCode2 is set.
     */
    public CountryRO() {}

    public String getIsoCountryCode2() {
        return isoCountryCode2;
    }
    public void setIsoCountryCode2(String isoCountryCode2) {
        this.isoCountryCode2 = isoCountryCode2;
    }
    public String getIsoCountryCode3() {
        return isoCountryCode3;
    }
    public void setIsoCountryCode3(String isoCountryCode3) {
        this.isoCountryCode3 = isoCountryCode3;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public Double getGmtOffset() {
        return gmtOffset;
    }
    public void setGmtOffset(Double gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal countries always share a
        // hash.
        return new HashCodeBuilder().append(isoCountryCode2).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CountryRO other = (CountryRO) obj;
        return new EqualsBuilder().append(isoCountryCode2, other.isoCountryCode2).isEquals();
    }

    @Override
    public int compareTo(CountryRO other) {
    	// Orders case-insensitively by the two-letter code, so "gb" and "GB" compare as 0. Both
    	// codes must be non-null.
    	return isoCountryCode2.toUpperCase().compareTo(other.isoCountryCode2.toUpperCase());
    }

}
