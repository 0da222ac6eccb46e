/*
 * Links an objective term name to a numeric weight and an integer position. Weight and position
 * are primitives, so a default-constructed instance has weight 0.0 and position 0, and only the
 * name can be null. equals and hashCode cover all three fields. compareTo looks at the name alone,
 * so position plays no part in sorting.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ObjectiveTermValueRO extends TeltavoResourceObject implements Comparable<ObjectiveTermValueRO> {

    private String objectiveTermName;
    private double weight;
    private int position;
    
    /*
     * Default constructor.
     */
    public ObjectiveTermValueRO() {
    }

    public ObjectiveTermValueRO( String term, double weight, int position ) {

        setObjectiveTermName( term );
        setWeight( weight );
        setPosition( position );
    }

    public String getObjectiveTermName() {
        return objectiveTermName;
    }

    public void setObjectiveTermName(String termName) {
        this.objectiveTermName = termName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(ObjectiveTermValueRO o) {
        // Needs non-null names on both sides. Two terms with the same name but different weights
        // or positions compare as 0.
        return getObjectiveTermName().compareTo( o.getObjectiveTermName() );
    }
    
    @Override
    public boolean equals(Object o) {
    
        if( !( o instanceof ObjectiveTermValueRO ) ) {
            return false;
        }
        
        ObjectiveTermValueRO other = (ObjectiveTermValueRO) o;

        EqualsBuilder builder = new EqualsBuilder();
        builder.append( getObjectiveTermName(), other.getObjectiveTermName() );
        // Primitive doubles compare by Double.doubleToLongBits, so NaN equals NaN and 0.0 differs
        // from -0.0. A weight of 0.5 equals only exactly 0.5.
        builder.append( getWeight(), other.getWeight() );
        builder.append( getPosition(), other.getPosition() ); 
        
        return builder.isEquals();
    }
    
    @Override
    public int hashCode() {
        
        // HashCodeBuilder requires odd seeds, and both are odd. The weight is hashed from its long
        // bits, which matches the equality test.
        HashCodeBuilder hashBuilder = new HashCodeBuilder( 487, 389 );
        hashBuilder.append( getObjectiveTermName() );
        hashBuilder.append( getWeight() );
        hashBuilder.append( getPosition() );
        
        return hashBuilder.toHashCode(); 
    }
    
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("ObjectiveTermValueRO [ " );
        builder.append( "objectiveTermName=" + getObjectiveTermName() );
        builder.append( ", " ).append( "weight=" + getWeight() );
        builder.append( ", " ).append( "position=" + getPosition() );
        builder.append( "]" );
        
        return builder.toString();
    }

}
