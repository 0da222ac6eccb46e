/*
 * Mutable bean for one historical stress scenario, filled through its setters after the implicit
 * no-argument constructor. equals needs the exact same class, so a subclass never equals it, and
 * compares event name and both dates null-safely; hashCode uses the same three fields, so changing
 * one while the object sits in a hash set or map strands it under its old hash.
 */
package com.teltavo.model.report;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * A historical stress-test scenario: a named market event and its date range.
 */
public class HistoricalStressTestingParameters {

    private String eventName;
    private LocalDate startDate;
    private LocalDate endDate;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        HistoricalStressTestingParameters other = (HistoricalStressTestingParameters) obj;
        return Objects.equals(eventName, other.eventName) && Objects.equals(startDate, other.startDate)
                && Objects.equals(endDate, other.endDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventName, startDate, endDate);
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return eventName + " (" + startDate + " to " + endDate + ")";
    }
}
