package com.teltavo.resolver.asset;

import org.joda.time.LocalDate;

/**
 * One candidate asset for a requested id: its primary symbol, the date it was found on, and how it
 * matched.
 */
public class MatchDetail {

    /**
     * All fields are final and LocalDate is immutable, so a detail never changes after
     * construction.
     */
    private final String primarySymbol;
    private final LocalDate date;
    private final boolean primarySymbolMatch;
    private final boolean tickerNormalized;

    /**
     * No argument is checked. A null symbol or date is stored as given, and both flags may be true
     * together.
     */
    public MatchDetail(String primarySymbol, LocalDate date, boolean primarySymbolMatch, boolean tickerNormalized) {
        this.primarySymbol = primarySymbol;
        this.date = date;
        this.primarySymbolMatch = primarySymbolMatch;
        this.tickerNormalized = tickerNormalized;
    }

    public String getPrimarySymbol() {
        return primarySymbol;
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * True when the id matched the asset's primary symbol.
     */
    public boolean isPrimarySymbolMatch() {
        return primarySymbolMatch;
    }

    /**
     * True when the id matched only after its ticker was normalized.
     */
    public boolean isTickerNormalized() {
        return tickerNormalized;
    }

    @Override
    public String toString() {
        // Shows only symbol and date, so details that differ only in their flags print alike. With
        // no equals override, details compare by identity.
        return primarySymbol + " (" + date + ")";
    }
}
