/*
 * Specializes the portfolio base for holdings whose values are CurrencyValue amounts. It passes
 * the shared fields up and returns the attribute given at construction, with its element type
 * narrowed.
 */
package com.teltavo.model.account;

import com.teltavo.model.Tag;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.CurrencyValue;

import java.util.Set;

import org.joda.time.LocalDate;

/**
 * A portfolio whose holdings are money amounts per asset.
 */
public final class CurrencyBasedPortfolio extends AbstractPortfolio {

    private final Attribute<CurrencyValue> holdings;

    public CurrencyBasedPortfolio(String name, String description, LocalDate date, Set<Tag> tags, Attribute<CurrencyValue> holdings) {
        super(name, description, date, tags);
        // Stored as given, not copied.
        this.holdings = holdings;
    }

    @Override
    public Attribute<CurrencyValue> getHoldings() {
        return holdings;
    }
}
