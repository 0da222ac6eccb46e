package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Preconditions;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This object represents a reference to an asset within the system.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class AssetRO extends TeltavoResourceObject implements Comparable<AssetRO>
{
    /**
     * Allowed values of the type field; the default is SIMPLE, and setType accepts any non-null
     * string.
     */
    public static final String CASH = "CASH";
    public static final String SIMPLE = "SIMPLE";
    public static final String COMPOSITE = "COMPOSITE";
    public static final String FUTURE = "FUTURE";

    // Private backing fields
    private String symbol;
    /**
     * NON_DEFAULT on the class leaves out fields that keep their default value, so an unchanged
     * SIMPLE type is not written.
     */
    private String type = SIMPLE;

    // Backing field for the composite asset composition attribute name
    // Must be non-null for COMPOSITE assets
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String compositionAttributeName;

    // Backing fields used only for assetType FUTURE instances. These fields
    // designate the benchmark scope and the underlying asset containing the composition
    // as well as an attribute for that asset.

    // Name of the benchmark under which the underlying (containing composition) asset is defined.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String benchmarkContainingComposition;

    // The name ID of the asset whose composition is used to scope the future instrument symbol
    // when the benchmark and underlying are applied.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String compositeAssetContainingComposition;

    // The attribute name used when the composite asset's composition is fetched.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String compositeAssetCompositionAttributeName;

    /**
     * Get a string representation of this potentially-composite asset.
     */
    @Override
    public String toString()
    {
        // An unset symbol prints as "null" rather than throwing.
        String r = symbol + "(" + type + ")";
        if (COMPOSITE.equals(type))
        {
            r += " [compositionAttrName='" + compositionAttributeName + "']";
        }
        else if (FUTURE.equals(type))
        {
            r += " [benchmarkContainingComposition='" + benchmarkContainingComposition + "'"
                + ", compositeAssetContainingComposition='" + compositeAssetContainingComposition + "'"
                + ", compositeAssetCompositionAttributeName='" + compositeAssetCompositionAttributeName + "']";
        }
        return r;
    }

    public void setSymbol(String symbol)
    {
        Preconditions.checkArgument(symbol != null, "Symbol cannot be null");
        this.symbol = symbol;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public void setType(String type)
    {
        Preconditions.checkArgument(type != null, "Type cannot be null");
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setCompositionAttributeName(String compositionAttributeName)
    {
        // The check uses the current type, so setType must run before this setter for a COMPOSITE
        // asset to be validated; setting the type afterwards bypasses the check.
        if (AssetRO.COMPOSITE.equals(type) && compositionAttributeName == null)
        {
            throw new IllegalArgumentException("Composition attribute name cannot be null for asset of type " + type);
        }
        this.compositionAttributeName = compositionAttributeName;
    }

    public String getCompositionAttributeName()
    {
        return compositionAttributeName;
    }

    // <editor-fold defaultstate="collapsed" desc="Getters & setters for FUTURE instrument properties">
    public String getBenchmarkContainingComposition()
    {
        return benchmarkContainingComposition;
    }

    public void setBenchmarkContainingComposition(String benchmarkContainingComposition)
    {
        this.benchmarkContainingComposition = benchmarkContainingComposition;
    }

    public String getCompositeAssetContainingComposition()
    {
        return compositeAssetContainingComposition;
    }

    public void setCompositeAssetContainingComposition(String compositeAssetContainingComposition)
    {
        this.compositeAssetContainingComposition = compositeAssetContainingComposition;
    }

    public String getCompositeAssetCompositionAttributeName()
    {
        return compositeAssetCompositionAttributeName;
    }

    public void setCompositeAssetCompositionAttributeName(String compositeAssetCompositionAttributeName)
    {
        this.compositeAssetCompositionAttributeName = compositeAssetCompositionAttributeName;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="equals and hashCode">
    @Override
    public int hashCode()
    {
        // Hashes only symbol, type and composition name; the FUTURE fields are left out. That is
        // still consistent, because equal objects agree on these three and so get the same hash.
        return new HashCodeBuilder(7, 37).append(symbol).append(type).append(compositionAttributeName).toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (obj == this)
        {
            return true;
        }
        if (obj.getClass() != getClass())
        {
            return false;
        }
        AssetRO rhs = (AssetRO) obj;
        // Compares the three FUTURE fields as well, so two futures with the same symbol but
        // different underlying scope are not equal.
        return new EqualsBuilder().append(symbol, rhs.symbol).append(type, rhs.type)
            .append(compositionAttributeName, rhs.compositionAttributeName)
            .append(benchmarkContainingComposition, rhs.benchmarkContainingComposition)
            .append(compositeAssetContainingComposition, rhs.compositeAssetContainingComposition)
            .append(compositeAssetCompositionAttributeName, rhs.compositeAssetCompositionAttributeName).isEquals();
    }
    // </editor-fold>

    @Override
    public int compareTo(AssetRO other)
    {
        // Orders by symbol alone, so this ordering disagrees with equals: two different assets
        // sharing a symbol compare as 0, and a sorted set keeps only one of them.
        Preconditions.checkNotNull(other, "Cannot compare to a null object");
        // Throws NullPointerException if this asset's symbol was never set.
        return symbol.compareTo(other.symbol);
    }
}
