/*
 * Spin-off of part of an asset into a new one, with no subtype. Equality builds on the base check
 * of class and shared fields, adding value through Double.compare and newAsset null-safely;
 * hashCode is inherited, which stays consistent since equal spin-offs share asset, date and
 * sequence number.
 */
package com.teltavo.model.corporateaction;

import com.teltavo.model.asset.Asset;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * Part of the asset is spun off into a new asset, of the given value.
 */
public class Spinoff extends CorporateAction {

    private final Asset newAsset;
    private final double value;

    public Spinoff(Asset asset, LocalDate date, int sequenceNumber, Asset newAsset, double value) {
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
        return "spin_off";
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Double.compare(value, ((Spinoff) obj).value) == 0
                && Objects.equals(newAsset, ((Spinoff) obj).newAsset);
    }
}
