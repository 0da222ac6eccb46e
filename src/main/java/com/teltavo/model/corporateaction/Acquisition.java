/*
 * Takeover of one asset by another at a value. It has no subtype, so the base gets null. Equality
 * adds the value, through Double.compare, and the new asset; super.equals first demands the same
 * class, which makes the casts safe to perform. hashCode stays the base's.
 */
package com.teltavo.model.corporateaction;

import com.teltavo.model.asset.Asset;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * The asset is taken over by a new asset, at the given value.
 */
public class Acquisition extends CorporateAction {

    private final Asset newAsset;
    private final double value;

    public Acquisition(Asset asset, LocalDate date, int sequenceNumber, Asset newAsset, double value) {
        super(asset, date, null, sequenceNumber);
        this.newAsset = newAsset;
        this.value = value;
    }

    public Asset getNewAsset() {
        return newAsset;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String getType() {
        return "acquisition";
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Double.compare(value, ((Acquisition) obj).value) == 0
                && Objects.equals(newAsset, ((Acquisition) obj).newAsset);
    }
}
