/*
 * Holds one unit type and a map from LocalDate to Double as a resource object, with equality and
 * hash over both.
 */
package com.teltavo.datalayer.ro;

import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * Numbers by date in one unit. The dates are written as "yyyy-mm-dd" keys.
 */
public class TimeSeriesRO extends TeltavoResourceObject {

    private String unitType;
    /**
     * Stored by reference, so later changes to the caller's map change this series, its hash and
     * its equality.
     */
    private Map<LocalDate, Double> values;

    public TimeSeriesRO() {
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public Map<LocalDate, Double> getValues() {
        return values;
    }

    public void setValues(Map<LocalDate, Double> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimeSeriesRO other = (TimeSeriesRO) obj;
        // Map equality ignores iteration order, so two series with the same dates and values in a
        // different order are equal.
        return new EqualsBuilder().append(unitType, other.unitType).append(values, other.values).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 53).append(unitType).append(values).toHashCode();
    }

    @Override
    public String toString() {
        // Prints only the entry count: a series of 250 dates shows values.size=250, and a null map
        // shows null.
        return "TimeSeriesRO [ unitType=" + unitType + ", values.size=" + (values == null ? null : values.size()) + "]";
    }
}
