/*
 * A mutable bean holding a list of factor names. equals and hashCode use List semantics, so order
 * counts: [a, b] and [b, a] are not equal, and two unset lists are equal.
 */
package com.teltavo.datalayer.ro;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The names of a model's factors, in order.
 */
public class FactorNamesRO extends TeltavoResourceObject {

	/**
	 * Null until setFactorNames is called. Nothing here gives it a default.
	 */
	private List<String> factorNames;

	public FactorNamesRO() {
	}

	public List<String> getFactorNames() {
		return factorNames;
	}

	public void setFactorNames(List<String> factorNames) {
		this.factorNames = factorNames;
	}

    @Override
    public String toString()
    {
        return "FactorNamesRO [ factorNames=" + factorNames + "]";
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder(17, 53).append(factorNames).toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        // The null test comes before the identity test here, unlike the other ROs. The result is
        // the same either way.
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (obj.getClass() != getClass()) {
            return false;
        }

        FactorNamesRO namesRO = (FactorNamesRO) obj;

        return new EqualsBuilder().append(factorNames, namesRO.factorNames).isEquals();
    }

}
