/*
 * Drives the strategy transformers from model to RO, through JSON and back, and checks that every
 * part of the strategy graph comes back equal. It also covers how bad ROs are rejected: a
 * DataException whose cause names the broken field. Further tests cover empty properties when JSON
 * omits them and how a constraint hierarchy is read from, and written onto, existing Constraint
 * objects. The last test shows that an objective term value travels by term name and needs the
 * ObjectiveTerm to be resolved.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import com.teltavo.datalayer.ro.optimization.ConstraintHierarchyRO;
import com.teltavo.datalayer.ro.optimization.ConstraintRO;
import com.teltavo.datalayer.ro.optimization.ObjectiveTermRO;
import com.teltavo.datalayer.ro.optimization.ObjectiveTermValueRO;
import com.teltavo.datalayer.ro.optimization.StrategyRO;
import com.teltavo.datalayer.transform.optimization.ConstraintHierarchyTransformations;
import com.teltavo.datalayer.transform.optimization.ConstraintTransformations;
import com.teltavo.datalayer.transform.optimization.ObjectiveTermTransformations;
import com.teltavo.datalayer.transform.optimization.ObjectiveTermValueTransformations;
import com.teltavo.datalayer.transform.optimization.StrategyTransformations;
import com.teltavo.idatacontroller.exception.DataException;
import com.teltavo.model.strategy.Constraint;
import com.teltavo.model.strategy.ConstraintSelection;
import com.teltavo.model.strategy.ConstraintType;
import com.teltavo.model.strategy.ElementType;
import com.teltavo.model.strategy.LocalUniverse;
import com.teltavo.model.strategy.Objective;
import com.teltavo.model.strategy.ObjectiveTerm;
import com.teltavo.model.strategy.ObjectiveTermType;
import com.teltavo.model.strategy.ObjectiveTermValue;
import com.teltavo.model.strategy.Strategy;
import com.teltavo.model.strategy.StrategyOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * Runs from outside transform.optimization, as the library's callers do, so every transformer used
 * here must be reachable from another package.
 */
public class OptimizationTransformationsTest {

    /**
     * One shared mapper serves every test, for both writing and reading RO classes.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * ArrayListMultimap keeps duplicates and insertion order, so properties("factor-weight",
     * "0.5", "0.7") yields one key with the list ["0.5", "0.7"] in that order.
     */
    private static Multimap<String, String> properties(String key, String... values) {
        Multimap<String, String> properties = ArrayListMultimap.create();
        properties.putAll(key, Arrays.asList(values));
        return properties;
    }

    /**
     * Each call builds a fresh strategy, so tests that mutate the resulting RO never see an
     * earlier test's edits. The fixture covers every part: options, an include and an exclude
     * universe entry, two objective terms, one objective referencing both, and two constraints,
     * one with priority 1 and one with no priority.
     */
    private static Strategy strategy() {
        Strategy strategy = new Strategy("growth", "Growth tilt", new LocalDate(2026, 3, 31));
        strategy.setOptions(new StrategyOptions(true, false, true, false, true, false));
        LocalUniverse universe = new LocalUniverse();
        universe.addEntry(Arrays.asList(new LocalUniverse.Entry("IBM", ElementType.ASSET, LocalUniverse.ActionType.INCLUDE),
                new LocalUniverse.Entry("Energy", ElementType.GROUP, LocalUniverse.ActionType.EXCLUDE)));
        strategy.setLocalUniverse(universe);
        // strategySurvivesRoAndJson expects these property keys to appear in the JSON as the
        // fields riskModelName and factorWeight.
        ObjectiveTerm risk = new ObjectiveTerm("risk", ObjectiveTermType.RISK, properties("riskmodel-ref", "US2"));
        ObjectiveTerm alpha = new ObjectiveTerm("alpha", ObjectiveTermType.ALPHA, properties("factor-weight", "0.5", "0.7"));
        strategy.addObjectiveTerms(Arrays.asList(risk, alpha));
        // The objective holds the term objects themselves; in the RO they are matched by name,
        // which is why renaming a reference to "beta" must fail.
        strategy.addObjectives(Collections.singleton(new Objective("utility", Objective.TargetType.MAXIMIZE,
                ImmutableSet.of(new ObjectiveTermValue(alpha, 1.0, 0), new ObjectiveTermValue(risk, -0.25, 1)), true)));
        strategy.addConstraints(Arrays.asList(
                new Constraint("issuer cap", ConstraintType.ISSUER, null, 1, properties("issuer-threshold", "0.05"),
                        ImmutableSet.of(new ConstraintSelection("IBM", ElementType.ASSET, 1.0, 0.0, 0.1, null, null, null, null, 2.0, 0.01, 0))),
                new Constraint("sector", ConstraintType.GROUP, null, null, properties("min-group-ref", "Lo"),
                        ImmutableSet.of(new ConstraintSelection("Energy", ElementType.GROUP, null, null, null, "Lo",
                                ElementType.ATTRIBUTE, "Hi", ElementType.ATTRIBUTE, null, null, null)))));
        return strategy;
    }

    @Test
    public void strategySurvivesRoAndJson() throws Exception {
        Strategy strategy = strategy();
        StrategyRO ro = StrategyTransformations.StrategyToROv1.transform(strategy);
        String json = MAPPER.writeValueAsString(ro);
        // Checks both the mapped field names and that the two factor weights keep their order as a
        // JSON array.
        assertTrue(json, json.contains("\"riskModelName\":\"US2\"") && json.contains("\"factorWeight\":[\"0.5\",\"0.7\"]"));
        StrategyRO read = MAPPER.readValue(json, StrategyRO.class);
        assertEquals(ro, read);

        Strategy back = StrategyTransformations.ROv1ToStrategy.transform(read);
        // Re-transforming the rebuilt strategy and comparing ROs checks the whole graph at once;
        // the assertions after it pin down individual fields.
        assertEquals(ro, StrategyTransformations.StrategyToROv1.transform(back));
        assertEquals("Growth tilt", back.getDescription());
        assertEquals(new LocalDate(2026, 3, 31), back.getDate());
        assertTrue(back.getOptions().isAllowGrandfathering() && back.getOptions().isIgnoreCompliance());
        assertFalse(back.getOptions().isAllowShorting() || back.getOptions().isConstraintHierarchyEnabled());
        // Copying both sides into ArrayLists makes the comparison order-sensitive, whatever
        // collection types the getters return.
        assertEquals(new ArrayList<>(strategy.getLocalUniverse().getActionEntries()), new ArrayList<>(back.getLocalUniverse().getActionEntries()));
        assertEquals(strategy.getObjectiveTerms(), back.getObjectiveTerms());
        assertEquals(strategy.getObjectives(), back.getObjectives());
        assertEquals(new ArrayList<>(strategy.getConstraints()), new ArrayList<>(back.getConstraints()));
    }

    @Test
    public void badStrategiesAreRejectedWithDataException() {
        // Each key is text the cause message must contain, and each value breaks exactly one field
        // of a valid RO.
        Map<String, Consumer<StrategyRO>> edits = ImmutableMap.of(
                "Strategy name", ro -> ro.setName(" "),
                "Objective name", ro -> ro.getObjectives().iterator().next().setName(""),
                "Objective term name", ro -> ro.getObjectiveTerms().iterator().next().setName(null),
                "Objective term beta referenced in Objective utility", ro -> ro.getObjectives().iterator().next().getTerms().iterator().next().setObjectiveTermName("beta"),
                "Constraint name", ro -> ro.getConstraints().iterator().next().setName(" "),
                "constraint type bogus", ro -> ro.getConstraints().iterator().next().setType("bogus"));
        for (Map.Entry<String, Consumer<StrategyRO>> edit : edits.entrySet()) {
            // A fresh RO for each edit keeps one edit from masking another.
            StrategyRO ro = StrategyTransformations.StrategyToROv1.transform(strategy());
            edit.getValue().accept(ro);
            try {
                StrategyTransformations.ROv1ToStrategy.transform(ro);
                fail(edit.getKey() + " accepted");
            } catch (DataException expected) {
                // The check reads getCause(), so ROv1ToStrategy must wrap the underlying error
                // instead of throwing a bare DataException; a null cause would turn this into a
                // NullPointerException.
                assertTrue(expected.getMessage(), expected.getCause().getMessage().contains(edit.getKey()));
            }
        }
    }

    @Test
    public void missingPropertiesReadBackEmpty() throws Exception {
        // The JSON leaves out properties entirely; isEmpty() would throw if the transformer
        // returned null instead of an empty collection.
        ObjectiveTermRO term = MAPPER.readValue("{\"name\":\"risk\",\"type\":\"risk\"}", ObjectiveTermRO.class);
        assertTrue(ObjectiveTermTransformations.ROv1ToObjectiveTerm.transform(term).getProperties().isEmpty());
        ConstraintRO constraint = MAPPER.readValue("{\"name\":\"cap\",\"type\":\"issuer\"}", ConstraintRO.class);
        assertTrue(ConstraintTransformations.ROv1ToConstraint.transform(constraint).getProperties().isEmpty());
    }

    /**
     * Builds a constraint with only a name and a priority, no properties and no selections, so the
     * hierarchy tests depend on priority alone.
     */
    private static Constraint constraint(String name, Integer priority) {
        return new Constraint(name, ConstraintType.ISSUER, null, priority, null, Collections.<ConstraintSelection>emptySet());
    }

    @Test
    public void hierarchyIsAppliedInPlaceAndOrdersByLevel() {
        Constraint a = constraint("a", 2), b = constraint("b", null), c = constraint("c", 1), d = constraint("d", null);
        Set<Constraint> constraints = new HashSet<>(Arrays.asList(a, b, c, d));
        Strategy strategy = new Strategy("s", null, new LocalDate(2026, 1, 1));
        strategy.addConstraints(constraints);
        // The strategy is expected to list constraints by ascending priority: c (1), then a (2),
        // then the unprioritised b and d last.
        assertEquals(Arrays.asList(c, a, b, d), new ArrayList<>(strategy.getConstraints()));

        // Only constraints that have a priority appear in the hierarchy: a→2 and c→1, while b and
        // d are left out.
        ConstraintHierarchyRO ro = ConstraintHierarchyTransformations.ConstraintHierarchyToROv1.transform(constraints);
        assertEquals(ImmutableMap.of("a", 2, "c", 1), ro.getHierarchy());

        // Applying {b:1, a:3} gives b 1 and a 3, c keeps 1 and d stays unranked, so the expected
        // order is b, c, a, d.
        List<Constraint> ordered = new ArrayList<>(ConstraintHierarchyTransformations.ROv1ToConstraintHierarchy
                .transform(new ConstraintHierarchyRO(ImmutableMap.of("b", 1, "a", 3)), constraints));
        assertEquals(Arrays.asList(b, c, a, d), ordered);
        // The strategy sees the new order without being re-added to, so the transform changes the
        // same Constraint objects it holds.
        assertEquals(ordered, new ArrayList<>(strategy.getConstraints()));
        // The HashSet must still find a and b after their levels changed.
        assertTrue(constraints.contains(a) && constraints.contains(b));

        try {
            // A hierarchy naming a constraint that is not in the set must fail with
            // IllegalArgumentException.
            ConstraintHierarchyTransformations.ROv1ToConstraintHierarchy.transform(new ConstraintHierarchyRO(ImmutableMap.of("z", 1)), constraints);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void objectiveTermValueGoesThroughThePublicTransformers() {
        ObjectiveTerm term = new ObjectiveTerm("risk", ObjectiveTermType.RISK, null);
        // The RO carries the term only by name plus the two numbers, so turning it back needs the
        // matching ObjectiveTerm passed in.
        ObjectiveTermValueRO ro = ObjectiveTermValueTransformations.ObjectiveTermValueToROv1.transform(new ObjectiveTermValue(term, 0.5, 3));
        assertEquals(new ObjectiveTermValueRO("risk", 0.5, 3), ro);
        assertEquals(new ObjectiveTermValue(term, 0.5, 3), ObjectiveTermValueTransformations.ROv1ToObjectiveTermValue.transform(ro, term));
    }
}
