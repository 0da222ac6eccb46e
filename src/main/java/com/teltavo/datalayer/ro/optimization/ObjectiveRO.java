/*
 * Holds an objective definition made of a name, a target, an active flag and an
 * ObjectiveTermValueROSet of terms, and fulfils the Named interface through its name accessors. It
 * can be built empty and filled by setters, or built in one call; no field is checked either way.
 * equals and hashCode cover all four fields, while compareTo sorts by name alone.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.Named;
import com.teltavo.datalayer.ro.optimization.collection.ObjectiveTermValueROSet;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ObjectiveRO extends TeltavoResourceObject implements Comparable<ObjectiveRO> , Named  {

    private String name;
    
    private String target;
    
    /**
     * NON_DEFAULT drops the flag from JSON when it is false, so an inactive objective is written
     * without it.
     */
    @JsonInclude(Include.NON_DEFAULT)
    private boolean active;
    
    /**
     * A null term set is omitted from JSON; name and target carry no such rule at field level.
     */
    @JsonInclude(Include.NON_NULL)
    private ObjectiveTermValueROSet terms;
    
    public ObjectiveRO() {
        
    }
    
    public ObjectiveRO( String name, String target, boolean active, ObjectiveTermValueROSet terms ) {

        setName( name );
        setTarget( target );
        setActive( active );
        setTerms( terms );
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ObjectiveTermValueROSet getTerms() {
        return terms;
    }

    public void setTerms(ObjectiveTermValueROSet term) {
        this.terms = term;
    }

    @Override
    public int compareTo(ObjectiveRO o) {
        // Requires non-null names on both sides. Objectives that share a name compare as 0
        // whatever their terms.
        return getName().compareTo( o.getName() );
    }
    
    @Override
    public boolean equals(Object o) {
    
        if( !( o instanceof ObjectiveRO ) ) {
            return false;
        }
        
        ObjectiveRO other = (ObjectiveRO) o;

        EqualsBuilder builder = new EqualsBuilder();
        builder.append( getName(), other.getName() );
        builder.append( getTarget(), other.getTarget() );
        builder.append( isActive(), other.isActive() );
        builder.append( getTerms(), other.getTerms() );
        
        return builder.isEquals();
    }
    
    @Override
    public int hashCode() {
        
        // HashCodeBuilder requires odd seeds, and 19 and 131 both are. The fields appended match
        // those compared in equals.
        HashCodeBuilder hashBuilder = new HashCodeBuilder(19, 131);
        hashBuilder.append( getName() );
        hashBuilder.append( getTarget() );
        hashBuilder.append( isActive() );
        hashBuilder.append( getTerms() );
        
        return hashBuilder.toHashCode();
    }
    
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("ObjectiveRO [ " );
        // Reads the fields directly, not through the getters, so a subclass that overrides getName
        // does not change this text.
        builder.append( "name=" + name );
        builder.append( ", " ).append( "target=" + target );
        builder.append( ", " ).append( "active=" + active );
        builder.append( ", " ).append( "terms=" + terms );
        builder.append( "]" );
        return builder.toString();
    }

}
