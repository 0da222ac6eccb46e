/*
 * Extends AbstractPeriodDataRO with an asset name. It also exposes the inherited data map under
 * the assetData getter and setter, which pass straight through to getData and setData. equals and
 * hashCode add the asset to the parent's result.
 */
package com.teltavo.datalayer.ro;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One asset's data over its period dates: one list per data key, aligned with the dates.
 */
public class PeriodAssetDataRO extends AbstractPeriodDataRO {

    private String asset;

    public PeriodAssetDataRO() {
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public Map<String, List<Object>> getAssetData() {
        return getData();
    }

    public void setAssetData(Map<String, List<Object>> assetData) {
        setData(assetData);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast runs only when super.equals returns true, because && stops at the first false
        // result.
        return super.equals(obj) && Objects.equals(asset, ((PeriodAssetDataRO) obj).asset);
    }

    @Override
    public int hashCode() {
        // The parent's hash is folded in first, then the asset. So two ROs with the same data but
        // different assets usually hash differently.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(asset).toHashCode();
    }

    @Override
    public String toString() {
        return "PeriodAssetDataRO [asset=" + asset + ", periodDates=" + getPeriodDates() + ", assetData=" + getData() + "]";
    }
}
