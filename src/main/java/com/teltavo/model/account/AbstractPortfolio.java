/*
 * Holds what all portfolios share, whatever the value type of their holdings. Name, description,
 * date and tags are fixed at construction, while the reference value and its type stay unset until
 * their setters run. Subclasses supply the typed holdings attribute through getHoldings, which
 * toString also calls.
 */
package com.teltavo.model.account;

import com.teltavo.model.Tag;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.CurrencyValue;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * A named portfolio on a date: its holdings by asset, tags and what its value is measured against.
 */
public abstract class AbstractPortfolio {

    private final String name;
    private final String description;
    private final LocalDate date;
    private final Set<Tag> tags;
    private CurrencyValue specificReferenceValue;
    private ReferenceValueType referenceValueType;

    /**
     * Null tags give an empty set; the reference value and its type start unset.
     */
    protected AbstractPortfolio(String name, String description, LocalDate date, Set<Tag> tags) {
        this.name = name;
        this.description = description;
        this.date = date;
        // The copy means later changes to the caller's set do not reach this portfolio.
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * Returns the internal set itself, so changes made through it alter this portfolio's tags.
     */
    public Set<Tag> getTags() {
        return tags;
    }

    public CurrencyValue getSpecificReferenceValue() {
        return specificReferenceValue;
    }

    public void setSpecificReferenceValue(CurrencyValue specificReferenceValue) {
        this.specificReferenceValue = specificReferenceValue;
    }

    public ReferenceValueType getReferenceValueType() {
        return referenceValueType;
    }

    public void setReferenceValueType(ReferenceValueType referenceValueType) {
        this.referenceValueType = referenceValueType;
    }

    public abstract Attribute<?> getHoldings();

    @Override
    public String toString() {
        // Relies on the subclass's getHoldings, and the simple class name comes first, e.g.
        // "WeightBasedPortfolio Growth (date, holdings)".
        return getClass().getSimpleName() + " " + name + " (" + date + ", " + getHoldings() + ")";
    }
}
