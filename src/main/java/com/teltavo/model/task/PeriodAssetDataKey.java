/*
 * Identifies an asset's data for one period date by pairing an Asset with a LocalDate, both set
 * once. equals and hashCode combine the two, so the key can index hash maps and sets.
 */
package com.teltavo.model.task;

import com.teltavo.model.asset.Asset;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * An asset on a period date; equal when both are.
 */
public class PeriodAssetDataKey {

    private final Asset asset;
    private final LocalDate periodDate;

    public PeriodAssetDataKey(Asset asset, LocalDate periodDate) {
        this.asset = asset;
        this.periodDate = periodDate;
    }

    public Asset getAsset() {
        return asset;
    }

    public LocalDate getPeriodDate() {
        return periodDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PeriodAssetDataKey)) {
            return false;
        }
        PeriodAssetDataKey other = (PeriodAssetDataKey) obj;
        // Asset equality is whatever Asset.equals decides. Either field may be null, and two nulls
        // match.
        return Objects.equals(asset, other.asset) && Objects.equals(periodDate, other.periodDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(asset, periodDate);
    }

    @Override
    public String toString() {
        return asset + " " + periodDate;
    }
}
