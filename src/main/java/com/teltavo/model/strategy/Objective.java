/*
 * Represents an objective: a name, a minimize or maximize target, an ordered set of weighted terms
 * and an active flag. TargetType.getTarget parses the target from text. The constructor copies the
 * given terms into the objective's own insertion-ordered set. Equality and hashing cover all four
 * fields, including the term set.
 */
package com.teltavo.model.strategy;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A weighted sum of objective terms to minimize or maximize. Equal when all fields are.
 */
public class Objective {

    /**
     * Whether the objective is minimized or maximized; the lookup ignores case and throws
     * IllegalArgumentException for unknown text.
     */
    public enum TargetType {

        MINIMIZE,
        MAXIMIZE;

        /**
         * Matches constant names ignoring case, so minimize or Maximize both parse. A null name
         * matches nothing, since equalsIgnoreCase returns false for null, and falls through to the
         * exception.
         */
        public static TargetType getTarget(String name) {
            for (TargetType target : values()) {
                if (target.name().equalsIgnoreCase(name)) {
                    return target;
                }
            }
            throw new IllegalArgumentException("Unknown objective target " + name);
        }
    }

    private final String name;
    private final TargetType target;
    private final Set<ObjectiveTermValue> objectiveTerms;
    private final boolean active;

    public Objective(String name, TargetType target, Set<ObjectiveTermValue> terms, boolean active) {
        this.name = name;
        this.target = target;
        // Copies the terms so that later changes to the caller's set do not reach this objective,
        // keeping the given set's iteration order. A null set throws NullPointerException here.
        this.objectiveTerms = new LinkedHashSet<ObjectiveTermValue>(terms);
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public TargetType getTarget() {
        return target;
    }

    /**
     * Returns the internal set itself, so a caller who changes it changes this objective and its
     * hash code.
     */
    public Set<ObjectiveTermValue> getObjectiveTerms() {
        return objectiveTerms;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Objective)) {
            return false;
        }
        Objective other = (Objective) obj;
        // Set equality ignores order, so two objectives holding the same terms in a different
        // order are equal.
        return Objects.equals(name, other.name) && target == other.target
                && objectiveTerms.equals(other.objectiveTerms) && active == other.active;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, target, objectiveTerms, active);
    }

    @Override
    public String toString() {
        // For name risk, target MINIMIZE and active false this prints risk (MINIMIZE, inactive)
        // followed by the terms; the inactive marker appears only when the flag is false.
        return name + " (" + target + (active ? "" : ", inactive") + ") " + objectiveTerms;
    }
}
