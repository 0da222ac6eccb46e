/*
 * Wraps a single Joda LocalDate in a bean that Jackson reads and writes through custom serializer
 * and deserializer classes on the getter and setter. compareTo, equals and hashCode all rest on
 * the date alone. For non-null dates, ordering and equality therefore agree: compareTo returns 0
 * exactly when equals is true.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * Ordered by date, so that it can live in a LocalDateROSortedSet.
 */
public class LocalDateRO extends TeltavoResourceObject implements Comparable<LocalDateRO> {

    private LocalDate date;

    public LocalDateRO(LocalDate date) {
        this.date = date;
    }

    public LocalDateRO() {}

    @JsonSerialize(using = LocalDateSerializer.class)
    public LocalDate getDate() {
        return date;
    }

    @JsonDeserialize(using = LocalDateDeserializer.class)
    public void setDate(LocalDate date) {
        this.date = date;
    }

    @Override
    public int compareTo(LocalDateRO other) {
        // compareTo throws NullPointerException when either date is unset, so every RO put in a
        // sorted collection needs a date. equals and hashCode accept a null date.
        return date.compareTo(other.date);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(date).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return new EqualsBuilder().append(date, ((LocalDateRO) obj).date).isEquals();
    }

    @Override
    public String toString() {
        // Gives the string "null" for an unset date. Otherwise it gives Joda's ISO year-month-day
        // text.
        return String.valueOf(date);
    }
}
