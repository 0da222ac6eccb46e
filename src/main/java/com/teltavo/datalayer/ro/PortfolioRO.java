/*
 * Carries a dated portfolio snapshot as a JSON resource object: identity fields, a portfolio type
 * string, a specific reference value, a reference value type, tags and holdings held as an
 * AttributeRO. The full constructor sets everything except referenceValueType, which only its
 * setter fills. Equality and hash cover all eight fields, while toString prints only a few of them
 * plus a count of the holdings.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * A portfolio on a date: its type (the simple class name of the model portfolio), holdings, tags
 * and reference value. Null fields are left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PortfolioRO extends TeltavoResourceObject implements NamedAndDated {

    private String name;
    private String description;
    private String portfolioType;
    private LocalDate date;
    private CurrencyValueRO specificReferenceValue;
    private String referenceValueType;
    /**
     * Empty and mutable after the no-argument constructor, so an instance deserialized from JSON
     * without a tags field still has a usable set.
     */
    private Set<String> tags = Sets.newHashSet();
    private AttributeRO holdings;

    public PortfolioRO() {
    }

    /**
     * Stores the tags as given, null included.
     */
    public PortfolioRO(String name, String description, String portfolioType, LocalDate date, CurrencyValueRO specificReferenceValue,
            AttributeRO holdings, Set<String> tags) {
        // referenceValueType is not a constructor argument, so it stays null here and NON_NULL
        // leaves it out of the JSON until setReferenceValueType is called.
        this.name = name;
        this.description = description;
        this.portfolioType = portfolioType;
        this.date = date;
        this.specificReferenceValue = specificReferenceValue;
        this.holdings = holdings;
        this.tags = tags;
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

    public String getPortfolioType() {
        return portfolioType;
    }

    public void setPortfolioType(String portfolioType) {
        this.portfolioType = portfolioType;
    }

    @Override
    public LocalDate getDate() {
        return date;
    }

    @Override
    public void setDate(LocalDate date) {
        this.date = date;
    }

    public CurrencyValueRO getSpecificReferenceValue() {
        return specificReferenceValue;
    }

    public void setSpecificReferenceValue(CurrencyValueRO specificReferenceValue) {
        this.specificReferenceValue = specificReferenceValue;
    }

    public String getReferenceValueType() {
        return referenceValueType;
    }

    public void setReferenceValueType(String referenceValueType) {
        this.referenceValueType = referenceValueType;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public AttributeRO getHoldings() {
        return holdings;
    }

    public void setHoldings(AttributeRO holdings) {
        this.holdings = holdings;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PortfolioRO other = (PortfolioRO) obj;
        // Compares all eight fields, with the date compared through LocalDate equality and the
        // holdings through AttributeRO's own equals; getClass must match, so a subclass is never
        // equal to this class.
        return new EqualsBuilder().append(name, other.name).append(description, other.description).append(portfolioType, other.portfolioType)
                .append(date, other.date).append(specificReferenceValue, other.specificReferenceValue)
                .append(referenceValueType, other.referenceValueType).append(tags, other.tags).append(holdings, other.holdings).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal snapshots hash alike.
        return new HashCodeBuilder(17, 53).append(name).append(description).append(portfolioType).append(date).append(specificReferenceValue)
                .append(referenceValueType).append(tags).append(holdings).toHashCode();
    }

    @Override
    public String toString() {
        // Prints holdings.size as the number of holding values rather than the values themselves:
        // holdings with 3 values show holdings.size=3, and missing holdings or missing values show
        // null instead of throwing.
        return "PortfolioRO [ name=" + name + ", portfolioType=" + portfolioType + ", date=" + date + ", referenceValueType="
                + referenceValueType + ", holdings.size=" + (holdings == null || holdings.getValues() == null ? null : holdings.getValues().size())
                + "]";
    }
}
