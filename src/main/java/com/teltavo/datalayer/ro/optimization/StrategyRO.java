/*
 * Describes a named, dated optimization strategy. It bundles options, a local universe,
 * objectives, objective terms and constraints into one mutable object. The Joda LocalDate date
 * passes through custom Jackson serializer and deserializer classes on its getter and setter.
 * equals and hashCode compare all eight fields by value, while compareTo orders strategies by name
 * alone.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.NamedAndDated;
import com.teltavo.datalayer.ro.optimization.collection.ConstraintROSet;
import com.teltavo.datalayer.ro.optimization.collection.ObjectiveROSet;
import com.teltavo.datalayer.ro.optimization.collection.ObjectiveTermROSet;
import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * Comparable and equals disagree: two strategies with the same name but different contents compare
 * as 0 yet are not equal. A sorted set or map would therefore keep only one of them.
 */
public class StrategyRO extends TeltavoResourceObject implements NamedAndDated, Comparable<StrategyRO> {
	private String name;
	private String description;
	private LocalDate date;
	private StrategyOptionsRO options;
	private LocalUniverseRO localUniverse;
	private ObjectiveROSet objectives;
	private ObjectiveTermROSet objectiveTerms;
	private ConstraintROSet constraints;

	public StrategyRO() {
	}

	/**
	 * Each argument is stored through its setter, so a subclass overriding a setter also affects
	 * construction. Nothing is copied, and the sets are shared with the caller.
	 */
	public StrategyRO(final String name, final String description,
			final LocalDate date, final StrategyOptionsRO options,
			final LocalUniverseRO localUniverse,
			final ObjectiveROSet objectives,
			final ObjectiveTermROSet objectiveTerms,
			final ConstraintROSet constraints) {
		setName(name);
		setDescription(description);
		setDate(date);
		setOptions(options);
		setLocalUniverse(localUniverse);
		setObjectives(objectives);
		setObjectiveTerms(objectiveTerms);
		setConstraints(constraints);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(final String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The custom serializer controls the JSON form of the date, and setDate's deserializer must
	 * read that same form back.
	 */
	@Override
	@JsonSerialize(using = LocalDateSerializer.class)
	public LocalDate getDate() {
		return date;
	}

	@Override
	@JsonDeserialize(using = LocalDateDeserializer.class)
	public void setDate(final LocalDate date) {
		this.date = date;
	}

	public StrategyOptionsRO getOptions() {
		return options;
	}

	public void setOptions(final StrategyOptionsRO options) {
		this.options = options;
	}

	public LocalUniverseRO getLocalUniverse() {
		return localUniverse;
	}

	public void setLocalUniverse(final LocalUniverseRO localUniverse) {
		this.localUniverse = localUniverse;
	}

	public ObjectiveROSet getObjectives() {
		return objectives;
	}

	public void setObjectives(final ObjectiveROSet objectives) {
		this.objectives = objectives;
	}

	public ObjectiveTermROSet getObjectiveTerms() {
		return objectiveTerms;
	}

	public void setObjectiveTerms(final ObjectiveTermROSet objectiveTerms) {
		this.objectiveTerms = objectiveTerms;
	}

	public ConstraintROSet getConstraints() {
		return constraints;
	}

	public void setConstraints(final ConstraintROSet constraints) {
		this.constraints = constraints;
	}

	/**
	 * Uses instanceof, so subclasses may compare equal, and null yields false. Nested options,
	 * universe and sets are compared through their own equals methods.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o instanceof StrategyRO) {
			final StrategyRO other = (StrategyRO) o;
			return new EqualsBuilder()
					.append(getName(), other.getName())
					.append(getDescription(), other.getDescription())
					.append(getDate(), other.getDate())
					.append(getOptions(), other.getOptions())
					.append(getLocalUniverse(), other.getLocalUniverse())
					.append(getObjectives(), other.getObjectives())
					.append(getObjectiveTerms(), other.getObjectiveTerms())
					.append(getConstraints(), other.getConstraints()).isEquals();
		}
		return false;
	}

	/**
	 * Seed 17, multiplier 37, over the same eight values as equals in the same order. Null members
	 * add 0 at their step.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(getName())
				.append(getDescription()).append(getDate())
				.append(getOptions()).append(getLocalUniverse())
				.append(getObjectives()).append(getObjectiveTerms())
				.append(getConstraints()).toHashCode();
	}

	/**
	 * Compares names lexicographically by UTF-16 code unit, so "Zeta" sorts before "alpha". A null
	 * name on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(final StrategyRO o) {
		return getName().compareTo(o.getName());
	}
}
