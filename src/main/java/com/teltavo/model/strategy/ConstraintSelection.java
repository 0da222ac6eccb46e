/*
 * Holds one immutable selection within a constraint: the element it names and that element's type,
 * a multiplier, a minimum and a maximum, a separate name and type paired with the minimum side and
 * with the maximum side, a penalty, a maximum violation and a position. The constructor sets every
 * value once, and getters only read them. equals and hashCode both cover all twelve fields, so two
 * selections built from the same values collapse to one entry in a hash set.
 */
package com.teltavo.model.strategy;

import java.util.Objects;

/**
 * One element a constraint applies to, with its bounds; every field may be null. Equal when all
 * fields are.
 */
public class ConstraintSelection {

    private final String elementName;
    private final ElementType elementType;
    private final Double multiplier;
    private final Double minimum;
    private final Double maximum;
    private final String minElementName;
    private final ElementType minElementType;
    private final String maxElementName;
    private final ElementType maxElementType;
    private final Double penalty;
    private final Double maxViolation;
    private final Integer elementPosition;

    /**
     * Stores each argument as given with no checks, so any of them may be null; because the
     * numbers are boxed, a null bound stays distinct from a bound of zero.
     */
    public ConstraintSelection(String elementName, ElementType elementType, Double multiplier, Double minimum,
            Double maximum, String minElementName, ElementType minElementType, String maxElementName,
            ElementType maxElementType, Double penalty, Double maxViolation, Integer elementPosition) {
        this.elementName = elementName;
        this.elementType = elementType;
        this.multiplier = multiplier;
        this.minimum = minimum;
        this.maximum = maximum;
        this.minElementName = minElementName;
        this.minElementType = minElementType;
        this.maxElementName = maxElementName;
        this.maxElementType = maxElementType;
        this.penalty = penalty;
        this.maxViolation = maxViolation;
        this.elementPosition = elementPosition;
    }

    public String getElementName() {
        return elementName;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public Double getMultiplier() {
        return multiplier;
    }

    public Double getMinimum() {
        return minimum;
    }

    public Double getMaximum() {
        return maximum;
    }

    public String getMinElementName() {
        return minElementName;
    }

    public ElementType getMinElementType() {
        return minElementType;
    }

    public String getMaxElementName() {
        return maxElementName;
    }

    public ElementType getMaxElementType() {
        return maxElementType;
    }

    public Double getPenalty() {
        return penalty;
    }

    public Double getMaxViolation() {
        return maxViolation;
    }

    public Integer getElementPosition() {
        return elementPosition;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false without a separate check.
        if (!(obj instanceof ConstraintSelection)) {
            return false;
        }
        ConstraintSelection other = (ConstraintSelection) obj;
        // Enum fields compare by identity, which is enough since each constant is a singleton.
        // Boxed numbers go through Objects.equals, so two nulls match and Doubles compare by
        // Double.equals, under which 0.0 and -0.0 differ while NaN matches NaN.
        return Objects.equals(elementName, other.elementName) && elementType == other.elementType
                && Objects.equals(multiplier, other.multiplier) && Objects.equals(minimum, other.minimum)
                && Objects.equals(maximum, other.maximum) && Objects.equals(minElementName, other.minElementName)
                && minElementType == other.minElementType && Objects.equals(maxElementName, other.maxElementName)
                && maxElementType == other.maxElementType && Objects.equals(penalty, other.penalty)
                && Objects.equals(maxViolation, other.maxViolation) && Objects.equals(elementPosition, other.elementPosition);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal selections always hash
        // alike.
        return Objects.hash(elementName, elementType, multiplier, minimum, maximum, minElementName, minElementType,
                maxElementName, maxElementType, penalty, maxViolation, elementPosition);
    }

    @Override
    public String toString() {
        // Shows only the type, name and two bounds, e.g. ASSET X [0.0, 0.05] for element X with
        // minimum 0.0 and maximum 0.05, and a null part prints as null. Two unequal selections can
        // therefore print the same.
        return elementType + " " + elementName + " [" + minimum + ", " + maximum + "]";
    }
}
