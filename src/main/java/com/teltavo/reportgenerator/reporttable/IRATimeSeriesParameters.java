package com.teltavo.reportgenerator.reporttable;

/**
 * The parameters of a risk time-series report table.
 */
public interface IRATimeSeriesParameters {
}
