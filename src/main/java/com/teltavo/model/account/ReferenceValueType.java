package com.teltavo.model.account;

/**
 * The value that a portfolio's holdings are measured against. getTypeName() is its string form;
 * the lookup ignores case and gives null for null or unknown text.
 */
public enum ReferenceValueType {

    /**
     * The portfolio's specific reference value.
     */
    SPECIFIC("specific");

    private final String typeName;

    ReferenceValueType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public static ReferenceValueType fromName(String name) {
        for (ReferenceValueType type : values()) {
            // Compares with the lower-case type name. Because case is ignored, "SPECIFIC" also
            // matches. equalsIgnoreCase is false for null, so null input gives null.
            if (type.typeName.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
