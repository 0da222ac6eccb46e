package com.teltavo.model;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The unit of an attribute's values. Its name is also its string form; both lookups ignore case
 * and accept the name or the description, and give null for null or unknown text.
 */
public enum UnitType {

    NUMBER("Number"),
    CURRENCY("Currency value"),
    TEXT("Text");

    /**
     * Unmodifiable, so callers cannot add units to these groups.
     */
    public static final Set<UnitType> DOUBLE_UNITS = Collections.unmodifiableSet(EnumSet.of(NUMBER));
    public static final Set<UnitType> CURRENCY_VALUE_UNITS = Collections.unmodifiableSet(EnumSet.of(CURRENCY));
    public static final Set<UnitType> STRING_UNITS = Collections.unmodifiableSet(EnumSet.of(TEXT));

    private final String description;

    UnitType(String description) {
        this.description = description;
    }

    public String getName() {
        return name();
    }

    public String getDescription() {
        return description;
    }

    public static UnitType fromName(String name) {
        for (UnitType unitType : values()) {
            // Accepts the constant name or the description, ignoring case, so "currency" and
            // "CURRENCY VALUE" both give CURRENCY. equalsIgnoreCase is false for null, so null
            // input falls through to null.
            if (unitType.name().equalsIgnoreCase(name) || unitType.description.equalsIgnoreCase(name)) {
                return unitType;
            }
        }
        return null;
    }

    public static UnitType fromDescription(String description) {
        // The same lookup as fromName, so either text form is accepted.
        return fromName(description);
    }
}
