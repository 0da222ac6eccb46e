/*
 * Holds dated numbers in a TreeMap, so iteration runs in ascending date order whatever order the
 * input map had.
 */
package com.teltavo.model.attribute;

import com.teltavo.model.UnitType;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.joda.time.LocalDate;

/**
 * Numbers by date, in date order, in one unit.
 */
public class TimeSeries {

    private final UnitType unitType;
    private final SortedMap<LocalDate, Double> timeSeriesMap;

    public TimeSeries(UnitType unitType, Map<LocalDate, Double> values) {
        this.unitType = unitType;
        // Copies the input; a null map or a null date key throws NullPointerException.
        this.timeSeriesMap = new TreeMap<>(values);
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public SortedMap<LocalDate, Double> getTimeSeriesMap() {
        // Returns the live sorted map, so edits through it change the series.
        return timeSeriesMap;
    }

    @Override
    public String toString() {
        return unitType + " " + timeSeriesMap;
    }
}
