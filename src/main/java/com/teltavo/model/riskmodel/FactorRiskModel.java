/*
 * Factor risk model on one date: specific risks, a list of factor exposure attributes whose i-th
 * entry matches row and column i of the covariance matrix, a base currency, a type and tags. Most
 * fields are fixed at construction; only the specific covariances can be replaced later.
 * getFactorNames derives the factor names from the exposure list on each call, and toString uses
 * it, so both need a non-null list.
 */
package com.teltavo.model.riskmodel;

import com.teltavo.model.Tag;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.Currency;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.math3.linear.RealMatrix;
import org.joda.time.LocalDate;

/**
 * A factor risk model on a date. Row and column i of the covariance matrix belong to the i-th
 * factor exposure, whose name is the i-th factor name.
 */
public class FactorRiskModel {

    private final String name;
    private final String description;
    private final LocalDate date;
    private final Attribute<Double> specificRisks;
    private final List<Attribute<Double>> factorExposures;
    private final RealMatrix covarianceMatrix;
    private final Currency baseCurrency;
    private final Set<Tag> tags;
    private final ModelType modelType;
    /**
     * Starts empty and is replaced, not merged, by setSpecificCovariances, so the getter never
     * returns null.
     */
    private Set<SpecificCovariance> specificCovariances = new HashSet<>();

    /**
     * Null tags give an empty set.
     */
    public FactorRiskModel(String name, String description, LocalDate date, Attribute<Double> specificRisks,
            List<Attribute<Double>> factorExposures, RealMatrix covarianceMatrix, Currency baseCurrency, Set<Tag> tags,
            ModelType modelType) {
        this.name = name;
        this.description = description;
        this.date = date;
        this.specificRisks = specificRisks;
        // Kept as the caller's list, not copied, so its order must keep matching the matrix.
        this.factorExposures = factorExposures;
        this.covarianceMatrix = covarianceMatrix;
        this.baseCurrency = baseCurrency;
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
        this.modelType = modelType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public LocalDate getDate() {
        return date;
    }

    public Attribute<Double> getSpecificRisks() {
        return specificRisks;
    }

    public List<Attribute<Double>> getFactorExposures() {
        return factorExposures;
    }

    /**
     * The names of the factor exposures, in list order.
     */
    public Set<String> getFactorNames() {
        // A new LinkedHashSet each call keeps list order and drops repeats: exposures named Value,
        // Size, Value give Value, Size, two names for three exposures.
        Set<String> factorNames = new LinkedHashSet<>();
        for (Attribute<Double> exposure : factorExposures) {
            factorNames.add(exposure.getName());
        }
        return factorNames;
    }

    public RealMatrix getCovarianceMatrix() {
        return covarianceMatrix;
    }

    public Currency getBaseCurrency() {
        return baseCurrency;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    public ModelType getModelType() {
        return modelType;
    }

    public Set<SpecificCovariance> getSpecificCovariances() {
        return specificCovariances;
    }

    /**
     * Null gives an empty set.
     */
    public void setSpecificCovariances(Set<SpecificCovariance> specificCovariances) {
        // The given set is kept as is, so later changes to it show here.
        this.specificCovariances = specificCovariances == null ? new HashSet<>() : specificCovariances;
    }

    @Override
    public String toString() {
        return name + " (" + date + ", " + modelType + ", " + getFactorNames() + ")";
    }
}
