package com.teltavo.model.currency;

import java.util.Objects;

/**
 * A currency known by its ISO code. Two currencies are equal when their codes are; the
 * description is ignored.
 */
public class Currency {

    private final String id;
    private final String description;

    public Currency(String id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getID() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the code counts, so the same code with different descriptions is one currency in
        // sets and maps; two null codes are equal.
        return obj instanceof Currency && Objects.equals(id, ((Currency) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
