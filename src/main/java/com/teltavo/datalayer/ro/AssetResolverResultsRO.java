/*
 * Holds the outcome of resolving symbols to assets: matched and rejected symbols, symbols with
 * several candidate asset details, two counts and a hit ratio. It is filled either all at once
 * through the full constructor or field by field after the empty constructor, and the class
 * annotation leaves null fields out of the JSON output. Equality first runs the superclass check
 * and then compares all six fields.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Returns results from an asset resolver call
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AssetResolverResultsRO extends TeltavoResourceObject {
  private Map<String, String> matchedSymbols;
  private Map<String, String> rejectedSymbols;
  /**
   * Each value is a list of AssetDetailRO, so equals compares candidates element by element in
   * list order.
   */
  private Map<String, List<AssetDetailRO>> nonUniqueMatches;
  /**
   * The counts and the ratio are stored as given; nothing here derives them from the map sizes, so
   * callers must keep them consistent with the maps.
   */
  private Integer numMatchedSymbols;
  private Integer numRejectedSymbols;
  private Double hitRatio;
  
  public AssetResolverResultsRO() {
  }
  
  public AssetResolverResultsRO(Map<String, String> matchedSymbols, Map<String, String> rejectedSymbols,
      Map<String, List<AssetDetailRO>> nonUniqueMatches, Integer numMatchedSymbols, Integer numRejectedSymbols,
      Double hitRatio) {
    this.matchedSymbols = matchedSymbols;
    this.rejectedSymbols = rejectedSymbols;
    this.nonUniqueMatches = nonUniqueMatches;
    this.numMatchedSymbols = numMatchedSymbols;
    this.numRejectedSymbols = numRejectedSymbols;
    this.hitRatio = hitRatio;
  }

  public Map<String, String> getMatchedSymbols() {
    return matchedSymbols;
  }

  public void setMatchedSymbols(Map<String, String> matchedSymbols) {
    this.matchedSymbols = matchedSymbols;
  }

  public Map<String, String> getRejectedSymbols() {
    return rejectedSymbols;
  }

  public void setRejectedSymbols(Map<String, String> rejectedSymbols) {
    this.rejectedSymbols = rejectedSymbols;
  }

  public Map<String, List<AssetDetailRO>> getNonUniqueMatches() {
    return nonUniqueMatches;
  }

  public void setNonUniqueMatches(Map<String, List<AssetDetailRO>> nonUniqueMatches) {
    this.nonUniqueMatches = nonUniqueMatches;
  }

  public Integer getNumMatchedSymbols() {
    return numMatchedSymbols;
  }

  public void setNumMatchedSymbols(Integer numMatchedSymbols) {
    this.numMatchedSymbols = numMatchedSymbols;
  }

  public Integer getNumRejectedSymbols() {
    return numRejectedSymbols;
  }

  public void setNumRejectedSymbols(Integer numRejectedSymbols) {
    this.numRejectedSymbols = numRejectedSymbols;
  }

  public Double getHitRatio() {
    return hitRatio;
  }

  public void setHitRatio(Double hitRatio) {
    this.hitRatio = hitRatio;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects hash alike.
    return Objects.hash(matchedSymbols, rejectedSymbols, nonUniqueMatches, numMatchedSymbols, numRejectedSymbols,
        hitRatio);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // The superclass equals runs before any field check, so objects with equal fields but
    // different inherited state are unequal.
    if (!super.equals(obj))
      return false;
    // An exact class match is required, so a subclass instance never equals a base instance.
    if (getClass() != obj.getClass())
      return false;
    AssetResolverResultsRO other = (AssetResolverResultsRO) obj;
    // Two null fields count as equal here, and maps are equal when they hold the same entries in
    // any order.
    return Objects.equals(matchedSymbols, other.matchedSymbols)
        && Objects.equals(rejectedSymbols, other.rejectedSymbols)
        && Objects.equals(nonUniqueMatches, other.nonUniqueMatches)
        && Objects.equals(numMatchedSymbols, other.numMatchedSymbols)
        && Objects.equals(numRejectedSymbols, other.numRejectedSymbols)
        && Objects.equals(hitRatio, other.hitRatio);
  }
  
  
  @Override
  public String toString() {
    return "AssetResolverResultsRO [matchedSymbols=" + matchedSymbols + ", rejectedSymbols=" + rejectedSymbols
        + ", nonUniqueMatches=" + nonUniqueMatches + ", numMatchedSymbols=" + numMatchedSymbols
        + ", numRejectedSymbols=" + numRejectedSymbols + ", hitRatio=" + hitRatio + "]";
  }
}
