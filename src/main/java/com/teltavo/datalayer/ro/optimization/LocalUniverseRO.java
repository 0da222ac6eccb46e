package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Equality and hash depend only on the entry set, so two instances are equal when their sets are
 * equal regardless of iteration order.
 */
public class LocalUniverseRO extends TeltavoResourceObject {

    private Set<LocalUniverseEntryRO> entries;
    
    /**
     * The default constructor.
     */
    public LocalUniverseRO() {
        
    }

    /**
     * Creates a new instance given a set of local universe entries.
     * @param entries The local universe entries.
     */
    public LocalUniverseRO( Set<LocalUniverseEntryRO> entries ) {
        setEntries( entries );
    }
    
    /**
     * Returns the local universe entries.
     * @return The local universe entries.
     */
    public Set<LocalUniverseEntryRO> getEntries() {
        return entries;
    }

    /**
     * Sets the local universe entries.
     * @param entries The local universe entries.
     */
    public void setEntries(Set<LocalUniverseEntryRO> entries) {
        this.entries = entries;
    }
    
    @Override
    public boolean equals(Object o) {
        if( o instanceof LocalUniverseRO ) {
            LocalUniverseRO other = (LocalUniverseRO) o;
            return new EqualsBuilder()
                    .append( getEntries(), other.getEntries() )
                    .isEquals();
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        // Uses the same single field as equals, keeping hashCode consistent with it.
        return new HashCodeBuilder(17, 37)
                .append( getEntries() )
                .toHashCode();
    }

}
