/*
 * Converts an ObjectiveTermValue (a weight and position attached to an objective term) to and from
 * ObjectiveTermValueRO. The RO refers to the term only by name. For that reason the inbound
 * transformer takes the resolved ObjectiveTerm from the caller instead of implementing
 * Transformer.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.ObjectiveTermValueRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.strategy.ObjectiveTerm;
import com.teltavo.model.strategy.ObjectiveTermValue;

public final class ObjectiveTermValueTransformations
{
    public static final Transformer<ObjectiveTermValue, ObjectiveTermValueRO> ObjectiveTermValueToROv1 = new ObjectiveTermValueToRoV1Transformer();
    public static final RoV1ToObjectiveTermValueTransformer ROv1ToObjectiveTermValue = new RoV1ToObjectiveTermValueTransformer();

    private ObjectiveTermValueTransformations()
    {
    }

    private static class ObjectiveTermValueToRoV1Transformer implements Transformer<ObjectiveTermValue, ObjectiveTermValueRO>
    {
        @Override
        public ObjectiveTermValueRO transform(ObjectiveTermValue input)
        {
            if (input == null)
            {
                return null;
            }

            ObjectiveTermValueRO ro = new ObjectiveTermValueRO();
            // Only the term's name is written; the term itself is not converted here.
            ro.setObjectiveTermName(input.getTerm().getName());
            ro.setWeight(input.getWeight());
            ro.setPosition(input.getPosition());

            return ro;
        }
    }

    public static class RoV1ToObjectiveTermValueTransformer
    {
        /**
         * objTerm is passed to the constructor as given, and the RO's own term name is not read.
         */
        public ObjectiveTermValue transform(ObjectiveTermValueRO input, ObjectiveTerm objTerm)
        {
            if (input == null)
            {
                return null;
            }

            double weight = input.getWeight();
            int position = input.getPosition();

            return new ObjectiveTermValue(
                    objTerm,
                    weight,
                    position
            );
        }
    }
}
