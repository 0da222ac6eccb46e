/*
 * A mutable NamedAndDated bean for one attribute on one date, with null fields left out of its
 * JSON. equals and hashCode both cover all six fields, including the whole values map, so hashing
 * walks every entry. toString prints only the number of values, not the values themselves. tags
 * defaults to an empty set. values stays null until it is set.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * An attribute on a date: values by key (asset symbol, country code, currency or factor). A value
 * is a number, a text or a [number, currency] pair. Null fields are left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttributeRO extends TeltavoResourceObject implements NamedAndDated {

    private String name;
    private String description;
    private LocalDate date;
    private Set<String> tags = Sets.newHashSet();
    private String unitType;
    /**
     * Typed as Object, so on reading Jackson picks plain types: a number becomes Integer, Long or
     * Double, a text becomes a String, and a [number, currency] pair becomes a List. Code reading
     * the values must check the type of each one.
     */
    private Map<String, Object> values;

    public AttributeRO() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public LocalDate getDate() {
        return date;
    }

    @Override
    public void setDate(LocalDate date) {
        this.date = date;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AttributeRO other = (AttributeRO) obj;
        return new EqualsBuilder().append(name, other.name).append(date, other.date).append(description, other.description)
                .append(unitType, other.unitType).append(tags, other.tags).append(values, other.values).isEquals();
    }

    @Override
    public int hashCode() {
        // The hash depends on the values map's contents, so changing that map after the RO is
        // placed in a HashSet or used as a HashMap key leaves it under its old hash.
        return new HashCodeBuilder(17, 53).append(name).append(date).append(description).append(unitType).append(tags).append(values)
                .toHashCode();
    }

    @Override
    public String toString() {
        // Prints null for the size when values is unset, rather than throwing.
        return "AttributeRO [ name=" + name + ", date=" + date + ", unitType=" + unitType + ", values.size="
                + (values == null ? null : values.size()) + "]";
    }
}
