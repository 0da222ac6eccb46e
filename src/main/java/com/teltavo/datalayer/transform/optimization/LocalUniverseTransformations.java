/*
 * Converts a LocalUniverse to and from LocalUniverseRO, where each entry becomes a name plus the
 * enum names of its element type and action. The outbound transformer reads the universe's action
 * entries. The inbound one rebuilds Entry objects from those strings, collects them in order and
 * adds them to a fresh LocalUniverse in a single addEntry call.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.LocalUniverseEntryRO;
import com.teltavo.datalayer.ro.optimization.LocalUniverseRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.strategy.ElementType;
import com.teltavo.model.strategy.LocalUniverse;
import com.teltavo.model.strategy.LocalUniverse.ActionType;
import com.teltavo.model.strategy.LocalUniverse.Entry;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LocalUniverseTransformations
{
    public static final Transformer<LocalUniverse, LocalUniverseRO> LocalUniverseToROv1 = new LocalUniverseToRoV1Transformer();
    public static final Transformer<LocalUniverseRO, LocalUniverse> ROv1ToLocalUniverse = new RoV1ToLocalUniverseTransformer();

    private LocalUniverseTransformations()
    {
    }

    private static class LocalUniverseToRoV1Transformer implements Transformer<LocalUniverse, LocalUniverseRO>
    {
        @Override
        public LocalUniverseRO transform(LocalUniverse input)
        {
            if (input == null)
            {
                return null;
            }

            Set<LocalUniverseEntryRO> roEntries = new LinkedHashSet<LocalUniverseEntryRO>();

            for (Entry e : input.getActionEntries())
            {
                // Type and action are sent by name(); these are the strings
                // ElementType.getAttributeType and ActionType.getAction receive on the way back.
                LocalUniverseEntryRO entryRo = new LocalUniverseEntryRO(e.getName(), e.getType().name(), e.getAction().name());
                roEntries.add(entryRo);
            }

            return new LocalUniverseRO(roEntries);
        }
    }

    private static class RoV1ToLocalUniverseTransformer implements Transformer<LocalUniverseRO, LocalUniverse>
    {
        @Override
        public LocalUniverse transform(LocalUniverseRO input)
        {
            if (input == null)
            {
                return null;
            }

            // LinkedHashSet keeps the RO's entry order, and entries equal under Entry's equals
            // collapse to one.
            Set<Entry> entries = new LinkedHashSet<Entry>();

            for (LocalUniverseEntryRO e : input.getEntries())
            {
                Entry entry = new Entry(e.getName(),
                        ElementType.getAttributeType(e.getType()),
                        ActionType.getAction(e.getAction()));

                entries.add(entry);
            }

            // The universe starts empty, so the result holds only the entries converted here.
            LocalUniverse localUniverse = new LocalUniverse();

            localUniverse.addEntry(entries);

            return localUniverse;
        }
    }
}
