/*
 * Carries an event name and a start and end date as a small value object. It is serialized to and
 * from JSON with the project's LocalDate converters, and null fields are left out. Equality and
 * hashing use only these three fields, so a Set keeps one entry per event and date range.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * The Historical Stress Test Parameters
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AnalyticsHistoricalStressTestParams extends TeltavoResourceObject {

    private String eventName;
    private LocalDate startDate;
    private LocalDate endDate;
    
    public AnalyticsHistoricalStressTestParams(){}

    public AnalyticsHistoricalStressTestParams(String eventName, LocalDate startDate, LocalDate endDate) {
        this.eventName = eventName;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Dates cross JSON through LocalDateSerializer and LocalDateDeserializer set on the accessors,
     * so both the getter and the setter of each date carry an annotation.
     */
    @JsonSerialize(using = LocalDateSerializer.class)
    public LocalDate getStartDate() {
        return startDate;
    }

    @JsonDeserialize(using = LocalDateDeserializer.class)
    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    @JsonSerialize(using = LocalDateSerializer.class)
    public LocalDate getEndDate() {
        return endDate;
    }

    @JsonDeserialize(using = LocalDateDeserializer.class)
    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventName, startDate, endDate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AnalyticsHistoricalStressTestParams other = (AnalyticsHistoricalStressTestParams) obj;
        // Dates are compared with the inherited compareDates, while hashCode hashes them directly.
        // For equal objects to share a hash, compareDates must report as equal only dates that
        // LocalDate.equals also treats as equal. super.equals is not called, so superclass state
        // plays no part in equality.
        return Objects.equals(eventName, other.eventName) && compareDates(startDate, other.startDate)
                && compareDates(endDate, other.endDate);
    }

    @Override
    public String toString() {
        return "AnalyticsHistoricalStressTestParams [eventName=" + eventName + ", startDate=" + startDate + ", endDate="
                + endDate + "]";
    }

}
