/*
 * Specializes the portfolio base for holdings of weights per asset, held as Double values. Its
 * holdings type matches ShareBasedPortfolio, so the class itself, not the value type, tells
 * weights from shares.
 */
package com.teltavo.model.account;

import com.teltavo.model.Tag;
import com.teltavo.model.attribute.Attribute;

import java.util.Set;

import org.joda.time.LocalDate;

/**
 * A portfolio whose holdings are weights per asset.
 */
public final class WeightBasedPortfolio extends AbstractPortfolio {

    private final Attribute<Double> holdings;

    public WeightBasedPortfolio(String name, String description, LocalDate date, Set<Tag> tags, Attribute<Double> holdings) {
        super(name, description, date, tags);
        // Stored as given, not copied.
        this.holdings = holdings;
    }

    @Override
    public Attribute<Double> getHoldings() {
        return holdings;
    }
}
