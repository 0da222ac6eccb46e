package com.teltavo.model.strategy;

/**
 * The kind of a constraint. getName() is its string form; the lookup ignores case and accepts the
 * string form or the constant's name.
 */
public enum ConstraintType {

    FIXED_SIDE("fixed-side"),
    RISK("risk"),
    TAX_BUDGET("tax-budget"),
    ISSUER("issuer"),
    GROUP("group"),
    LOW_CAP("low-cap"),
    DEALING("dealing"),
    SLIPPAGE("slippage"),
    DLP("dlp"),
    COMMISSION("commission");

    /**
     * Shadows Enum.name(): this field holds the hyphenated form, while name() gives the constant.
     */
    private final String name;

    ConstraintType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @throws IllegalArgumentException for null or unknown text
     */
    public static ConstraintType getConstraintType(String name) {
        for (ConstraintType type : values()) {
            // Either spelling matches, e.g. "fixed-side" or "Fixed_Side". A null argument matches
            // nothing and reaches the throw.
            if (type.name.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown constraint type " + name);
    }
}
