package com.teltavo.model.strategy;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

/**
 * A named, dated optimization strategy: options, local universe, objective terms, objectives and
 * constraints. The collections start empty.
 */
public class Strategy {

    private final String name;
    private final String description;
    private final LocalDate date;
    /**
     * Null until set.
     */
    private StrategyOptions options;
    private LocalUniverse localUniverse;
    /**
     * Insertion-ordered; an item equal to one already held is dropped.
     */
    private final Set<ObjectiveTerm> objectiveTerms = new LinkedHashSet<ObjectiveTerm>();
    private final Set<Objective> objectives = new LinkedHashSet<Objective>();
    private final Set<Constraint> constraints = new LinkedHashSet<Constraint>();

    /**
     * @throws IllegalArgumentException for a blank name or a null date; the description may be null
     */
    public Strategy(String name, String description, LocalDate date) {
        // isNotBlank rejects null, empty and whitespace-only names.
        Preconditions.checkArgument(StringUtils.isNotBlank(name), "Strategy name cannot be blank.");
        Preconditions.checkArgument(date != null, "Strategy date cannot be null.");
        this.name = name;
        this.description = description;
        this.date = date;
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

    public StrategyOptions getOptions() {
        return options;
    }

    public void setOptions(StrategyOptions options) {
        this.options = options;
    }

    public LocalUniverse getLocalUniverse() {
        return localUniverse;
    }

    public void setLocalUniverse(LocalUniverse localUniverse) {
        this.localUniverse = localUniverse;
    }

    /**
     * Live sets: changes through these getters change the strategy.
     */
    public Set<ObjectiveTerm> getObjectiveTerms() {
        return objectiveTerms;
    }

    /**
     * Appends; a null collection throws NullPointerException.
     */
    public void addObjectiveTerms(Collection<? extends ObjectiveTerm> terms) {
        objectiveTerms.addAll(terms);
    }

    public Set<Objective> getObjectives() {
        return objectives;
    }

    public void addObjectives(Collection<? extends Objective> objectives) {
        this.objectives.addAll(objectives);
    }

    /**
     * Sorted afresh on each call, since a hierarchy may have changed the priorities in place; the
     * returned set is a copy.
     */
    public SortedSet<Constraint> getConstraints() {
        // TreeSet needs Constraint to be Comparable; constraints that compare as 0 collapse into
        // one in the copy, though both stay stored.
        return new TreeSet<Constraint>(constraints);
    }

    public void addConstraints(Collection<? extends Constraint> constraints) {
        this.constraints.addAll(constraints);
    }

    @Override
    public String toString() {
        return name + " (" + date + ")";
    }
}
