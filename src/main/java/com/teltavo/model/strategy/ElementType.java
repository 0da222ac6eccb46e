package com.teltavo.model.strategy;

/**
 * What a constraint selection or a local-universe entry names. The lookup ignores case, gives null
 * for null and throws IllegalArgumentException for unknown text.
 */
public enum ElementType {

    ASSET,
    ATTRIBUTE,
    GROUP,
    METAGROUP,
    SET,
    FACTOR;

    /**
     * Unlike the other lookups here, null comes back as null, so callers must allow a null type.
     */
    public static ElementType getAttributeType(String name) {
        if (name == null) {
            return null;
        }
        for (ElementType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown element type " + name);
    }
}
