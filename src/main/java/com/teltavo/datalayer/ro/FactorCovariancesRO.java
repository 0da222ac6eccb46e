/*
 * Pairs a list of factor names with a covariance matrix stored as nested lists of Doubles. Both
 * lists take part in equals and hashCode, compared element by element in order, while toString
 * prints only the names.
 */
package com.teltavo.datalayer.ro;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FactorCovariancesRO extends TeltavoResourceObject {

	private List<String> factorNames;
	private List<List<Double>> covarianceMatrix;

	public List<String> getFactorNames() {
		return factorNames;
	}

	public void setFactorNames(List<String> factorNames) {
		this.factorNames = factorNames;
	}

	public List<List<Double>> getCovarianceMatrix() {
		return covarianceMatrix;
	}

	public void setCovarianceMatrix(List<List<Double>> covarianceMatrix) {
		this.covarianceMatrix = covarianceMatrix;
	}

    @Override
    public String toString()
    {
        // The label reads "name" but prints the whole factorNames list. The matrix is not printed.
        return "FactorCovariancesRO [ name=" + factorNames + "]";
    }


    @Override
    public int hashCode()
    {
        // Example: with both lists null the hash is 17*53*53 = 47753, since each null append only
        // multiplies by 53.
        return new HashCodeBuilder(17, 53)
        		.append(factorNames).append(covarianceMatrix).toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (obj.getClass() != getClass()) {
            return false;
        }

        FactorCovariancesRO covRO = (FactorCovariancesRO) obj;

        return new EqualsBuilder().append(factorNames, covRO.factorNames)
        			.append(covarianceMatrix, covRO.covarianceMatrix)
                    .isEquals();
    }

}
