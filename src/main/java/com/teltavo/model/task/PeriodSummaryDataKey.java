/*
 * Keys summary data by period date alone, so two keys on the same date are equal and hash alike.
 */
package com.teltavo.model.task;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * A period date for summary data; equal when the dates are.
 */
public class PeriodSummaryDataKey {

    private final LocalDate periodDate;

    public PeriodSummaryDataKey(LocalDate periodDate) {
        this.periodDate = periodDate;
    }

    public LocalDate getPeriodDate() {
        return periodDate;
    }

    @Override
    public boolean equals(Object obj) {
        // A null date equals only another null date, via Objects.equals.
        return obj instanceof PeriodSummaryDataKey && Objects.equals(periodDate, ((PeriodSummaryDataKey) obj).periodDate);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(periodDate);
    }

    @Override
    public String toString() {
        // String.valueOf prints a null date as null rather than throwing.
        return String.valueOf(periodDate);
    }
}
