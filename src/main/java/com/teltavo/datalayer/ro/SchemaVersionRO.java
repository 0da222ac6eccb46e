/*
 * Holds a three-part API schema version as ints and renders it in dotted form; equality and hash
 * compare all three parts.
 */
package com.teltavo.datalayer.ro;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The API schema version as major.minor.revision.
 */
public class SchemaVersionRO extends TeltavoResourceObject {

    /**
     * The int defaults are zero, so an instance with nothing set prints 0.0.0.
     */
    private int major;
    private int minor;
    private int revision;

    public int getMajor() {
        return major;
    }
    public void setMajor(int major) {
        this.major = major;
    }
    public int getMinor() {
        return minor;
    }
    public void setMinor(int minor) {
        this.minor = minor;
    }
    public int getRevision() {
        return revision;
    }
    public void setRevision(int revision) {
        this.revision = revision;
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, so two separately built 1.2.0 versions
        // hash alike.
        return new HashCodeBuilder().append(major).append(minor).append(revision).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SchemaVersionRO other = (SchemaVersionRO) obj;
        return new EqualsBuilder().append(major, other.major).append(minor, other.minor).append(revision, other.revision).isEquals();
    }

    @Override
    public String toString() {
        // For major 2, minor 10 and revision 3 this yields 2.10.3; the parts are not zero-padded.
        return major + "." + minor + "." + revision;
    }
}
