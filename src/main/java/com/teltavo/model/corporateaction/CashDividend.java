/*
 * Cash dividend paid in a cash asset, keeping the caller's subtype. super.equals first requires
 * the same class, so the casts cannot fail; then the value is compared with Double.compare, under
 * which NaN matches NaN and 0.0 differs from -0.0, and the cash asset null-safely.
 */
package com.teltavo.model.corporateaction;

import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.CashAsset;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * A dividend of the given value a share, paid in a cash asset.
 */
public class CashDividend extends CorporateAction {

    private final double value;
    private final CashAsset cashAsset;

    public CashDividend(Asset asset, LocalDate date, String subType, int sequenceNumber, double value, CashAsset cashAsset) {
        super(asset, date, subType, sequenceNumber);
        this.value = value;
        this.cashAsset = cashAsset;
    }

    public double getValue() {
        return value;
    }

    public CashAsset getCashAsset() {
        return cashAsset;
    }

    @Override
    public String getType() {
        return "cash_div";
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Double.compare(value, ((CashDividend) obj).value) == 0
                && Objects.equals(cashAsset, ((CashDividend) obj).cashAsset);
    }
}
