/*
 * Attribute of numbers keyed by factor name; the constructor fixes the unit type to NUMBER and
 * passes name, date, values and tags to AbstractAttribute as given.
 */
package com.teltavo.model.riskmodel;

import com.teltavo.model.AbstractAttribute;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;

import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Numbers by factor name; its unit type is always NUMBER.
 */
public class FactorAttribute extends AbstractAttribute<String, Double> {

    private static final long serialVersionUID = 1L;

    public FactorAttribute(String name, String description, LocalDate date, Map<String, Double> values, Set<Tag> tags) {
        super(name, description, date, UnitType.NUMBER, values, tags);
    }
}
