package com.teltavo.model.strategy;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * The elements a strategy includes in or excludes from its universe, in the order added.
 */
public class LocalUniverse {

    /**
     * What an entry does to its element; the lookup ignores case and throws
     * IllegalArgumentException for unknown text.
     */
    public enum ActionType {

        INCLUDE,
        EXCLUDE;

        /**
         * A null argument matches nothing and reaches the throw.
         */
        public static ActionType getAction(String name) {
            for (ActionType action : values()) {
                if (action.name().equalsIgnoreCase(name)) {
                    return action;
                }
            }
            throw new IllegalArgumentException("Unknown local universe action " + name);
        }
    }

    /**
     * One named element with its type and action. Equal when all three are.
     */
    public static class Entry {

        private final String name;
        private final ElementType type;
        private final ActionType action;

        public Entry(String name, ElementType type, ActionType action) {
            this.name = name;
            this.type = type;
            this.action = action;
        }

        public String getName() {
            return name;
        }

        public ElementType getType() {
            return type;
        }

        public ActionType getAction() {
            return action;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry other = (Entry) obj;
            // Names compare with Objects.equals, so two null names are equal.
            return Objects.equals(name, other.name) && type == other.type && action == other.action;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type, action);
        }

        @Override
        public String toString() {
            return action + " " + type + " " + name;
        }
    }

    /**
     * Keeps first-added order and drops an entry equal to one already held; the same name with
     * INCLUDE and with EXCLUDE makes two entries.
     */
    private final Set<Entry> entries = new LinkedHashSet<Entry>();

    /**
     * Appends, never removes or replaces; a null collection throws NullPointerException.
     */
    public void addEntry(Collection<? extends Entry> entries) {
        this.entries.addAll(entries);
    }

    /**
     * The live set, not a copy: changes through it change this universe.
     */
    public Set<Entry> getActionEntries() {
        return entries;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
