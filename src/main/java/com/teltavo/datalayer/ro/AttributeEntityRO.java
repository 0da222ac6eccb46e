/*
 * A mutable Named bean describing an attribute, filled through setters, with null fields left out
 * of its JSON. equals compares all five fields, but hashCode uses only name, unitType and
 * encryptionType. This still keeps the contract, because equal objects always agree on that
 * subset. toString leaves out description and tags.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * What an attribute is, without its date and values. Null fields are left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttributeEntityRO extends TeltavoResourceObject implements Named {

    private String name;
    private String description;
    /**
     * The set starts empty, so getTags is not null unless setTags(null) is called. NON_NULL drops
     * only nulls, so an empty set is still written as []. setTags keeps the caller's set itself
     * rather than a copy.
     */
    private Set<String> tags = Sets.newHashSet();
    private String unitType;
    private String encryptionType;

    public AttributeEntityRO() {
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

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AttributeEntityRO other = (AttributeEntityRO) obj;
        return new EqualsBuilder().append(name, other.name).append(description, other.description).append(tags, other.tags)
                .append(unitType, other.unitType).append(encryptionType, other.encryptionType).isEquals();
    }

    @Override
    public int hashCode() {
        // Entities that differ only in description or tags get the same hash but stay unequal, so
        // they share a bucket in a HashMap or HashSet.
        return new HashCodeBuilder(17, 53).append(name).append(unitType).append(encryptionType).toHashCode();
    }

    @Override
    public String toString() {
        return "AttributeEntityRO [ name=" + name + ", unitType=" + unitType + ", encryptionType=" + encryptionType + "]";
    }
}
