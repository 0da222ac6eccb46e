/*
 * Converts an ObjectiveTerm to and from ObjectiveTermRO, carrying its name, its type name and its
 * properties. The RO holds the properties as a plain map, the model as a String multimap.
 * MultimapUtils does that conversion in both directions, and the inbound side validates name and
 * type before resolving the type string.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.ObjectiveTermRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.datalayer.utils.MultimapUtils;
import com.teltavo.idatacontroller.exception.DataException;
import com.teltavo.model.strategy.ObjectiveTerm;
import com.teltavo.model.strategy.ObjectiveTermType;
import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import org.apache.commons.lang3.StringUtils;

public final class ObjectiveTermTransformations
{
    public static final Transformer<ObjectiveTerm, ObjectiveTermRO> ObjectiveTermToROv1 = new ObjectiveTermToRoV1Transformer();
    public static final Transformer<ObjectiveTermRO, ObjectiveTerm> ROv1ToObjectiveTerm = new RoV1ToObjectiveTermTransformer();

    private ObjectiveTermTransformations()
    {
    }

    private static class ObjectiveTermToRoV1Transformer implements Transformer<ObjectiveTerm, ObjectiveTermRO>
    {
        @Override
        public ObjectiveTermRO transform(ObjectiveTerm input)
        {
            if (input == null)
            {
                return null;
            }

            ObjectiveTermRO ro = new ObjectiveTermRO();
            ro.setName(input.getName());
            ro.setType(input.getType().getName());

            // Null properties leave the RO's data unset instead of passing null to MultimapUtils.
            if (input.getProperties() != null)
            {
                ro.setData(MultimapUtils.convertToMap(input.getProperties()));
            }

            return ro;
        }
    }

    private static class RoV1ToObjectiveTermTransformer implements Transformer<ObjectiveTermRO, ObjectiveTerm>
    {
        @Override
        public ObjectiveTerm transform(ObjectiveTermRO input)
        {
            if (input == null)
            {
                return null;
            }

            String name = input.getName();
            String type = input.getType();
            // Converted before validation, so whatever MultimapUtils does with the RO's data
            // happens even when name or type is blank.
            Multimap<String, String> data = MultimapUtils.convertToMultimap(input.getData());

            // A blank or whitespace-only name or type becomes a DataException wrapping Guava's
            // IllegalArgumentException.
            try
            {
                Preconditions.checkArgument(StringUtils.isNotBlank(name), "Objective term name cannot be null or empty.");
                Preconditions.checkArgument(StringUtils.isNotBlank(type), "Objective term type cannot be null or empty.");
            }
            catch (IllegalArgumentException e)
            {
                throw new DataException(e);
            }

            // Unlike the checks above, this one throws Guava's NullPointerException directly; it
            // is not wrapped as DataException.
            Preconditions.checkNotNull(data, "Objective term data cannot be null.");

            return new ObjectiveTerm(
                    name,
                    ObjectiveTermType.getObectiveTermType(type),
                    data);
        }
    }
}
