/*
 * Identifies an entity's data for one period date by the entity's name and a LocalDate, both set
 * once. equals and hashCode use both, so the key can index hash maps and sets.
 */
package com.teltavo.model.task;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * A named entity on a period date; equal when both are.
 */
public class PeriodEntityDataKey {

    private final String entityName;
    private final LocalDate periodDate;

    public PeriodEntityDataKey(String entityName, LocalDate periodDate) {
        this.entityName = entityName;
        this.periodDate = periodDate;
    }

    public String getEntityName() {
        return entityName;
    }

    public LocalDate getPeriodDate() {
        return periodDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PeriodEntityDataKey)) {
            return false;
        }
        PeriodEntityDataKey other = (PeriodEntityDataKey) obj;
        // Names compare case-sensitively, so Fund A and fund a on the same date are two different
        // keys. A null name or date matches only null.
        return Objects.equals(entityName, other.entityName) && Objects.equals(periodDate, other.periodDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entityName, periodDate);
    }

    @Override
    public String toString() {
        return entityName + " " + periodDate;
    }
}
