package com.teltavo.model.corporateaction;

import com.teltavo.model.asset.Asset;

import org.joda.time.LocalDate;

/**
 * A change in the number of shares, such as a split, given as the factor that share counts are
 * multiplied by.
 */
public class AdjustmentFactor extends CorporateAction {

    private final double sharesAdjustmentFactor;

    public AdjustmentFactor(Asset asset, LocalDate date, String subType, int sequenceNumber, double sharesAdjustmentFactor) {
        super(asset, date, subType, sequenceNumber);
        // A factor of 2.0 turns 100 shares into 200; 0.5 turns them into 50.
        this.sharesAdjustmentFactor = sharesAdjustmentFactor;
    }

    public double getSharesAdjustmentFactor() {
        return sharesAdjustmentFactor;
    }

    @Override
    public String getType() {
        return "adj_factor";
    }

    @Override
    public boolean equals(Object obj) {
        // The cast follows the class check in super.equals; Double.compare makes NaN equal NaN and
        // tells 0.0 from -0.0.
        return super.equals(obj) && Double.compare(sharesAdjustmentFactor, ((AdjustmentFactor) obj).sharesAdjustmentFactor) == 0;
    }
}
