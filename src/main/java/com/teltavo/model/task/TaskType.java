package com.teltavo.model.task;

/**
 * The kind of a task. Its name is also its string form; fromName ignores case and rejects null or
 * unknown text.
 */
public enum TaskType {

    IMPORT_ATTRIBUTE_DATA,
    IMPORT_TELTAVO_DATA,
    IMPORT_CLASSIFICATION_DATA,
    IMPORT_COMPOSITE_DATA,
    IMPORT_PORTFOLIO_DATA,
    ANALYSIS;

    /**
     * The constant name itself, unlike the hyphenated forms of other enums; fromName reads it back
     * in any case.
     */
    public String getName() {
        return name();
    }

    public static TaskType fromName(String name) {
        for (TaskType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown task type '" + name + "'");
    }
}
