/*
 * A mutable bean of three strings with a no-arg constructor and setters, so Jackson can build it,
 * and a three-argument constructor for callers. Null fields are dropped from the JSON output.
 * equals and hashCode both use all three fields, so two details match only when symbol,
 * description and country all match, with null matching null.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One candidate asset of a non-unique match: its symbol, description and country.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AssetDetailRO extends TeltavoResourceObject {
  private String symbol;
  private String description;
  private String country;

  public AssetDetailRO() {
  }

  public AssetDetailRO(String symbol, String description, String country) {
    this.symbol = symbol;
    this.description = description;
    this.country = country;
  }

  public String getSymbol() {
    return symbol;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(symbol).append(description).append(country).toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The getClass test, rather than instanceof, means an instance of a subclass never equals an
    // AssetDetailRO.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AssetDetailRO other = (AssetDetailRO) obj;
    return new EqualsBuilder().append(symbol, other.symbol).append(description, other.description)
        .append(country, other.country).isEquals();
  }

  @Override
  public String toString() {
    return "AssetDetailRO [symbol=" + symbol + ", description=" + description + ", country=" + country + "]";
  }
}
