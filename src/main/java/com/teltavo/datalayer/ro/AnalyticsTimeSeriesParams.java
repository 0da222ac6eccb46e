/*
 * Holds the general parameters of a time series analysis: start and end dates, end and restart
 * point types with their extra data, a dynamic period type, and sampling and reporting
 * frequencies. Each field is a plain value with a getter and setter. JSON output omits null
 * fields, and the two dates pass through dedicated serializer and deserializer classes. Equality
 * compares all nine fields, dates through compareDates and strings through Objects.equals, and
 * hashCode covers the same nine fields.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * This class represents the references that are exchanged between the client and the server when requesting time series analysis tasks and
 * reports. It contains general parameters for a time series based analysis.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnalyticsTimeSeriesParams extends TeltavoResourceObject {
	// The start date of the time series
	private LocalDate startDate;
	
	// The end date of the time series
	private LocalDate endDate;
	
	// The type of the investment horizon
	private String endDateType;

    // Additional data for the investment horizon
    private String endDateData;

    // The type of the restart point
    private String restartDateType;

    // Additional data for the restart point
    private String restartDateData;


	// The dynamic period type
	private String dynamicPeriodType;
	
	
	// The sampling frequency
	private String samplingFrequency;
	
	// The reporting frequency
	private String reportingFrequency;
	
    public AnalyticsTimeSeriesParams()
    {
        
    }
	
	/**
	 * Parameter names differ from field names: the investment horizon type and data fill
	 * endDateType and endDateData, and the restart point type and data fill restartDateType and
	 * restartDateData. Argument order also differs from field order, so callers pass
	 * dynamicPeriodType, samplingFrequency and reportingFrequency before the horizon and restart
	 * values.
	 */
	public AnalyticsTimeSeriesParams(
                    LocalDate startDate, 
                    LocalDate endDate, 
                    String dynamicPeriodType, 
                    String samplingFrequency,
                    String reportingFrequency, 
                    String investmentHorizonType,
                    String investmentHorizonData,
                    String restartPointType,
                    String restartPointData)
	{
		this.startDate = startDate;
		this.endDate = endDate;
		this.dynamicPeriodType = dynamicPeriodType;
		this.samplingFrequency = samplingFrequency;
		this.reportingFrequency = reportingFrequency;
		this.endDateType = investmentHorizonType;
		this.endDateData = investmentHorizonData;
		this.restartDateType = restartPointType;
		this.restartDateData = restartPointData;
	}

	
    /**
     * The custom serializer is attached to the getter, so it is used when endDate is written to
     * JSON; the setter carries the matching deserializer for reading.
     */
    @JsonSerialize(using = LocalDateSerializer.class)
	public LocalDate getEndDate()
	{
		return endDate;
	}

    @JsonDeserialize(using = LocalDateDeserializer.class)
	public void setEndDate(LocalDate endDate)
	{
		this.endDate = endDate;
	}


    @JsonSerialize(using = LocalDateSerializer.class)	
	public LocalDate getStartDate()
	{
		return startDate;
	}

    /**
     * Same pairing for startDate: the deserializer sits on the setter and the serializer on the
     * getter.
     */
    @JsonDeserialize(using = LocalDateDeserializer.class)
	public void setStartDate(LocalDate startDate)
	{
		this.startDate = startDate;
	}

	public String getDynamicPeriodType()
	{
		return dynamicPeriodType;
	}

	public void setDynamicPeriodType(String dynamicPeriodType)
	{
		this.dynamicPeriodType = dynamicPeriodType;
	}

	public String getSamplingFrequency()
	{
		return samplingFrequency;
	}

	public void setSamplingFrequency(String samplingFrequency)
	{
		this.samplingFrequency = samplingFrequency;
	}

	public String getReportingFrequency()
	{
		return reportingFrequency;
	}

	public void setReportingFrequency(String reportingFrequency)
	{
		this.reportingFrequency = reportingFrequency;
	}

	public String getEndDateType() {
	    return endDateType;
	}

	public void setEndDateType(String endDateType) {
	    this.endDateType = endDateType;
	}

	public String getEndDateData() {
	    return endDateData;
	}

	public void setEndDateData(String endDateData) {
	    this.endDateData = endDateData;
	}

    public String getRestartDateType() {
        return restartDateType;
    }

    public void setRestartDateType(String restartDateType) {
        this.restartDateType = restartDateType;
    }

    public String getRestartDateData() {
        return restartDateData;
    }

    public void setRestartDateData(String restartDateData) {
        this.restartDateData = restartDateData;
    }

    
	@Override
    public int hashCode() 
	{
		// Hashes the same nine fields that equals compares, with the dates passed to Objects.hash
		// directly.
		return Objects.hash(startDate,endDate,endDateType,endDateData,restartDateType, restartDateData, dynamicPeriodType, samplingFrequency, reportingFrequency);
	}

	/**
	 * Test if this object is equivalent to another object
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// An exact class match is required, so an instance of a subclass never equals a plain
		// instance.
		if (!this.getClass().equals(obj.getClass()))
		{
			return false;
		}
		AnalyticsTimeSeriesParams other = (AnalyticsTimeSeriesParams) obj;
		
		// Dates are compared through compareDates, while the seven string fields use
		// Objects.equals, under which two nulls count as equal.
		return compareDates(this.endDate, other.endDate) && 
				compareDates(this.startDate, other.startDate) && 
				Objects.equals(this.dynamicPeriodType, other.dynamicPeriodType) &&
				Objects.equals(this.samplingFrequency, other.samplingFrequency) &&
				Objects.equals(this.reportingFrequency, other.reportingFrequency) &&
                Objects.equals(this.endDateType, other.endDateType) &&
                Objects.equals(this.endDateData, other.endDateData) && 
                Objects.equals(this.restartDateType, other.restartDateType) &&
                Objects.equals(this.restartDateData, other.restartDateData);
	}

	@Override
	public String toString()
	{
		// Builds a one-line dump of all nine fields in declaration order; null fields print as
		// "null".
		StringBuilder builder = new StringBuilder();
		builder.append("AnalyticsTimeSeriesParams [startDate=");
		builder.append(startDate);
		builder.append(", endDate=");
		builder.append(endDate);
		builder.append(", endDateType=");
		builder.append(endDateType);
		builder.append(", endDateData=");
		builder.append(endDateData);
		builder.append(", restartDateType=");
		builder.append(restartDateType);
		builder.append(", restartDateData=");
		builder.append(restartDateData);
		builder.append(", dynamicPeriodType=");
		builder.append(dynamicPeriodType);
		builder.append(", samplingFrequency=");
		builder.append(samplingFrequency);
		builder.append(", reportingFrequency=");
		builder.append(reportingFrequency);
		builder.append("]");
		return builder.toString();
	}
}
