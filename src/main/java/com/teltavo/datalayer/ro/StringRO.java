/*
 * Wraps a single string as a resource object so it can be compared, sorted and returned like other
 * resource objects. The value constructor refuses null, but the no-argument constructor and
 * setString can leave the value null or set it to null. Equality, hashing, ordering and toString
 * all depend only on that value.
 */
package com.teltavo.datalayer.ro;

import com.google.common.base.Preconditions;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class StringRO extends TeltavoResourceObject implements Comparable<StringRO> {
    private String value;

    public StringRO() {}

    public StringRO(final String string) {
        // Guava throws NullPointerException with this message when the argument is null.
        Preconditions.checkNotNull(string, "String cannot be null");

        this.value = string;
    }

    public String getString() {
        return this.value;
    }

    public void setString(final String string) {
        this.value = string;
    }

    @Override
    public int compareTo(final StringRO rhs) {
        // Orders by String.compareTo, which is case-sensitive, so B sorts before a.
        return this.value.compareTo(rhs.value);
    }

    @Override
    public boolean equals(final Object obj) {

        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        final StringRO rhs = (StringRO) obj;
        return new EqualsBuilder()
                .append(this.value, rhs.value)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(7, 37)
            .append(this.value)
            .toHashCode();
    }

    @Override
    public String toString() {
        // Returns the bare value, so printing a StringRO looks the same as printing its string.
        return this.value;
    }
}
