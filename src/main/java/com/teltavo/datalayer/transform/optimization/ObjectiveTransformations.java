/*
 * Converts an Objective to and from ObjectiveRO. Outbound, each term value is reduced to its
 * term's name, weight and position. Inbound, those names are looked up in a caller-supplied map of
 * already converted ObjectiveTerm objects, so terms must be converted before any objective that
 * refers to them. Blank names or targets and unknown term references are reported as
 * DataException.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.ObjectiveRO;
import com.teltavo.datalayer.ro.optimization.ObjectiveTermValueRO;
import com.teltavo.datalayer.ro.optimization.collection.ObjectiveTermValueROSet;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.idatacontroller.exception.DataException;
import com.teltavo.model.strategy.Objective;
import com.teltavo.model.strategy.ObjectiveTerm;
import com.teltavo.model.strategy.ObjectiveTermValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public final class ObjectiveTransformations
{
    public static final Transformer<Objective, ObjectiveRO> ObjectiveToROv1 = new ObjectiveToRoV1Transformer();
    public static final RoV1ToObjectiveTransformer ROv1ToObjective = new RoV1ToObjectiveTransformer();

    private ObjectiveTransformations()
    {
    }

    private static class ObjectiveToRoV1Transformer implements Transformer<Objective, ObjectiveRO>
    {
        @Override
        public ObjectiveRO transform(Objective input)
        {
            if(input == null)
            {
                return null;
            }

            ObjectiveRO ro = new ObjectiveRO();
            ro.setName(input.getName());
            // The target is sent by its enum name(), the string Objective.TargetType.getTarget
            // receives on the way back.
            ro.setTarget(input.getTarget().name());
            ro.setActive(input.isActive());

            ObjectiveTermValueROSet termValues = new ObjectiveTermValueROSet();
            for (ObjectiveTermValue termValue : input.getObjectiveTerms())
            {
                termValues.add(new ObjectiveTermValueRO(termValue.getTerm().getName(), termValue.getWeight(), termValue.getPosition()));
            }
            ro.setTerms(termValues);

            return ro;
        }
    }

    /**
     * Not a Transformer, because it needs the term lookup map in addition to the RO.
     */
    public static class RoV1ToObjectiveTransformer
    {
        public Objective transform(ObjectiveRO input, Map<String, ObjectiveTerm> objTermMap)
        {
            if (input == null)
            {
                return null;
            }

            String name = input.getName();
            String target = input.getTarget();

            try
            {
                Preconditions.checkArgument(StringUtils.isNotBlank(input.getName()), "Objective name cannot be null or empty.");
                Preconditions.checkArgument(StringUtils.isNotBlank(input.getTarget()), "Objective target cannot be null or empty.");
            }
            catch (IllegalArgumentException e)
            {
                throw new DataException(e);
            }

            // LinkedHashSet keeps the RO's term order, which the position counter below follows.
            Set<ObjectiveTermValue> terms = Sets.newLinkedHashSet();
            int i = 0;

            if (input.getTerms() != null)
            {
                for (ObjectiveTermValueRO term : input.getTerms())
                {
                    String termName = term.getObjectiveTermName();

                    // Every referenced term must be in objTermMap; a single missing name fails the
                    // whole objective.
                    if (!objTermMap.containsKey(termName))
                    {
                        throw new DataException(new IllegalArgumentException("Objective term " + termName + " referenced in Objective " + input.getName() + " not found"));
                    }

                    // Positions are renumbered from 0 in the RO's iteration order, and the RO's
                    // own position field is not read. For example, terms A, B, C iterated in that
                    // order become positions 0, 1, 2, whatever positions they carried.
                    terms.add(new ObjectiveTermValue(objTermMap.get(termName), term.getWeight(), i++));
                }
            }

            boolean isActive = input.isActive();
            return new Objective(
                    name,
                    Objective.TargetType.getTarget(target),
                    terms,
                    isActive
            );
        }
    }
}
