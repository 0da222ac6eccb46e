package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * Resource object representation of a combined input response
 *
 */
public class AttributeInputResponseRO extends TeltavoResourceObject implements NamedAndDated {
	private String name;
	private LocalDate date;
	private String status;
	private Map<String, String> rejectedSymbols;
	
	/**
	 * Retrieve the name
	 *
	 * @see com.teltavo.datalayer.ro.Named#getName()
	 */
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * 
	 * @see com.teltavo.datalayer.ro.Named#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Retrieve the date of the response
	 *
	 * @see com.teltavo.datalayer.ro.Dated#getDate()
	 */
	@Override
	@JsonSerialize(using = LocalDateSerializer.class)
	public LocalDate getDate() {
		return date;
	}
	
	/**
	 * 
	 * @see com.teltavo.datalayer.ro.Dated#setDate(org.joda.time.LocalDate)
	 */
	@Override
	@JsonDeserialize(using = LocalDateDeserializer.class)
	public void setDate(LocalDate date) {
		this.date = date;
	}
	
	/**
	 * Returns the status of the response
	 * @return
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status of the response
	 * @param aStatus
	 */
	public void setStatus(String aStatus) {
		this.status = aStatus;
	}
	
	
	/**
	 * Returns the rejected symbols for the items in the input
	 * @return the rejectedSymbols
	 */
	public Map<String, String> getRejectedSymbols() {
		return rejectedSymbols;
	}

	/**
	 * @param rejectedSymbols the rejectedSymbols to set
	 */
	public void setRejectedSymbols(Map<String, String> rejectedSymbols) {
		this.rejectedSymbols = rejectedSymbols;
	}

	@Override public int hashCode() {
		// A null field hashes as 0; only the map's hash is weighted by 7.
		return Objects.hashCode(name) + Objects.hashCode(date) + Objects.hashCode(status) + Objects.hashCode(rejectedSymbols) * 7;
	}
	
	/**
	 * Unlike hashCode in the other resource objects, links are ignored here and only the four
	 * fields are compared.
	 */
	@Override public boolean equals(Object obj) {
		if (!(obj instanceof AttributeInputResponseRO)) {
			return false;
		}
		AttributeInputResponseRO castObj = (AttributeInputResponseRO) obj;
		if (!Objects.equals(this.name, castObj.name)) {
			return false;
		}
		if (!Objects.equals(this.date, castObj.date)) {
			return false;
		}
		if (!Objects.equals(this.status, castObj.status)) {
			return false;
		}
		// Both maps must hold the same entries; null fields and values compare as equal only to
		// null.
		return Objects.equals(this.rejectedSymbols, castObj.rejectedSymbols);
	}
}
