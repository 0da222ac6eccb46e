/*
 * Carries a portfolio's name, description, reference value type, unit type and tags as a JSON
 * resource object, with plain getters and setters over each field. Equality and hash both use all
 * five fields in the same order, so two instances with matching values behave as one key in a map
 * or one member of a set.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * What a portfolio is, without its date and holdings. Null fields are left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PortfolioEntityRO extends TeltavoResourceObject implements Named {

    private String name;
    private String description;
    private String referenceValueType;
    private String unitType;
    /**
     * Starts as an empty, mutable Guava hash set, so callers can add tags without a null check;
     * setTags can still replace it with null, which NON_NULL then drops from the JSON.
     */
    private Set<String> tags = Sets.newHashSet();

    public PortfolioEntityRO() {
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

    public String getReferenceValueType() {
        return referenceValueType;
    }

    public void setReferenceValueType(String referenceValueType) {
        this.referenceValueType = referenceValueType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PortfolioEntityRO other = (PortfolioEntityRO) obj;
        // Compares every field, with the tags compared by Set equality, so tag order never
        // matters; a subclass instance is never equal, because getClass must match exactly.
        return new EqualsBuilder().append(name, other.name).append(description, other.description)
                .append(referenceValueType, other.referenceValueType).append(unitType, other.unitType).append(tags, other.tags).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects hash alike; HashCodeBuilder
        // requires its two seeds, here 17 and 53, to be odd.
        return new HashCodeBuilder(17, 53).append(name).append(description).append(referenceValueType).append(unitType).append(tags)
                .toHashCode();
    }

    @Override
    public String toString() {
        return "PortfolioEntityRO [ name=" + name + ", description=" + description + ", referenceValueType=" + referenceValueType
                + ", unitType=" + unitType + ", tags=" + tags + "]";
    }
}
