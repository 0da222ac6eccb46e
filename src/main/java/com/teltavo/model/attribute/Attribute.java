package com.teltavo.model.attribute;

import com.teltavo.model.AbstractAttribute;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;

import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Values by asset. It keeps the value class it was made with, which cast checks.
 */
public class Attribute<T> extends AbstractAttribute<Asset, T> {

    /**
     * Changing this stops earlier serialized attributes from being read back.
     */
    private static final long serialVersionUID = 1L;

    private final Class<T> valueClass;

    private Attribute(String name, String description, LocalDate date, UnitType unitType, Set<Tag> tags, Class<T> valueClass) {
        super(name, description, date, unitType, null, tags);
        this.valueClass = valueClass;
    }

    /**
     * Copies the entries in order.
     */
    public static <T> Attribute<T> getInstance(String name, String description, LocalDate date, UnitType unitType,
            Set<Map.Entry<Asset, T>> entries, Set<Tag> tags, Class<T> valueClass) {
        Attribute<T> attribute = new Attribute<>(name, description, date, unitType, tags, valueClass);
        // Entries are added one at a time in the set's iteration order; a null set throws
        // NullPointerException.
        for (Map.Entry<Asset, T> entry : entries) {
            attribute.put(entry.getKey(), entry.getValue());
        }
        return attribute;
    }

    /**
     * An empty attribute of Double values.
     */
    public static Attribute<Double> getDoubleInstance(String name, String description, LocalDate date, UnitType unitType) {
        // Passes null tags and starts with no entries.
        return new Attribute<>(name, description, date, unitType, null, Double.class);
    }

    /**
     * Returns the same attribute, typed; throws ClassCastException when it was not made with
     * valueClass (or a subclass of it), whether or not it holds values.
     */
    @SuppressWarnings("unchecked")
    public static <T> Attribute<T> cast(Attribute<?> attribute, Class<T> valueClass) {
        // Checks the class stored at creation, not the values, so an empty attribute of the wrong
        // type still fails. A null attribute passes and null is returned. With Object.class every
        // attribute passes.
        if (attribute != null && !valueClass.isAssignableFrom(attribute.valueClass)) {
            throw new ClassCastException("Attribute '" + attribute.getName() + "' holds " + attribute.valueClass.getSimpleName()
                    + " values, not " + valueClass.getSimpleName());
        }
        return (Attribute<T>) attribute;
    }

    public Set<Asset> getAssets() {
        return keySet();
    }
}
