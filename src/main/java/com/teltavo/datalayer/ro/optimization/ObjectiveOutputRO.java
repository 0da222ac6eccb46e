/*
 * Carries one named objective's result as boxed initial, final, delta and multiplier values. Any
 * of these may be null, and the class-level NON_NULL rule then leaves it out of JSON. The
 * constructor stores the five values as given, so delta is not derived here from the initial and
 * final values. Equality and hash cover all five fields, while ordering uses the name alone.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(Include.NON_NULL)
public class ObjectiveOutputRO extends TeltavoResourceObject implements Comparable<ObjectiveOutputRO> {

    private String name;
    /**
     * Boxed, so a missing value stays null rather than reading as 0.0.
     */
    private Double initialValue;
    private Double finalValue;
    private Double delta;
    private Double multiplier;
    
    public ObjectiveOutputRO(String name, Double initialValue, Double finalValue, Double delta, Double multiplier) {
        setName( name );
        setInitialValue( initialValue );
        setFinalValue( finalValue );
        setDelta( delta );
        setMultiplier( multiplier );
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(Double initialValue) {
        this.initialValue = initialValue;
    }

    public Double getFinalValue() {
        return finalValue;
    }

    public void setFinalValue(Double finalValue) {
        this.finalValue = finalValue;
    }

    public Double getDelta() {
        return delta;
    }

    public void setDelta(Double delta) {
        this.delta = delta;
    }

    public Double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(Double multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public String toString() {
        // %s prints a null Double as "null" and applies no rounding, so a value of 0.1 + 0.2 shows
        // as 0.30000000000000004.
        return String.format("ObjectiveOutputRO [ name=%s, initialValue=%s, finalValue=%s, delta=%s, multiplier=%s]", getName(), getInitialValue(), getFinalValue(), getDelta(), getMultiplier() );
    }
    
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 53)
                .append( getName() )
                .append( getInitialValue() )
                .append( getFinalValue() )
                .append( getDelta() )
                .append( getMultiplier() )
                .toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if( o instanceof ObjectiveOutputRO ) {
            ObjectiveOutputRO other = (ObjectiveOutputRO) o;
            // Doubles compare with Double.equals, so two NaN values are equal while 0.0 and -0.0
            // are not.
            return new EqualsBuilder()
                    .append( getName(), other.getName() )
                    .append( getInitialValue(), other.getInitialValue() )
                    .append( getFinalValue(), other.getFinalValue() )
                    .append( getDelta(), other.getDelta() )
                    .append( getMultiplier(), other.getMultiplier() )
                    .isEquals();
        }
        return false;
    }

    @Override
    public int compareTo(ObjectiveOutputRO o) {
        // Sorts by name only. A null name on either side makes String.compareTo throw
        // NullPointerException.
        return getName().compareTo( o.getName() );
    }
    
}
