/*
 * Attribute of numbers keyed by currency, whose constructor fixes the unit type to NUMBER, so
 * callers cannot choose it, and hands the rest to AbstractAttribute unchanged.
 */
package com.teltavo.model.currency;

import com.teltavo.model.AbstractAttribute;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;

import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Numbers by currency; its unit type is always NUMBER.
 */
public class CurrencyAttribute extends AbstractAttribute<Currency, Double> {

    private static final long serialVersionUID = 1L;

    public CurrencyAttribute(String name, String description, LocalDate date, Map<Currency, Double> values, Set<Tag> tags) {
        super(name, description, date, UnitType.NUMBER, values, tags);
    }
}
