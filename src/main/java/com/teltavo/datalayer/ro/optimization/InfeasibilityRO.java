/*
 * Holds one infeasibility entry as three strings plus an optional InfeasibilityROSet of
 * sub-causes, so entries can nest. The four-argument constructor does all the work. The
 * three-argument one passes a null sub-cause, which the class-level NON_NULL rule then omits from
 * JSON. Equality, hash and text include the sub-cause set, while ordering uses the name alone.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.optimization.collection.InfeasibilityROSet;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(Include.NON_NULL)
public class InfeasibilityRO extends TeltavoResourceObject implements Comparable<InfeasibilityRO> {

    private String name;
    private String selectionEntry;
    private String bound;
    /**
     * May be null. When set, it takes part in equals, hashCode and toString through that set's own
     * methods.
     */
    private InfeasibilityROSet subCause;
    
    public InfeasibilityRO(String name, String selectionEntry, String bound, InfeasibilityROSet subCause) {
        setName( name );
        setSelectionEntry( selectionEntry );
        setBound( bound );
        setSubCause( subCause );
    }

    public InfeasibilityRO(String name, String selectionEntry, String bound) {
        this( name, selectionEntry, bound, null );
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelectionEntry() {
        return selectionEntry;
    }

    public void setSelectionEntry(String selectionEntry) {
        this.selectionEntry = selectionEntry;
    }

    public String getBound() {
        return bound;
    }

    public void setBound(String bound) {
        this.bound = bound;
    }

    public InfeasibilityROSet getSubCause() {
        return subCause;
    }

    public void setSubCause(InfeasibilityROSet subCause) {
        this.subCause = subCause;
    }

    @Override
    public String toString() {
        // Null fields print as "null". For example, new InfeasibilityRO("x", "e", "5") gives
        // "InfeasibilityRO [ name=x, selectionEntry=e, bound=5, subCause=null]".
        return String.format("InfeasibilityRO [ name=%s, selectionEntry=%s, bound=%s, subCause=%s]", getName(), getSelectionEntry(), getBound(), getSubCause() );
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 53)
                .append( getName() )
                .append( getSelectionEntry() )
                .append( getBound() )
                .append( getSubCause() )
                .toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if( o instanceof InfeasibilityRO ) {
            InfeasibilityRO other = (InfeasibilityRO) o;
            return new EqualsBuilder()
                    .append( getName(), other.getName() )
                    .append( getSelectionEntry(), other.getSelectionEntry() )
                    .append( getBound(), other.getBound() )
                    .append( getSubCause(), other.getSubCause() )
                    .isEquals();
        }
        return false;
    }

    @Override
    public int compareTo(InfeasibilityRO o) {
        // Orders by name only. Both names must be non-null or String.compareTo throws
        // NullPointerException. Two entries with equal names compare as 0 even when equals says
        // they differ.
        return getName().compareTo( o.getName() );
    }
    
}
