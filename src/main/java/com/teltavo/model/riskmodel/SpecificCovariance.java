/*
 * Immutable covariance between two assets in a given order. equals compares asset1 with asset1 and
 * asset2 with asset2, so the pair for A and B does not equal the pair for B and A, and compares
 * values with Double.compare, so NaN matches NaN and 0.0 differs from -0.0; hashCode boxes the
 * value, whose Double hash agrees with that comparison.
 */
package com.teltavo.model.riskmodel;

import com.teltavo.model.asset.Asset;

import java.util.Objects;

/**
 * The specific covariance of two assets. Two are equal when both assets and the value are.
 */
public final class SpecificCovariance {

    private final Asset asset1;
    private final Asset asset2;
    private final double covariance;

    public SpecificCovariance(Asset asset1, Asset asset2, double covariance) {
        this.asset1 = asset1;
        this.asset2 = asset2;
        this.covariance = covariance;
    }

    public Asset getAsset1() {
        return asset1;
    }

    public Asset getAsset2() {
        return asset2;
    }

    public double getCovariance() {
        return covariance;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SpecificCovariance)) {
            return false;
        }
        SpecificCovariance other = (SpecificCovariance) obj;
        return Objects.equals(asset1, other.asset1) && Objects.equals(asset2, other.asset2)
                && Double.compare(covariance, other.covariance) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(asset1, asset2, covariance);
    }

    @Override
    public String toString() {
        return asset1 + "/" + asset2 + "=" + covariance;
    }
}
