/*
 * Describes a named, dated factor risk model: its factor names, per-security factor exposures,
 * factor covariance matrix, specific covariances and specific risks, plus base currency, model
 * type and tags. It serializes to JSON with nulls omitted, and factorNames is read back as a
 * LinkedHashSet. Models sort by name. equals first compares the inherited links, then the data
 * fields, while hashCode uses only name, date, baseCurrency, factorNames and modelType.
 * getAssetSymbols derives the set of securities from the risk and exposure maps.
 */
package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class FactorRiskModelRO extends TeltavoResourceObject implements Comparable<FactorRiskModelRO>, NamedAndDated{

    private String name;
    private String description;
    private LocalDate date;
    private String baseCurrency;
    private Set<String> factorNames;
    private Map<String, Map<String, Double>> factorExposures; // Map<FactorId, Map<SecId, Value>>
    private List<List<Double>> covarianceMatrix;
    private List<List<Object>> specificCovariances;
    private Map<String, Double> specificRisks;
    private String modelType;
    /**
     * Starts as an empty set. Tags take no part in equals, hashCode or toString.
     */
    private Set<String> tags = Sets.newHashSet();

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    @Override
    public LocalDate getDate()
    {
        return date;
    }

    @Override
    public void setDate(LocalDate date)
    {
        this.date = date;
    }

    public String getBaseCurrency()
    {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency)
    {
        this.baseCurrency = baseCurrency;
    }

    @JsonSerialize(as=LinkedHashSet.class)
    public Set<String> getFactorNames()
    {
        return factorNames;
    }

    /**
     * Deserialized input becomes a LinkedHashSet, which keeps the names in their JSON order.
     */
    @JsonDeserialize(as=LinkedHashSet.class)
    public void setFactorNames(Set<String> factorNames)
    {
        this.factorNames = factorNames;
    }

    public Map<String,Map<String,Double>> getFactorExposures()
    {
        return factorExposures;
    }

    public void setFactorExposures(Map<String,Map<String,Double>> factorExposures)
    {
        this.factorExposures = factorExposures;
    }

    public List<List<Object>> getSpecificCovariances()
    {
        return specificCovariances;
    }

    public void setSpecificCovariances(List<List<Object>> specificCovariances)
    {
        this.specificCovariances = specificCovariances;
    }

    public List<List<Double>> getCovarianceMatrix()
    {
        return covarianceMatrix;
    }

    public void setCovarianceMatrix(List<List<Double>> covarianceMatrix)
    {
        this.covarianceMatrix = covarianceMatrix;
    }

    public Map<String, Double> getSpecificRisks()
    {
        return specificRisks;
    }

    public void setSpecificRisks(Map<String, Double> specificRisks)
    {
        this.specificRisks = specificRisks;
    }

    public Set<String> getTags()
    {
        return tags;
    }

    public void setTags(Set<String> tags)
    {
        this.tags = tags;
    }

    @Override
    public int compareTo(FactorRiskModelRO other)
    {
        // A null argument throws NullPointerException with this message. This model's name must
        // also be non-null, and the other model's name is passed straight to String.compareTo,
        // which throws on null.
        Preconditions.checkNotNull(other, "Cannot compare to a null object");
        // Ordering is case-sensitive: "Zeta" sorts before "alpha" because uppercase letters come
        // first in UTF-16 order.
        return name.compareTo(other.getName());
    }

    @Override
    public String toString()
    {
        return "FactorRiskModelRO [ name=" + name + ", date=" + date + ", baseCurrency=" + baseCurrency
        		+ ", modelType=" + getModelType() + "]";
    }


    @Override
    public int hashCode()
    {
        // Hashes a subset of the fields that equals compares, so equal models share a hash. Models
        // differing only in matrices or maps collide.
        return new HashCodeBuilder(17, 53)
        		.append(name).append(date).append(baseCurrency)
        		.append(factorNames).append(modelType)
        		.toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (obj.getClass() != getClass()) {
            return false;
        }

        FactorRiskModelRO frmRO = (FactorRiskModelRO) obj;
    	// Links from the base class are compared first through compareLinks. A mismatch ends the
    	// check before any field is read.
    	if(!super.compareLinks(this.getLinks(), frmRO.getLinks())) {
    		return false;
    	}        


        // description and tags are left out, so models differing only there are equal. Collections
        // compare by their own equals, which for lists is order-sensitive.
        return new EqualsBuilder().append(name, frmRO.name).append(date, frmRO.date)
							.append(baseCurrency, frmRO.baseCurrency).append(factorNames, frmRO.factorNames)
							.append(covarianceMatrix, frmRO.covarianceMatrix)
							.append(factorExposures, frmRO.factorExposures)
							.append(specificCovariances, frmRO.specificCovariances)
							.append(specificRisks, frmRO.specificRisks)
							.append(modelType, frmRO.modelType)
							.isEquals();
        
    }
    
    @JsonIgnore
    public Set<String> getAssetSymbols() {
    	// Builds a new set on each call, so changing it does not affect the model. A symbol found
    	// in both maps appears once.
    	Set<String> assetSymbols = Sets.newHashSet(); 
    	if(getSpecificRisks() != null) {
    		assetSymbols.addAll(getSpecificRisks().keySet());
    	}
    	if(getFactorExposures() != null) {
    		// Collects the inner map keys, which are the security ids in each factor's exposure
    		// map. A null inner map would throw here.
    		for(Map<String, Double> factor : getFactorExposures().values()) {
    			assetSymbols.addAll(factor.keySet());
    		}
    	}
    	return assetSymbols;
    }

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

}
