/*
 * A mutable Named bean describing a factor risk model, filled through setters, with null fields
 * left out of its JSON. equals compares all five fields, but hashCode uses only name and
 * modelType. Equal models still share a hash, since they always agree on those two. toString shows
 * name, modelType and encryptionType, and leaves out description and tags.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * What a factor risk model is, without its date and data. Null fields are left out of the JSON
 * output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FactorRiskModelEntityRO extends TeltavoResourceObject implements Named {

    private String name;
    private String description;
    /**
     * The set starts empty, so a new RO writes "tags": []. setTags keeps the given set as it is,
     * and a later setTags(null) drops the field from the JSON.
     */
    private Set<String> tags = Sets.newHashSet();
    private String encryptionType;
    private String modelType;

    public FactorRiskModelEntityRO() {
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

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FactorRiskModelEntityRO other = (FactorRiskModelEntityRO) obj;
        return new EqualsBuilder().append(name, other.name).append(description, other.description).append(tags, other.tags)
                .append(encryptionType, other.encryptionType).append(modelType, other.modelType).isEquals();
    }

    @Override
    public int hashCode() {
        // Models that differ only in description, tags or encryptionType share a hash but stay
        // unequal.
        return new HashCodeBuilder(17, 53).append(name).append(modelType).toHashCode();
    }

    @Override
    public String toString() {
        return "FactorRiskModelEntityRO [ name=" + name + ", modelType=" + modelType + ", encryptionType=" + encryptionType + "]";
    }
}
