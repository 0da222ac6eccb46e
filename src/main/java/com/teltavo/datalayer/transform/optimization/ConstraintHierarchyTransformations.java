/*
 * Converts between a set of Constraint objects and a ConstraintHierarchyRO that carries only a
 * name-to-priority map. The outbound transformer reduces each constraint to its name and priority.
 * The inbound one cannot rebuild constraints from that map alone, so callers must use its
 * two-argument transform and supply the constraints. Their priorities are then overwritten in
 * place from the map.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.ConstraintHierarchyRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.strategy.Constraint;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public final class ConstraintHierarchyTransformations
{
    public static final Transformer<Set<Constraint>, ConstraintHierarchyRO> ConstraintHierarchyToROv1 = new ConstraintHierarchyToRoV1Transformer();
    public static final RoV1ToConstraintHierarchyTransformer<ConstraintHierarchyRO, SortedSet<Constraint>> ROv1ToConstraintHierarchy = new RoV1ToConstraintHierarchyTransformer<ConstraintHierarchyRO, SortedSet<Constraint>>();

    private ConstraintHierarchyTransformations()
    {
    }

    private static class ConstraintHierarchyToRoV1Transformer implements Transformer<Set<Constraint>, ConstraintHierarchyRO>
    {
        @Override
        public ConstraintHierarchyRO transform(Set<Constraint> input)
        {
            if (input == null)
            {
                return null;
            }

            // Keyed by name, so two constraints that share a name collapse to one entry, holding
            // the priority of whichever the set yields last.
            Map<String, Integer> hierarchy = Maps.newHashMap();

            for (Constraint con : input)
            {
                hierarchy.put(con.getName(), con.getPriority());
            }

            return new ConstraintHierarchyRO(hierarchy);
        }
    }

    public static class RoV1ToConstraintHierarchyTransformer<I, O> implements Transformer<ConstraintHierarchyRO, SortedSet<Constraint>>
    {
        @Override
        public SortedSet<Constraint> transform(ConstraintHierarchyRO input)
        {
            if (input == null)
            {
                return null;
            }
            // The RO holds only names and priorities, so a non-null input with no constraints to
            // update is rejected.
            throw new UnsupportedOperationException("Constraints to update must also be passed in.");
        }

        public SortedSet<Constraint> transform(ConstraintHierarchyRO input, Set<Constraint> cons)
        {
            if (input == null||cons==null)
            {
                return null;
            }

            // Holds the caller's own Constraint instances, so setPriority below changes them. For
            // duplicate names, only the last one iterated survives into the result.
            Map<String, Constraint> nameToConMap = Maps.newHashMap();

            for (Constraint con : cons)
            {
                nameToConMap.put(con.getName(), con);
            }

            Map<String, Integer> hierarchy = input.getHierarchy();

            for (String name : hierarchy.keySet())
            {
                Constraint c = nameToConMap.get(name);

                if (c == null)
                {
                    throw new IllegalArgumentException("Constraint in new Hierarchy does not exist.");
                }

                // A null priority in the map leaves the constraint's current priority as it is.
                if(hierarchy.get(name) != null)
                {
                    c.setPriority(hierarchy.get(name));
                }
            }

            // Constraints absent from the hierarchy keep their priorities and are still returned.
            // The order follows Constraint's natural ordering.
            return Sets.newTreeSet(nameToConMap.values());
        }
    }
}
