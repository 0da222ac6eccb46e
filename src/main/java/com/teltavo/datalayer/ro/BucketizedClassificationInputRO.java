package com.teltavo.datalayer.ro;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Represents the input used when creating a bucketized classification
 *
 */
public class BucketizedClassificationInputRO extends TeltavoResourceObject implements Named {

	private String name;
	private String description;
	private String sourceAttributeName;
	private String bucketizerRule;
	/**
	 * Per the getter docs, the bucket names and cut-off values apply when a bucketizer rule is
	 * given.
	 */
	private List<String> bucketNames;
	private List<Double> cutOffValues;
	private String baseCurrency;
	private String exchangeRateAttributeName;
	private String bucketNamesPrefix;
	private Set<String> tags;

	/**
	 * Constructor
	 */
	public BucketizedClassificationInputRO() {
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 * @param description
	 * @param sourceAttributeName
	 * @param bucketizerRule
	 * @param bucketNames
	 * @param cutOffValues
	 * @param baseCurrency
	 * @param exchangeRateAttributeName
	 * @param bucketNamesPrefix
	 * @param tags
	 */
	public BucketizedClassificationInputRO(String name, String description,
			String sourceAttributeName, String bucketizerRule,
			List<String> bucketNames, List<Double> cutOffValues,
			String baseCurrency, String exchangeRateAttributeName, String bucketNamesPrefix, Set<String> tags) {
		this.name = name;
		this.description = description;
		this.sourceAttributeName = sourceAttributeName;
		this.bucketizerRule = bucketizerRule;
		this.bucketNames = bucketNames;
		this.cutOffValues = cutOffValues;
		this.baseCurrency = baseCurrency;
		this.exchangeRateAttributeName = exchangeRateAttributeName;
		this.bucketNamesPrefix = bucketNamesPrefix;
		this.tags = tags;
	}

	/**
	 * Returns the name of the attribute
	 * 
	 * @see com.teltavo.datalayer.ro.Named#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the attribute
	 * 
	 * @see com.teltavo.datalayer.ro.Named#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the description
	 * 
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the source attribute name
	 * 
	 * @return
	 */
	public String getSourceAttributeName() {
		return sourceAttributeName;
	}

	/**
	 * Sets the source attribute name
	 * 
	 * @param sourceAttributeName
	 */
	public void setSourceAttributeName(String sourceAttributeName) {
		this.sourceAttributeName = sourceAttributeName;
	}

	/**
	 * Returns the rule used to build the bucketized classification
	 * 
	 * @return
	 */
	public String getBucketizerRule() {
		return bucketizerRule;
	}

	/**
	 * Sets the rule used to create the bucekts
	 * 
	 * @param bucketizerRule
	 */
	public void setBucketizerRule(String bucketizerRule) {
		this.bucketizerRule = bucketizerRule;
	}

	/**
	 * Returns the names to use for the cut off ranges (when a rule is used)
	 * 
	 * @return
	 */
	public List<String> getBucketNames() {
		return bucketNames;
	}

	/**
	 * Sets the names to use for the cut off ranges (when a rule is used)
	 * 
	 * @param bucketNames
	 */
	public void setBucketNames(List<String> bucketNames) {
		this.bucketNames = bucketNames;
	}

	/**
	 * Returns the cut off values (when a rule is used to create the buckets)
	 * 
	 * @return
	 */
	public List<Double> getCutOffValues() {
		return cutOffValues;
	}

	/**
	 * Sets the cut off values (when a rule is used to create the buckets)
	 * 
	 * @param cutOffValues
	 */
	public void setCutOffValues(List<Double> cutOffValues) {
		this.cutOffValues = cutOffValues;
	}


	/**
	 * Returns the base currency used to convert the source attribute data, if
	 * necessary
	 * 
	 * @return
	 */
	public String getBaseCurrency() {
		return baseCurrency;
	}

	/**
	 * Sets the base currency used to convert the source attribute data, if
	 * necessary
	 * 
	 * @param baseCurrency
	 */
	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	/**
	 * Returns the name of the attribute used to convert the source attribute
	 * currencies by
	 * 
	 * @return
	 */
	public String getExchangeRateAttributeName() {
		return exchangeRateAttributeName;
	}

	/**
	 * Sets the name of the attribute used to convert the source attribute
	 * currencies by
	 * 
	 * @param exchangeRateAttributeName
	 */
	public void setExchangeRateAttributeName(String exchangeRateAttributeName) {
		this.exchangeRateAttributeName = exchangeRateAttributeName;
	}

	/**
	 * Returns the prefix used for the bucket names
	 * @return
	 */
	public String getBucketNamesPrefix() {
		return bucketNamesPrefix;
	}

	/**
	 * Sets the prefix used for the bucket names
	 * @param bucketNamesPrefix
	 */
	public void setBucketNamesPrefix(String bucketNamesPrefix) {
		this.bucketNamesPrefix = bucketNamesPrefix;
	}

	/**
	 * Returns the tags associated with the classification
	 * 
	 * @return
	 */
	public Set<String> getTags() {
		return tags;
	}

	/**
	 * Sets the tags associated with the classification
	 * 
	 * @param tags
	 */
	public void setTags(Set<String> tags) {
		this.tags = tags;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Links are left out of the hash, which agrees with equals because equal objects must
		// already have equal links.
		return Objects.hash(name, description, sourceAttributeName,
				bucketizerRule, bucketNames, cutOffValues, 
				baseCurrency, exchangeRateAttributeName, bucketNamesPrefix, tags);
	}

	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// super.equals compares the HATEOAS links, so link differences make otherwise equal inputs
		// unequal.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BucketizedClassificationInputRO other = (BucketizedClassificationInputRO) obj;
		return Objects.equals(name, other.name)
				&& Objects.equals(description, other.description)
				&& Objects.equals(sourceAttributeName,
						other.sourceAttributeName)
				&& Objects.equals(bucketizerRule, other.bucketizerRule)
				&& Objects.equals(bucketNames, other.bucketNames)
				&& Objects.equals(cutOffValues, other.cutOffValues)
				&& Objects.equals(baseCurrency, other.baseCurrency)
				&& Objects.equals(exchangeRateAttributeName,
						other.exchangeRateAttributeName)
				&& Objects.equals(bucketNamesPrefix, other.bucketNamesPrefix)
				&& Objects.equals(tags, other.tags);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "BucketizedClassificationInputRO [name=" + name + ", description=" + description + ", sourceAttributeName=" 
				+ sourceAttributeName + ", bucketizerRule=" + bucketizerRule + ", bucketNames=" + bucketNames 
				+ ", cutOffValues=" + cutOffValues + ", baseCurrency=" + baseCurrency + ", exchangeRateAttributeName=" 
				+ exchangeRateAttributeName + ", bucketNamesPrefix=" + bucketNamesPrefix + ", tags=" + tags + "]";
	}
}
