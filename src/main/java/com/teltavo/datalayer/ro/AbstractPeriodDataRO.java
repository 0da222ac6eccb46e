package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateListDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateListSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * This is an abstract POJO class representing a Resource Object
 * that holds data for a list of period dates.
 * 
 * This class is intended to be extended in order to store different type of data
 * that has dates specified by user
 *
 */
public abstract class AbstractPeriodDataRO extends TeltavoResourceObject {
    /**
     * Period dates are written and read through the custom list serializer and deserializer, which
     * are put on the getter and the setter so both directions use them.
     */
    private List<LocalDate> periodDates;
    /*
     * All data is stored in this field, keyed by name,
     * with one list of values per key.
     */
    private Map<String, List<Object>> data;
    
    @JsonSerialize(using = LocalDateListSerializer.class)
    public List<LocalDate> getPeriodDates() {
        return periodDates;
    }

    @JsonDeserialize(using = LocalDateListDeserializer.class)
    public void setPeriodDates(List<LocalDate> periodDate) {
        this.periodDates = periodDate;
    }

    /**
     * Protected so subclasses can expose the data under their own accessors. The map and its lists
     * are stored and returned as the same references, so callers share them with this object.
     */
    protected Map<String, List<Object>> getData() {
        return data;
    }

    protected void setData(Map<String, List<Object>> data) {
        this.data = data;
    }

    /**
     * Equal when of the same class with equal links, period dates and data; subclasses add their key.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AbstractPeriodDataRO other = (AbstractPeriodDataRO) obj;
        return new EqualsBuilder()
            .appendSuper(super.equals(other))
            .append(periodDates, other.periodDates)
            .append(data, other.data)
            .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(periodDates).append(data).toHashCode();
    }
}
