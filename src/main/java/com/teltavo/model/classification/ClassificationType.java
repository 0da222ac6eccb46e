/*
 * Names the four ways a classification can be made; getName gives each one's display text, such as
 * "Bucketized", not the constant's name().
 */
package com.teltavo.model.classification;

/**
 * How a classification was made.
 */
public enum ClassificationType {

    SIMPLE("Simple"),
    BUCKETIZED("Bucketized"),
    COMBINED("Combined"),
    BUILDER("Builder");

    private final String name;

    ClassificationType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
