package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.FactorNamesRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * This class defines two factor name transformations: transformation from a {@link Set} of factor names
 * to a {@link FactorNamesRO} instance and viceversa.
 *
 */
public final class FactorNamesTransformations {

    //no instances
    private FactorNamesTransformations() {
    }

    /**
     * Shared stateless instances for both directions.
     */
    public static final Transformer<Set<String>, FactorNamesRO> FactorNamesToROv1 = new FactorNamesToROv1Transformer();

    public static final Transformer<FactorNamesRO, Set<String>> ROv1ToFactorNames = new ROv1ToFactorNamesTransformer();

    /**
     * This class takes a {@link Set} of factor names and transforms it into a {@link FactorNamesRO} instance.
     */
    private static class FactorNamesToROv1Transformer implements Transformer<Set<String>, FactorNamesRO> {

        @Override
        public FactorNamesRO transform(Set<String> input) {
            if (input==null) {
                return null;
            }
            FactorNamesRO output = new FactorNamesRO();
            // The list order follows the iteration order of the given set.
            output.setFactorNames(Lists.newArrayList(input));
            return output;
        }
    }

    /**
     * This class takes a {@link FactorNamesRO} instance and transforms it into a {@link Set} of factor names.
     *
     */
    private static class ROv1ToFactorNamesTransformer implements Transformer<FactorNamesRO, Set<String>> {

        @Override
        public Set<String> transform(FactorNamesRO input) {
            if (input == null)
                return null;

            // A hash set drops duplicates and list order, so names do not come back in the order
            // they were sent.
            return Sets.newHashSet(input.getFactorNames());
        }
    }
}
