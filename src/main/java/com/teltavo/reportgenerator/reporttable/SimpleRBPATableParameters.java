package com.teltavo.reportgenerator.reporttable;

import com.teltavo.analytics.ReturnScalingType;
import com.teltavo.idatacontroller.IDataController;

import java.util.List;

/**
 * The parameters of a returns performance-attribution report table: those of a risk time series,
 * plus classification levels, return scaling and whether the currency effect is reported.
 */
public class SimpleRBPATableParameters extends SimpleRATSTableParameters implements IReturnsPAParameters {

    /**
     * Stored as given, not copied, and null until set. An ordered list such as ["Sector",
     * "Industry"].
     */
    private List<String> classificationLevels;
    /**
     * Unlike the inherited returns strategy this has no default, so it stays null until set.
     */
    private ReturnScalingType returnScaling;
    /**
     * False unless set, so the currency effect is left out by default.
     */
    private boolean reportCurrencyEffect;

    public SimpleRBPATableParameters(IDataController dataController) {
        super(dataController);
    }

    public List<String> getClassificationLevels() {
        return classificationLevels;
    }

    public void setClassificationLevels(List<String> classificationLevels) {
        this.classificationLevels = classificationLevels;
    }

    public ReturnScalingType getReturnScaling() {
        return returnScaling;
    }

    public void setReturnScaling(ReturnScalingType returnScaling) {
        this.returnScaling = returnScaling;
    }

    public boolean isReportCurrencyEffect() {
        return reportCurrencyEffect;
    }

    public void setReportCurrencyEffect(boolean reportCurrencyEffect) {
        this.reportCurrencyEffect = reportCurrencyEffect;
    }
}
