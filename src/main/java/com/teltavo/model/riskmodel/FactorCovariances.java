package com.teltavo.model.riskmodel;

import java.util.Set;

import org.apache.commons.math3.linear.RealMatrix;

/**
 * Factor covariances; row and column i of the matrix belong to the i-th factor name, so the set
 * is kept as given.
 */
public class FactorCovariances {

    private final Set<String> factorNames;
    private final RealMatrix covarianceMatrix;

    public FactorCovariances(Set<String> factorNames, RealMatrix covarianceMatrix) {
        // Not copied; the set must iterate in the matrix's row order, as a LinkedHashSet can, or
        // names and rows mismatch.
        this.factorNames = factorNames;
        this.covarianceMatrix = covarianceMatrix;
    }

    public Set<String> getFactorNames() {
        return factorNames;
    }

    public RealMatrix getCovarianceMatrix() {
        return covarianceMatrix;
    }

    @Override
    public String toString() {
        return "FactorCovariances " + factorNames;
    }
}
