/*
 * Pairs an element's name and type with an action string in a small value object; equality and
 * hash compare all three strings through their getters.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One entry of a local universe: an element's name and type, and the action taken on it.
 */
public class LocalUniverseEntryRO extends TeltavoResourceObject {

    private String name;
    private String type;
    private String action;

    /**
     * The default constructor.
     */
    public LocalUniverseEntryRO() {

    }

    /**
     * Fills the fields through the setters, so an override of a setter in a subclass also applies
     * to objects built with this constructor.
     */
    public LocalUniverseEntryRO( String name, String type, String action ) {
        setName( name );
        setType( type );
        setAction( action );
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        // There is no identity shortcut, so comparing an object with itself runs the field
        // comparison, which still yields true.
        if( o == null || getClass() != o.getClass() ) {
            return false;
        }
        LocalUniverseEntryRO other = (LocalUniverseEntryRO) o;
        // Null fields compare equal to null, so two entries with nothing set are equal.
        return new EqualsBuilder()
                .append( getName(), other.getName() )
                .append( getType(), other.getType() )
                .append( getAction(), other.getAction() )
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with seeds 17 and 37, so equal entries hash alike.
        return new HashCodeBuilder(17, 37)
                .append( getName() )
                .append( getType() )
                .append( getAction() )
                .toHashCode();
    }

    @Override
    public String toString() {
        return "LocalUniverseEntryRO [ name=" + name + ", type=" + type + ", action=" + action + "]";
    }

}
