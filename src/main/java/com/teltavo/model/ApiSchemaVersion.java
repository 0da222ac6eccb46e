/*
 * Holds a fixed three-part schema version set once by the constructor and read back through
 * getters, with no parsing or comparing.
 */
package com.teltavo.model;

/**
 * The version of the web-service API schema, as major.minor.revision.
 */
public class ApiSchemaVersion {

    private final int major;
    private final int minor;
    private final int revision;

    public ApiSchemaVersion(int major, int minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRevision() {
        return revision;
    }

    @Override
    public String toString() {
        // Parts print as given and joined by dots, so (1, 0, 12) gives "1.0.12" with no padding.
        return major + "." + minor + "." + revision;
    }
}
