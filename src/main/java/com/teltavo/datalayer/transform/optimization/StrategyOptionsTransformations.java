/*
 * Copies the six strategy option flags between StrategyOptions and StrategyOptionsRO. Both
 * directions pass the flags positionally in the same order: grandfathering, shorting, crossover,
 * ignore round lots, ignore compliance and constraint hierarchy enabled.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.StrategyOptionsRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.strategy.StrategyOptions;

public final class StrategyOptionsTransformations
{
    public static final Transformer<StrategyOptions, StrategyOptionsRO> StrategyOptionsToROv1 = new StrategyOptionsToRoV1Transformer();
    public static final Transformer<StrategyOptionsRO, StrategyOptions> ROv1ToStrategyOptions  = new RoV1ToStrategyOptionsTransformer();

    private StrategyOptionsTransformations()
    {
    }

    private static class StrategyOptionsToRoV1Transformer implements Transformer<StrategyOptions, StrategyOptionsRO>
    {
        @Override
        public StrategyOptionsRO transform(StrategyOptions input)
        {
            if (input == null)
            {
                return null;
            }
            // Arguments bind by position, so this order must match the StrategyOptionsRO
            // constructor. A swap between two flags of the same type would still compile and
            // silently exchange them.
            return new StrategyOptionsRO(
                    input.isAllowGrandfathering(),
                    input.isAllowShorting(),
                    input.isAllowCrossover(),
                    input.isIgnoreRoundLots(),
                    input.isIgnoreCompliance(),
                    input.isConstraintHierarchyEnabled()
            );
        }
    }

    private static class RoV1ToStrategyOptionsTransformer implements Transformer<StrategyOptionsRO, StrategyOptions>
    {
        @Override
        public StrategyOptions transform(StrategyOptionsRO input)
        {
            if (input == null)
            {
                return null;
            }
            // Same order as the outbound call, which returns each flag to its own field on a round
            // trip.
            return new StrategyOptions(
                    input.isAllowGrandfathering(),
                    input.isAllowShorting(),
                    input.isAllowCrossover(),
                    input.isIgnoreRoundLots(),
                    input.isIgnoreCompliance(),
                    input.isConstraintHierarchyEnabled()
            );
        }
    }
}
