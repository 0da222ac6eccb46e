package com.teltavo.reportgenerator.reporttable;

/**
 * The parameters of a returns performance-attribution report table.
 */
public interface IReturnsPAParameters {
}
