/*
 * Converts a Constraint to and from its ConstraintRO form, including each of its selections and
 * its property multimap. Element types travel as their name() strings and are turned back through
 * ElementType.getAttributeType. The constraint type travels as getName() and returns through
 * ConstraintType.getConstraintType. Both shared transformer instances hold no state, and the
 * inbound one reports blank names or types and constructor argument errors as DataException.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.ConstraintRO;
import com.teltavo.datalayer.ro.optimization.ConstraintSelectionRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.datalayer.utils.MultimapUtils;
import com.teltavo.idatacontroller.exception.DataException;
import com.teltavo.model.strategy.Constraint;
import com.teltavo.model.strategy.ConstraintSelection;
import com.teltavo.model.strategy.ConstraintType;
import com.teltavo.model.strategy.ElementType;
import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public final class ConstraintTransformations
{
    public static final Transformer<Constraint, ConstraintRO> ConstraintToROv1 = new ConstraintToRoV1Transformer();
    public static final Transformer<ConstraintRO, Constraint> ROv1ToConstraint = new RoV1ToConstraintTransformer();

    private ConstraintTransformations()
    {
    }

    private static class ConstraintToRoV1Transformer implements Transformer<Constraint, ConstraintRO>
    {
        @Override
        public ConstraintRO transform(Constraint input)
        {
            if (input == null)
            {
                return null;
            }

            // LinkedHashSet keeps the selections in the order the constraint yields them.
            Set<ConstraintSelectionRO> selectionRos = new LinkedHashSet<ConstraintSelectionRO>();

            for (ConstraintSelection selection : input.getSelection())
            {
                // Each of the three element types may be null; a null stays null instead of
                // calling name() on it.
                String elementType = selection.getElementType() == null ? null : selection.getElementType().name();
                String maxElementType = selection.getMaxElementType() == null ? null : selection.getMaxElementType().name();
                String minElementType = selection.getMinElementType() == null ? null : selection.getMinElementType().name();

                // Arguments are positional and must match the ConstraintSelectionRO constructor
                // order: element, multiplier, minimum, maximum, min element, max element, penalty,
                // max violation, position.
                ConstraintSelectionRO selectionRo = new ConstraintSelectionRO(
                        selection.getElementName(),
                        elementType,
                        selection.getMultiplier(),
                        selection.getMinimum(),
                        selection.getMaximum(),
                        selection.getMinElementName(),
                        minElementType,
                        selection.getMaxElementName(),
                        maxElementType,
                        selection.getPenalty(),
                        selection.getMaxViolation(),
                        selection.getElementPosition()
                );

                selectionRos.add(selectionRo);
            }

            // Convert the multimap to a map.
            Map<String, Object> roMap = MultimapUtils.convertToMap(input.getProperties());

            // The type is sent by getName(), not an enum name(), and the inbound side resolves
            // that same string through ConstraintType.getConstraintType.
            return new ConstraintRO(
                    input.getName(),
                    input.getType().getName(),
                    input.getPriority(),
                    roMap, selectionRos
            );
        }
    }

    private static class RoV1ToConstraintTransformer implements Transformer<ConstraintRO, Constraint>
    {
        @Override
        public Constraint transform(ConstraintRO input)
        {
            if (input == null)
            {
                return null;
            }

            // A null selection collection on the RO yields a constraint with an empty selection
            // set rather than failing.
            Set<ConstraintSelection> selections = new LinkedHashSet<ConstraintSelection>();

            if (input.getSelection() != null)
            {
                for (ConstraintSelectionRO ro : input.getSelection())
                {
                    // Mirrors the outbound mapping. Each element type string is resolved back
                    // through ElementType.getAttributeType, in the same positional argument order.
                    ConstraintSelection selection = new ConstraintSelection(
                    		ro.getElementName(),
                    		ElementType.getAttributeType(ro.getElementType()),
                            ro.getMultiplier(),
                            ro.getMinimum(),
                            ro.getMaximum(),
                            ro.getMinElementName(),
                            ElementType.getAttributeType(ro.getMinElementType()),
                            ro.getMaxElementName(),
                            ElementType.getAttributeType(ro.getMaxElementType()),
                            ro.getPenalty(),
                            ro.getMaxViolation(),
                            ro.getElementPosition()
                    );
                    selections.add(selection);
                }
            }
                String name = input.getName();
                String type = input.getType();

                // Runs after the selections are built. Guava's IllegalArgumentException for a
                // blank or whitespace-only name or type is rewrapped as DataException, so callers
                // see one exception type.
                try
                {
                    Preconditions.checkArgument(StringUtils.isNotBlank(name), "Constraint name cannot be null or empty.");
                    Preconditions.checkArgument(StringUtils.isNotBlank(type), "Constraint type cannot be null or empty.");
                }
                catch (IllegalArgumentException e)
                {
                    throw new DataException(e);
                }

                Map<String, Object> roMap = input.getProperties();
                Multimap<String, String> multiMap = MultimapUtils.convertToMultimap(roMap);

                try
                {
                    // The type string is resolved inside the try, so any IllegalArgumentException
                    // raised by ConstraintType.getConstraintType or by the Constraint constructor
                    // is also reported as DataException. The third argument is always null on this
                    // path.
                    return new Constraint(
                            name,
                            ConstraintType.getConstraintType(type),
                            null,
                            input.getPriority(),
                            multiMap,
                            selections
                    );
                }
                catch (IllegalArgumentException e)
                {
                    throw new DataException(e);
                }
        }
    }
}
