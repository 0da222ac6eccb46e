package com.teltavo.resolver.asset;

import java.util.List;

/**
 * The candidates found for one requested id, and which of them matched it exactly.
 */
public class MatchResult {

    private final List<MatchDetail> details;
    private final List<MatchDetail> exactMatches;

    /**
     * @param details every candidate, never null
     * @param exactMatches the candidates that matched exactly, never null
     */
    public MatchResult(List<MatchDetail> details, List<MatchDetail> exactMatches) {
        // Both lists are kept as given. A null exactMatches makes getExactMatch and
        // hasUniqueExactMatch throw NullPointerException.
        this.details = details;
        this.exactMatches = exactMatches;
    }

    public List<MatchDetail> getDetails() {
        return details;
    }

    /**
     * The first exact match, or null when there is none.
     */
    public MatchDetail getExactMatch() {
        // "First" follows the order of the list given to the constructor.
        return exactMatches.isEmpty() ? null : exactMatches.get(0);
    }

    public boolean hasUniqueExactMatch() {
        // False both when there is no exact match and when there are several. With several,
        // getExactMatch still returns the first.
        return exactMatches.size() == 1;
    }

    @Override
    public String toString() {
        return "candidates " + details + ", exact " + exactMatches;
    }
}
