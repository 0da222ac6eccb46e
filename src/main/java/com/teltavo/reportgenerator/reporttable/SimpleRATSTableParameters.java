/*
 * Adds a time series' window and settings to the point-in-time table parameters, inheriting the
 * data controller, the end date and every other point-in-time value. Restart and end-date
 * behaviour each pair an enum type with a free-text data string. The types start at NONE, FIXED
 * and NONE, while the start date, both frequencies and both data strings start null.
 */
package com.teltavo.reportgenerator.reporttable;

import com.teltavo.idatacontroller.IDataController;
import com.teltavo.timeseries.enums.DynamicPeriodType;
import com.teltavo.timeseries.enums.EndDateType;
import com.teltavo.timeseries.enums.Frequency;
import com.teltavo.timeseries.enums.RestartDateType;

import org.joda.time.LocalDate;

/**
 * The parameters of a risk time-series report table: those of a point in time, plus the series'
 * dates, frequencies, horizon, restart point and dynamic period.
 */
public class SimpleRATSTableParameters extends SimpleRAPITTableParameters implements IRATimeSeriesParameters {

    private LocalDate startDate;
    /**
     * Sampling and reporting frequency are set separately; the tests fill them with MONTHLY and
     * QUARTERLY, and a request that omits them leaves both null.
     */
    private Frequency samplingFrequency;
    private Frequency reportingFrequency;
    private RestartDateType restartDateType = RestartDateType.NONE;
    /**
     * Read together with restartDateType: with PERIODS the tests store the period count here as
     * text, such as "12", and blank request text ends up null.
     */
    private String restartDateData;
    private EndDateType endDateType = EndDateType.FIXED;
    /**
     * Read together with endDateType: with PERIODS the tests store the count here as text, such as
     * "36".
     */
    private String endDateData;
    private DynamicPeriodType dynamicPeriodType = DynamicPeriodType.NONE;

    public SimpleRATSTableParameters(IDataController dataController) {
        super(dataController);
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public Frequency getSamplingFrequency() {
        return samplingFrequency;
    }

    public void setSamplingFrequency(Frequency samplingFrequency) {
        this.samplingFrequency = samplingFrequency;
    }

    public Frequency getReportingFrequency() {
        return reportingFrequency;
    }

    public void setReportingFrequency(Frequency reportingFrequency) {
        this.reportingFrequency = reportingFrequency;
    }

    public RestartDateType getRestartDateType() {
        return restartDateType;
    }

    public void setRestartDateType(RestartDateType restartDateType) {
        this.restartDateType = restartDateType;
    }

    public String getRestartDateData() {
        return restartDateData;
    }

    public void setRestartDateData(String restartDateData) {
        this.restartDateData = restartDateData;
    }

    public EndDateType getEndDateType() {
        return endDateType;
    }

    public void setEndDateType(EndDateType endDateType) {
        this.endDateType = endDateType;
    }

    public String getEndDateData() {
        return endDateData;
    }

    public void setEndDateData(String endDateData) {
        this.endDateData = endDateData;
    }

    public DynamicPeriodType getDynamicPeriodType() {
        return dynamicPeriodType;
    }

    public void setDynamicPeriodType(DynamicPeriodType dynamicPeriodType) {
        this.dynamicPeriodType = dynamicPeriodType;
    }
}
