package com.teltavo.reportgenerator.reporttable;

/**
 * The parameters of a factor performance-attribution report table.
 */
public interface IFactorPAParameters {
}
