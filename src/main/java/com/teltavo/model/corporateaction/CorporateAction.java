package com.teltavo.model.corporateaction;

import com.teltavo.model.asset.Asset;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * An event on an asset's date, ordered among that date's events by its sequence number. Two
 * actions are equal when they are of the same class and all their fields are equal.
 */
public abstract class CorporateAction {

    private final Asset asset;
    private final LocalDate date;
    private final String subType;
    private final int sequenceNumber;

    protected CorporateAction(Asset asset, LocalDate date, String subType, int sequenceNumber) {
        this.asset = asset;
        this.date = date;
        this.subType = subType;
        this.sequenceNumber = sequenceNumber;
    }

    public Asset getAsset() {
        return asset;
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * Null for the kinds that have no subtype.
     */
    public String getSubType() {
        return subType;
    }

    /**
     * Orders this action among those of the same asset and date; it takes part in equals and
     * hashCode.
     */
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * The code of this kind of action, as the RO carries it.
     */
    public abstract String getType();

    @Override
    public boolean equals(Object obj) {
        // getClass rather than instanceof, so actions of different kinds are never equal, even
        // with the same asset, date and number.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        CorporateAction other = (CorporateAction) obj;
        return Objects.equals(asset, other.asset) && Objects.equals(date, other.date) && Objects.equals(subType, other.subType)
                && sequenceNumber == other.sequenceNumber;
    }

    @Override
    public int hashCode() {
        // subType and subclass fields are left out; equal actions still get equal hashes, since
        // equals compares all of these and more.
        return Objects.hash(asset, date, sequenceNumber);
    }

    @Override
    public String toString() {
        return getType() + " of " + asset + " on " + date + " #" + sequenceNumber;
    }
}
