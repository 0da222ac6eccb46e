/*
 * Carries the inputs for resolving asset symbols on a date: symbols and identifiers to resolve, an
 * alias map, a day count for searching asset ids, a country code and a flag to skip the live asset
 * check. It is a plain holder with a full constructor, getters and setters. The lists and the map
 * are stored by reference, not copied, so later changes by the caller show in this object and in
 * its equals and hashCode. Null fields are left out of JSON, while the int and the boolean always
 * appear.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Request parameters for resolving asset symbols.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)

public class AssetResolverRequestRO extends TeltavoResourceObject {
    private String date;
    private List<String> symbols;
    /**
     * Defaults to 0 with the no-argument constructor; being a primitive, it is never omitted from
     * JSON.
     */
    private int assetIdSearchDays;
    private String assetResolutionCountryCode;
    private List<String> identifiers;
    private Map<String, String> assetAliases;
    /**
     * Defaults to false with the no-argument constructor.
     */
    private boolean skipLiveAssetCheck;

    public AssetResolverRequestRO() {}

    /**
     * Every argument is assigned as given with no checks, so nulls and empty lists pass through
     * unchanged.
     */
    public AssetResolverRequestRO(String date, List<String> symbols, int assetIdSearchDays, String assetResolutionCountryCode,
            List<String> identifiers, Map<String, String> assetAliases, boolean skipLiveAssetCheck) {
        this.date = date;
        this.symbols = symbols;
        this.assetIdSearchDays = assetIdSearchDays;
        this.assetResolutionCountryCode = assetResolutionCountryCode;
        this.identifiers = identifiers;
        this.assetAliases = assetAliases;
        this.skipLiveAssetCheck = skipLiveAssetCheck;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<String> symbols) {
        this.symbols = symbols;
    }

    public int getAssetIdSearchDays() {
        return assetIdSearchDays;
    }

    public void setAssetIdSearchDays(int assetIdSearchDays) {
        this.assetIdSearchDays = assetIdSearchDays;
    }

    public String getAssetResolutionCountryCode() {
        return assetResolutionCountryCode;
    }

    public void setAssetResolutionCountryCode(String assetResolutionCountryCode) {
        this.assetResolutionCountryCode = assetResolutionCountryCode;
    }

    public List<String> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<String> identifiers) {
        this.identifiers = identifiers;
    }

    public Map<String, String> getAssetAliases() {
        return assetAliases;
    }

    public void setAssetAliases(Map<String, String> assetAliases) {
        this.assetAliases = assetAliases;
    }

    public boolean isSkipLiveAssetCheck() {
        return skipLiveAssetCheck;
    }

    public void setSkipLiveAssetCheck(boolean skipLiveAssetCheck) {
        this.skipLiveAssetCheck = skipLiveAssetCheck;
    }

    @Override
    public int hashCode() {
        // Hashes only this class's seven fields and does not add the parent's hash.
        return Objects.hash(date, symbols, assetIdSearchDays, assetResolutionCountryCode, identifiers, assetAliases, skipLiveAssetCheck);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's equals must accept obj before the exact class check and the field
        // comparisons run.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AssetResolverRequestRO other = (AssetResolverRequestRO) obj;
        // Objects.equals boxes the int and the boolean. The lists compare element by element in
        // order, and the alias map compares by its entries regardless of order.
        return Objects.equals(date, other.date)
                && Objects.equals(symbols, other.symbols)
                && Objects.equals(assetIdSearchDays, other.assetIdSearchDays)
                && Objects.equals(assetResolutionCountryCode, other.assetResolutionCountryCode)
                && Objects.equals(identifiers, other.identifiers)
                && Objects.equals(assetAliases, other.assetAliases)
                && Objects.equals(skipLiveAssetCheck, other.skipLiveAssetCheck);
    }

    @Override
    public String toString() {
        // Builds a single-line dump of all seven fields; the lists and the map print through their
        // own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("AssetResolverInputRO [date=");
        builder.append(date);
        builder.append(", symbols=");
        builder.append(symbols);
        builder.append(", assetIdSearchDays=");
        builder.append(assetIdSearchDays);
        builder.append(", assetResolutionCountryCode=");
        builder.append(assetResolutionCountryCode);
        builder.append(", identifiers=");
        builder.append(identifiers);
        builder.append(", assetAliases=");
        builder.append(assetAliases);
        builder.append(", skipLiveAssetCheck=");
        builder.append(skipLiveAssetCheck);
        builder.append("]");
        return builder.toString();
    }
}
