/*
 * Holds the settings for splitting a source attribute's values into named buckets, under one of
 * three rules chosen by which static factory is called. Only the factories reach the private
 * constructor, and each sets its rule and leaves null the fields that rule doesn't use. The base
 * currency and exchange-rate attribute name pass through unchanged for every rule. Nothing is
 * validated or copied, so the lists and the tags are shared with the caller.
 */
package com.teltavo.model.classification;

import com.teltavo.model.Tag;
import com.teltavo.model.currency.Currency;

import java.util.List;
import java.util.Set;

/**
 * What a classification is made from by splitting a source attribute's values into buckets by a rule.
 */
public class BucketizedClassificationInput {

    private final String name;
    private final String description;
    private final String sourceAttributeName;
    private final BucketizerRule rule;
    private final List<String> bucketNames;
    private final List<Double> cutOffValues;
    private final String bucketNamesPrefix;
    private final Currency baseCurrency;
    private final String exchangeRateAttributeName;
    private final Set<Tag> tags;

    private BucketizedClassificationInput(String name, String description, String sourceAttributeName, BucketizerRule rule,
            List<String> bucketNames, List<Double> cutOffValues, String bucketNamesPrefix, Currency baseCurrency,
            String exchangeRateAttributeName, Set<Tag> tags) {
        this.name = name;
        this.description = description;
        this.sourceAttributeName = sourceAttributeName;
        this.rule = rule;
        this.bucketNames = bucketNames;
        this.cutOffValues = cutOffValues;
        this.bucketNamesPrefix = bucketNamesPrefix;
        this.baseCurrency = baseCurrency;
        this.exchangeRateAttributeName = exchangeRateAttributeName;
        // Tags are stored as given and may be null, unlike the sibling model classes that default
        // to an empty set.
        this.tags = tags;
    }

    /**
     * Buckets of equal size, one for each name.
     */
    public static BucketizedClassificationInput getBucketizedClassificationInputEqualBuckets(String name, String description,
            String sourceAttributeName, List<String> bucketNames, Currency baseCurrency, String exchangeRateAttributeName, Set<Tag> tags) {
        // EQUAL uses only bucketNames, and cutOffValues and the prefix stay null; the size and
        // contents of the name list are not checked.
        return new BucketizedClassificationInput(name, description, sourceAttributeName, BucketizerRule.EQUAL, bucketNames, null, null,
                baseCurrency, exchangeRateAttributeName, tags);
    }

    /**
     * Buckets split at the cut-off values, one for each name.
     */
    public static BucketizedClassificationInput getBucketizedClassificationInputCutOffBuckets(String name, String description,
            String sourceAttributeName, List<Double> cutOffValues, List<String> bucketNames, Currency baseCurrency,
            String exchangeRateAttributeName, Set<Tag> tags) {
        // Cut-offs come before names in this signature but after them in the constructor. Because
        // the element types differ, swapping the two lists does not compile. Neither list's size
        // is checked against the other.
        return new BucketizedClassificationInput(name, description, sourceAttributeName, BucketizerRule.CUTOFF, bucketNames, cutOffValues,
                null, baseCurrency, exchangeRateAttributeName, tags);
    }

    /**
     * One bucket for each distinct value, named with the prefix.
     */
    public static BucketizedClassificationInput getBucketizedClassificationInputUniqueBuckets(String name, String description,
            String sourceAttributeName, String bucketNamesPrefix, Currency baseCurrency, String exchangeRateAttributeName, Set<Tag> tags) {
        // UNIQUE stores only the prefix, so bucketNames and cutOffValues are null and their
        // readers must expect null for this rule.
        return new BucketizedClassificationInput(name, description, sourceAttributeName, BucketizerRule.UNIQUE, null, null,
                bucketNamesPrefix, baseCurrency, exchangeRateAttributeName, tags);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceAttributeName() {
        return sourceAttributeName;
    }

    public BucketizerRule getRule() {
        return rule;
    }

    public List<String> getBucketNames() {
        // Null unless the rule is EQUAL or CUTOFF.
        return bucketNames;
    }

    public List<Double> getCutOffValues() {
        // Null unless the rule is CUTOFF.
        return cutOffValues;
    }

    public String getBucketNamesPrefix() {
        // Null unless the rule is UNIQUE.
        return bucketNamesPrefix;
    }

    public Currency getBaseCurrency() {
        return baseCurrency;
    }

    public String getExchangeRateAttributeName() {
        return exchangeRateAttributeName;
    }

    public Set<Tag> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return name + " (" + rule + " of " + sourceAttributeName + ")";
    }
}
