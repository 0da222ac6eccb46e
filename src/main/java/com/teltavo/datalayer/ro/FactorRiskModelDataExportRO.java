/*
 * Bundles a factor risk model for a data export with its attributes, factor attributes,
 * classification schemes and classifications. It also carries an encryption type string for the
 * model and name-keyed maps of encryption types for attributes and factor attributes. The two maps
 * start empty and are filled one entry at a time through the add methods, or replaced whole by the
 * setters. equals and hashCode combine the superclass result with the five content fields. The
 * encryption type field and maps take no part in equality, hashing or toString.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.ro.collection.AttributeROSet;
import com.teltavo.datalayer.ro.collection.ClassificationROSet;
import com.teltavo.datalayer.ro.collection.ClassificationSchemeROSet;
import com.teltavo.datalayer.ro.collection.FactorAttributeROSet;
import com.google.common.collect.Maps;

import java.util.Map;

public class FactorRiskModelDataExportRO extends TeltavoResourceObject {

	private FactorRiskModelRO factorRiskModel;
    private String factorRiskModelEncryptionType; 
	private AttributeROSet attributes;
    /**
     * Starts as an empty mutable map, so addAttributesEncryptionType works on a fresh instance
     * without any setter call.
     */
    private Map<String, String> attributesEncryptionTypes = Maps.newHashMap(); 
	private FactorAttributeROSet factorAttributes;
    private Map<String, String> factorAttributesEncryptionTypes = Maps.newHashMap();
	private ClassificationSchemeROSet classificationSchemes;
	private ClassificationROSet classifications;

	public FactorRiskModelDataExportRO() {
		super();
	}

	/**
	 * @return the factorRiskModel
	 */
	public FactorRiskModelRO getFactorRiskModel() {
		return factorRiskModel;
	}

	/**
	 * @param factorRiskModel the factorRiskModel to set
	 */
	public void setFactorRiskModel(FactorRiskModelRO factorRiskModel) {
		this.factorRiskModel = factorRiskModel;
	}

	/**
	 * @return the attributes
	 */
	public AttributeROSet getAttributes() {
		return attributes;
	}

	/**
	 * @param attributes the attributes to set
	 */
	public void setAttributes(AttributeROSet attributes) {
		this.attributes = attributes;
	}

	/**
	 * @return the factorAttributes
	 */
	public FactorAttributeROSet getFactorAttributes() {
		return factorAttributes;
	}

	/**
	 * @param factorAttributes the factorAttributes to set
	 */
	public void setFactorAttributes(FactorAttributeROSet factorAttributes) {
		this.factorAttributes = factorAttributes;
	}

	/**
	 * @return the classificationSchemes
	 */
	public ClassificationSchemeROSet getClassificationSchemes() {
		return classificationSchemes;
	}

	/**
	 * @param classificationSchemes the classificationSchemes to set
	 */
	public void setClassificationSchemes(
			ClassificationSchemeROSet classificationSchemes) {
		this.classificationSchemes = classificationSchemes;
	}

	/**
	 * @return the classifications
	 */
	public ClassificationROSet getClassifications() {
		return classifications;
	}

	/**
	 * @param classifications the classifications to set
	 */
	public void setClassifications(ClassificationROSet classifications) {
		this.classifications = classifications;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Lists the five content fields in a fixed order. Every field is followed by a comma,
		// including the last one before the closing bracket.
		builder.append("factorRiskModelDataExport: [");
		builder.append("factorRiskModel=" + factorRiskModel + ", ");
		builder.append("attributes=" + attributes + ", ");
		builder.append("factorAttributes=" + factorAttributes + ", ");
		builder.append("classificationSchemes=" + classificationSchemes + ", ");
		builder.append("classifications=" + classifications + ", ");
		builder.append("]");
		return builder.toString();
	}


	@Override
	public int hashCode() {
		// Example: with a superclass hash of 1 and all five fields null, each step multiplies by
		// 17, giving 17^5 = 1419857.
		final int prime = 17;
		int result = super.hashCode();
		result = prime * result + ((factorRiskModel == null) ? 0 : factorRiskModel.hashCode());
		result = prime * result + ((attributes == null) ? 0 : attributes.hashCode());
		result = prime * result + ((factorAttributes == null) ? 0 : factorAttributes.hashCode());
		result = prime * result + ((classificationSchemes == null) ? 0 : classificationSchemes.hashCode());
		result = prime * result + ((classifications == null) ? 0 : classifications.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj == null) {
			return false;
		}

		if (this == obj) {
			return true;
		}

		// Superclass equality is checked before the class comparison, so the inherited state must
		// match before any field here is read.
		if (!super.equals(obj)) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		FactorRiskModelDataExportRO other = (FactorRiskModelDataExportRO) obj;

		// Each of the five fields uses the same pattern: null matches only null, otherwise the
		// field's own equals decides. The first mismatch returns false.
		if (factorRiskModel == null) {
			if (other.factorRiskModel != null) {
				return false;
			}
		} else if (!factorRiskModel.equals(other.factorRiskModel)) {
			return false;
		}

		if (attributes == null) {
			if (other.attributes != null) {
				return false;
			}
		} else if (!attributes.equals(other.attributes)) {
			return false;
		}

		if (factorAttributes == null) {
			if (other.factorAttributes != null) {
				return false;
			}
		} else if (!factorAttributes.equals(other.factorAttributes)) {
			return false;
		}

		if (classificationSchemes == null) {
			if (other.classificationSchemes != null) {
				return false;
			}
		} else if (!classificationSchemes.equals(other.classificationSchemes)) {
			return false;
		}

		if (classifications == null) {
			if (other.classifications != null) {
				return false;
			}
		} else if (!classifications.equals(other.classifications)) {
			return false;
		}


		return true;
	}

	public String getFactorRiskModelEncryptionType() {
		return factorRiskModelEncryptionType;
	}

	public void setFactorRiskModelEncryptionType(String factorRiskModelEncryptionType) {
		this.factorRiskModelEncryptionType = factorRiskModelEncryptionType;
	}

	/**
	 * Adds or overwrites the encryption type for one attribute name, so a repeated name keeps only
	 * the last type. This throws NullPointerException if the map was set to null.
	 */
	public void addAttributesEncryptionType(String name,
			String encryptionType) {
		attributesEncryptionTypes.put(name, encryptionType);
	}

	public void setAttributesEncryptionTypes(
			Map<String, String> encryptionTypes) {
		// Stores the given map itself without copying, so later adds write into the caller's map
		// and the caller's changes show here.
		this.attributesEncryptionTypes = encryptionTypes;
	}

	public Map<String, String> getAttributesEncryptionTypes() {
		return attributesEncryptionTypes;
	}

	public void addFactorAttributesEncryptionType(String factorName,
			String encryptionType) {
		// Same rule as for attributes, keyed by factor name.
		factorAttributesEncryptionTypes.put(factorName, encryptionType);
	}

	public void setFactorAttributesEncryptionTypes(
			Map<String, String> encryptionTypes) {
		// Stores the given map itself. Passing null makes the next
		// addFactorAttributesEncryptionType call throw.
		this.factorAttributesEncryptionTypes = encryptionTypes;
	}

	public Map<String, String> getFactorAttributesEncryptionTypes() {
		return factorAttributesEncryptionTypes;
	}

}
