package com.teltavo.model.riskmodel;

/**
 * The kind of a factor risk model.
 */
public enum ModelType {

    FUNDAMENTAL,
    STATISTICAL,
    MACROECONOMIC;

    /**
     * Ignores case; null for unknown text.
     */
    public static ModelType fromName(String name) {
        for (ModelType type : values()) {
            // A null name matches nothing, so fromName(null) returns null.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
