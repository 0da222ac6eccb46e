package com.teltavo.model.encryption;

/**
 * How an entity's stored data is encrypted.
 */
public enum EncryptionType {

    NONE,
    AES;

    public String getName() {
        return name();
    }

    /**
     * Ignores case; null for unknown text.
     */
    public static EncryptionType fromName(String name) {
        for (EncryptionType type : values()) {
            // A null name matches nothing, so fromName(null) returns null.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
