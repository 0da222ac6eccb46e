/*
 * Carries a tag's name and description, set through either constructor or through the setters, and
 * renders as the name with the description in brackets.
 */
package com.teltavo.datalayer.ro;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Identity and hash rest on the name alone, as they do for Tag.
 */
public class TagRO extends TeltavoResourceObject implements Named {

    private String name;
    private String description;

    public TagRO(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public TagRO() {}

    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setName(String name) {
        this.name = name;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        // The description is left out, so two tags that differ only in description collapse into
        // one entry of a hash set, which keeps the hash consistent with equals.
        return new HashCodeBuilder().append(name).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return new EqualsBuilder().append(name, ((TagRO) obj).name).isEquals();
    }

    @Override
    public String toString() {
        // A tag named risk with a null description prints as risk (null).
        return name + " (" + description + ")";
    }
}
