/*
 * Ends an asset's life; it has no subtype and no fields of its own, so base equality alone
 * decides.
 */
package com.teltavo.model.corporateaction;

import com.teltavo.model.asset.Asset;

import org.joda.time.LocalDate;

/**
 * The end of the asset's life.
 */
public class Termination extends CorporateAction {

    public Termination(Asset asset, LocalDate date, int sequenceNumber) {
        super(asset, date, null, sequenceNumber);
    }

    @Override
    public String getType() {
        return "termination";
    }
}
