/*
 * Pairs an ObjectiveTerm with a weight and a position, all set once. equals and hashCode cover all
 * three, so the same term at two positions or with two weights counts as two values in an
 * objective's term set.
 */
package com.teltavo.model.strategy;

import java.util.Objects;

/**
 * An objective term with its weight and position in an objective; the term may be null.
 */
public class ObjectiveTermValue {

    private final ObjectiveTerm term;
    private final double weight;
    private final int position;

    public ObjectiveTermValue(ObjectiveTerm term, double weight, int position) {
        this.term = term;
        this.weight = weight;
        this.position = position;
    }

    public ObjectiveTerm getTerm() {
        return term;
    }

    public double getWeight() {
        return weight;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectiveTermValue)) {
            return false;
        }
        ObjectiveTermValue other = (ObjectiveTermValue) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which agrees
        // with the boxed weight that Objects.hash uses.
        return Objects.equals(term, other.term) && Double.compare(weight, other.weight) == 0 && position == other.position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(term, weight, position);
    }

    @Override
    public String toString() {
        // For position 2, weight 0.5 and a term named alpha this gives 2: 0.5 * alpha. A null term
        // prints as null instead of throwing.
        return position + ": " + weight + " * " + (term == null ? null : term.getName());
    }
}
