package com.teltavo.model.strategy;

/**
 * The kind of an objective term. getName() is its string form; the lookup ignores case and accepts
 * the string form or the constant's name.
 */
public enum ObjectiveTermType {

    RISK("risk"),
    ALPHA("alpha"),
    COST("cost");

    private final String name;

    ObjectiveTermType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @throws IllegalArgumentException for null or unknown text
     */
    public static ObjectiveTermType getObectiveTermType(String name) {
        for (ObjectiveTermType type : values()) {
            // Each string form is its constant's name in lower case, so both checks accept the
            // same text; null reaches the throw.
            if (type.name.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown objective term type " + name);
    }
}
