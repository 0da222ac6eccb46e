/*
 * Attribute whose values are keyed by country, made only through getInstance since the constructor
 * is private. getInstance checks each value at run time against valueClass, because generic
 * erasure lets a map of the wrong value type reach it; null values pass the check.
 */
package com.teltavo.model.country;

import com.teltavo.model.AbstractAttribute;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;

import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Values by country.
 */
public class CountryAttribute<T> extends AbstractAttribute<Country, T> {

    private static final long serialVersionUID = 1L;

    private CountryAttribute(String name, String description, LocalDate date, UnitType unitType, Map<Country, T> values, Set<Tag> tags) {
        super(name, description, date, unitType, values, tags);
    }

    /**
     * Throws IllegalArgumentException on a value that is not of valueClass.
     */
    public static <T> CountryAttribute<T> getInstance(String name, String description, LocalDate date, UnitType unitType,
            Map<Country, T> values, Set<Tag> tags, Class<T> valueClass) {
        // A null values map throws NullPointerException here.
        for (Map.Entry<Country, T> entry : values.entrySet()) {
            // Only non-null values are checked: for valueClass Double, an Integer 5 under a
            // country coded US throws, naming US and Double.
            if (entry.getValue() != null && !valueClass.isInstance(entry.getValue())) {
                throw new IllegalArgumentException("Value of '" + entry.getKey() + "' in attribute '" + name + "' is not a "
                        + valueClass.getSimpleName());
            }
        }
        return new CountryAttribute<>(name, description, date, unitType, values, tags);
    }
}
