/*
 * Mutable bean for one factor-shock scenario. equals requires the exact same class and compares
 * factor name and amount null-safely, the amount through Double.equals; hashCode follows the same
 * two fields, so setters must not be called while the object is a hash key.
 */
package com.teltavo.model.report;

import java.util.Objects;

/**
 * A factor-shock stress-test scenario: the factor and the amount it is shocked by.
 */
public class ShockingFactorStressTestingParameters {

    private String factorName;
    private Double amount;

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ShockingFactorStressTestingParameters other = (ShockingFactorStressTestingParameters) obj;
        return Objects.equals(factorName, other.factorName) && Objects.equals(amount, other.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(factorName, amount);
    }

    @Override
    public String toString() {
        // Prints, for example, Value shocked by 0.1; unset fields show as null.
        return factorName + " shocked by " + amount;
    }
}
