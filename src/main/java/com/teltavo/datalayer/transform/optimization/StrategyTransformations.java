/*
 * Converts a whole Strategy to and from StrategyRO by handing each part to the other
 * transformation classes: options, local universe, objectives, objective terms and constraints.
 * Outbound, every part is converted independently. Inbound, order matters: objective terms are
 * converted first and indexed by name, because objectives resolve their term references through
 * that index. The Strategy itself is built only after all parts convert, then filled through
 * setters and add methods.
 */
package com.teltavo.datalayer.transform.optimization;

import com.teltavo.datalayer.ro.optimization.ConstraintRO;
import com.teltavo.datalayer.ro.optimization.ObjectiveRO;
import com.teltavo.datalayer.ro.optimization.ObjectiveTermRO;
import com.teltavo.datalayer.ro.optimization.StrategyRO;
import com.teltavo.datalayer.ro.optimization.collection.ConstraintROSet;
import com.teltavo.datalayer.ro.optimization.collection.ObjectiveROSet;
import com.teltavo.datalayer.ro.optimization.collection.ObjectiveTermROSet;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.idatacontroller.exception.DataException;
import com.teltavo.model.strategy.Constraint;
import com.teltavo.model.strategy.Objective;
import com.teltavo.model.strategy.ObjectiveTerm;
import com.teltavo.model.strategy.Strategy;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StrategyTransformations
{
    public static final Transformer<Strategy, StrategyRO> StrategyToROv1 = new StrategyToRoV1Transformer();
    public static final Transformer<StrategyRO, Strategy> ROv1ToStrategy  = new RoV1ToStrategyTransformer();

    private StrategyTransformations()
    {
    }

    private static class StrategyToRoV1Transformer implements Transformer<Strategy, StrategyRO>
    {
        @Override
        public StrategyRO transform(Strategy input)
        {
            if(input == null)
            {
                return null;
            }
            
            // The model's collections are iterated directly. Options and local universe may be
            // null, since their transformers return null for null input.
            ObjectiveROSet objectiveRos = new ObjectiveROSet();
            for (Objective objective : input.getObjectives())
            {
                ObjectiveRO ro = ObjectiveTransformations.ObjectiveToROv1.transform(objective);
                objectiveRos.add(ro);
            }
            
            ObjectiveTermROSet objectiveTermRos = new ObjectiveTermROSet();
            for (ObjectiveTerm objectiveTerm : input.getObjectiveTerms())
            {
                ObjectiveTermRO ro = ObjectiveTermTransformations.ObjectiveTermToROv1.transform(objectiveTerm);
                objectiveTermRos.add(ro);
            }
            
            ConstraintROSet constraintRos = new ConstraintROSet();
            for (Constraint constraint : input.getConstraints())
            {
                ConstraintRO ro = ConstraintTransformations.ConstraintToROv1.transform(constraint);
                constraintRos.add(ro);
            }

            // Arguments are positional in the StrategyRO constructor order: name, description,
            // date, options, local universe, objectives, objective terms, constraints.
            return new StrategyRO(
            		input.getName(),
            		input.getDescription(),
            		input.getDate(),
            		StrategyOptionsTransformations.StrategyOptionsToROv1.transform(input.getOptions()),
            		LocalUniverseTransformations.LocalUniverseToROv1.transform(input.getLocalUniverse()),
            		objectiveRos,
            		objectiveTermRos,
            		constraintRos
            );
        }
    }

    private static class RoV1ToStrategyTransformer implements Transformer<StrategyRO, Strategy>
    {
        @Override
        public Strategy transform(StrategyRO input)
        {
            if (input == null)
            {
                return null;
            }
            
           
            // Keyed by the RO's term name, which is the name ObjectiveTransformations looks up. If
            // two term ROs share a name, the later one wins in the map, while both stay in
            // objectiveTerms if the set treats them as distinct.
            Map<String, ObjectiveTerm> objTermMap = new HashMap<String, ObjectiveTerm>();
            Set<ObjectiveTerm> objectiveTerms=Sets.newHashSet();
            if (input.getObjectiveTerms() != null)
            {
                for (ObjectiveTermRO objectiveTermRo : input.getObjectiveTerms())
                {
                    ObjectiveTerm objectiveTerm = ObjectiveTermTransformations.ROv1ToObjectiveTerm.transform(objectiveTermRo);
                    objectiveTerms.add(objectiveTerm);
                    objTermMap.put(objectiveTermRo.getName(), objectiveTerm);
                }
            }

            // Must run after the term loop, since each objective fails with DataException when it
            // names a term missing from objTermMap.
            Set<Objective> objectives=Sets.newHashSet();
            if (input.getObjectives() != null)
            {
                for (ObjectiveRO objectiveRo : input.getObjectives())
                {
                    Objective objective = ObjectiveTransformations.ROv1ToObjective.transform(objectiveRo, objTermMap);
                    objectives.add(objective);
                }
            }
            // Null collections on the RO are skipped, giving empty sets; HashSet keeps no order
            // from the RO.
            Set<Constraint> constraints=Sets.newHashSet();
            if (input.getConstraints() != null)
            {
                for (ConstraintRO constraintRo : input.getConstraints())
                {
                   Constraint constraint = ConstraintTransformations.ROv1ToConstraint.transform(constraintRo);
                   constraints.add(constraint);
                }
            }

			// Created only after all parts convert, so a failing objective or constraint is
			// reported before the Strategy constructor runs. Any IllegalArgumentException from
			// that constructor becomes a DataException.
			Strategy strategy = null;
			try
			{
				strategy = new Strategy(
						input.getName(),
						input.getDescription(),
						input.getDate());
			}
			catch (IllegalArgumentException e)
			{
				throw new DataException(e);
			}
			// A null local universe or options on the RO converts to null and is passed to the
			// setter as null.
			strategy.setLocalUniverse(LocalUniverseTransformations.ROv1ToLocalUniverse.transform(input.getLocalUniverse()));
			strategy.setOptions(StrategyOptionsTransformations.ROv1ToStrategyOptions.transform(input.getOptions()));
			strategy.addObjectiveTerms(objectiveTerms);
			strategy.addObjectives(objectives);
			strategy.addConstraints(constraints);
            
            return strategy;
        }
    }
}
