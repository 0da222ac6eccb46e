/*
 * Holds one corporate action record for JSON transport, with properties written in a fixed order,
 * nulls omitted and the date converted through custom LocalDate serializers. hashCode and equals
 * both use axId, date, caSequence, caSubType and caType. equals also checks newAxId, cashAsset,
 * sharesAF and val, so two objects with the same hash can still differ.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * Fixes the JSON property order to this list. The NON_NULL setting below drops any unset field
 * from the output.
 */
@JsonPropertyOrder({"axId", "date", "caSequence", "caSubType", "caType", "newAxId", "cashAsset", "sharesAF", "val"})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CorporateActionRO extends TeltavoResourceObject{

	
    private String axId;
    private LocalDate date;
    private Integer caSequence;
    private String caSubType;
    private String caType;
    private String newAxId;
    private String cashAsset;
    private Double sharesAF;
    private Double val;

    
    public String getAxId() {
		return axId;
	}


	public void setAxId(String axId) {
		this.axId = axId;
	}

	// The date is written and read by the project's LocalDate serializer pair declared on this
	// getter and the setter below.
	@JsonSerialize(using = LocalDateSerializer.class)
    public LocalDate getDate() {
		return date;
	}

	@JsonDeserialize(using = LocalDateDeserializer.class)
	public void setDate(LocalDate date) {
		this.date = date;
	}
	
	public Integer getCaSequence() {
		return caSequence;
	}


	public void setCaSequence(Integer caSequence) {
		this.caSequence = caSequence;
	}


	public String getCaSubType() {
		return caSubType;
	}


	public void setCaSubType(String caSubType) {
		this.caSubType = caSubType;
	}


	public String getCaType() {
		return caType;
	}


	public void setCaType(String caType) {
		this.caType = caType;
	}


	public String getNewAxId() {
		return newAxId;
	}


	public void setNewAxId(String newAxId) {
		this.newAxId = newAxId;
	}


	public String getCashAsset() {
		return cashAsset;
	}


	public void setCashAsset(String cashAsset) {
		this.cashAsset = cashAsset;
	}


	public Double getSharesAF() {
		return sharesAF;
	}


	public void setSharesAF(Double sharesAF) {
		this.sharesAF = sharesAF;
	}


	public Double getVal() {
		return val;
	}

	public void setVal(Double val) {
		this.val = val;
	}

    
    @Override
    public String toString()
    {
        // newAxId, cashAsset, sharesAF and val are not printed.
        return "CorporateActionRO [ axId=" + axId + ", date=" + date + ", , caSequence=" + caSequence + ", caSubType=" +
            caSubType + ", caType=" + caType + " ]";
    }


    @Override
    public int hashCode()
    {
        // HashCodeBuilder starts at 17 and multiplies by 53 per field. It covers only fields that
        // equals compares exactly, so objects equal under equals always share a hash.
        return new HashCodeBuilder(17, 53)
        		.append(axId).append(caSequence).append(caSubType).append(caType)
        		.append(date).toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Each later check is joined with &&, so once a comparison fails the remaining ones are
        // skipped and the result stays false.
        boolean equal = true;

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (obj.getClass() != getClass()) {
            return false;
        }

        CorporateActionRO caRO = (CorporateActionRO) obj;

        // The optional fields count when either side has them set; an empty string counts as
        // unset.
        if (!StringUtils.isEmpty(getNewAxId()) || !StringUtils.isEmpty(caRO.getNewAxId())) {
            // Example: null against "" skips this check, while "A" against null reaches
            // StringUtils.equals and yields false.
            equal = equal && StringUtils.equals(getNewAxId(), caRO.getNewAxId());
        }

        if (!StringUtils.isEmpty(getCashAsset()) || !StringUtils.isEmpty(caRO.getCashAsset())) {
            equal = equal && StringUtils.equals(getCashAsset(), caRO.getCashAsset());
        }
        
        // sharesAF and val must match, a null only another null.
        equal = equal && Objects.equals(getSharesAF(), caRO.getSharesAF()) && Objects.equals(getVal(), caRO.getVal());
        
        // The key fields must match exactly, with date relying on LocalDate.equals. A null matches
        // only another null.
        equal = equal &&
            new EqualsBuilder().append(axId, caRO.axId).append(date, caRO.date).append(caSequence, caRO.caSequence)
            .append(caSubType, caRO.caSubType).append(caType, caRO.caType)
            .isEquals();

        return equal;
    }

}
