/*
 * Tests the conversions of ClassificationScheme and Classification to and from their ROs. The
 * fixed tree WORLD has Europe and Asia under one root, and both share the SHIPPING leaf. The
 * scheme RO's flat map from parent to children must therefore be rebuilt into a graph where that
 * leaf is a single object. Full classification ROs carry each leaf's weight attribute by name and
 * asset symbol, and are resolved back through an AssetResolver over two assets. Header ROs and
 * associated-data ROs carry names without values. Each test also checks which malformed
 * hierarchies or mismatched ROs are refused, and with which exception.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.ClassificationRO;
import com.teltavo.datalayer.ro.ClassificationSchemeRO;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.SimpleAsset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.classification.Classification;
import com.teltavo.model.classification.ClassificationNode;
import com.teltavo.model.classification.ClassificationScheme;
import com.teltavo.model.classification.ClassificationUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.lang3.tuple.Pair;
import org.joda.time.LocalDate;
import org.junit.Test;

public class ClassificationTransformationsTest {

    static final LocalDate DATE = new LocalDate(2026, 3, 31);
    static final ClassificationNode UK = new ClassificationNode("UK", "United Kingdom", null);
    static final ClassificationNode SHIPPING = new ClassificationNode("Shipping", null, null);
    static final ClassificationNode JAPAN = new ClassificationNode("Japan", "Japan", null);
    /**
     * Child weights: Europe 0.6 and Asia 0.4 under World; UK and SHIPPING 0.5 each under Europe;
     * JAPAN 0.7 and SHIPPING 0.3 under Asia.
     */
    static final ClassificationNode WORLD = new ClassificationNode("World", "All markets", null, ImmutableMap.of(
            new ClassificationNode("Europe", "Europe", null, ImmutableMap.of(UK, 0.5, SHIPPING, 0.5)), 0.6,
            new ClassificationNode("Asia", "Asia", null, ImmutableMap.of(JAPAN, 0.7, SHIPPING, 0.3)), 0.4));
    /**
     * The level list starts below the root; the rebuilt scheme is expected to put the root's name
     * first.
     */
    static final ClassificationScheme SCHEME = new ClassificationScheme("Markets", "Markets by region", DATE, WORLD,
            Arrays.asList("Region", "Market"), Sets.newHashSet(new Tag("esg")));

    static final Asset BP = new SimpleAsset("BP");
    static final Asset TM = new SimpleAsset("TM");
    private final AssetResolver resolver = new AssetResolver(ImmutableMap.of("BP", BP, "TM", TM));
    static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Writes the RO as JSON, reads it back as roClass, and asserts the two are equal. It is static
     * and package-visible so ClassificationInputTransformationsTest can reuse it.
     */
    static <T> T viaJson(Object ro, Class<T> roClass) throws Exception {
        T read = MAPPER.readValue(MAPPER.writeValueAsString(ro), roClass);
        assertEquals(ro, read);
        return read;
    }

    private static Attribute<Double> weights(String name, Map<Asset, Double> values) {
        // Description empty and tags null; the full round trip expects the rebuilt attribute to
        // gain the classification attribute tag.
        return Attribute.getInstance(name, "", DATE, UnitType.NUMBER, values.entrySet(), null, Double.class);
    }

    /**
     * Each leaf of SCHEME gets one weight attribute. SHIPPING's attribute holds both assets, and
     * the others hold one each.
     */
    private final Classification classification = new Classification("Markets 2026", "Markets at quarter end", DATE, SCHEME,
            ImmutableMap.of(UK, weights("uk", ImmutableMap.of(BP, 1.0)), SHIPPING, weights("shipping", ImmutableMap.of(BP, 0.2, TM, 0.1)),
                    JAPAN, weights("japan", ImmutableMap.of(TM, 0.9))),
            Sets.newHashSet(new Tag("esg")));

    @Test
    public void schemeSurvivesJsonWithItsSharedChildAndLevels() throws Exception {
        ClassificationSchemeRO ro = viaJson(ClassificationSchemeTransformations.ClassificationSchemeToROv1.transform(SCHEME),
                ClassificationSchemeRO.class);
        // The hierarchy has one entry per parent, keyed by node name. SHIPPING appears under both
        // parents, with a different weight under each.
        assertEquals(ImmutableMap.of("World", ImmutableMap.of("Europe", 0.6, "Asia", 0.4), "Europe", ImmutableMap.of("UK", 0.5, "Shipping", 0.5),
                "Asia", ImmutableMap.of("Japan", 0.7, "Shipping", 0.3)), ro.getHierarchy());
        assertEquals(Arrays.asList("Region", "Market"), ro.getLevels());

        ClassificationScheme back = ClassificationSchemeTransformations.ROv1ToClassificationScheme.transform(ro);
        // The root name World is put in front of the RO's two level names.
        assertEquals(Arrays.asList("World", "Region", "Market"), back.getLevels());
        assertEquals(SCHEME.getTags(), back.getTags());
        assertEquals(ro, ClassificationSchemeTransformations.ClassificationSchemeToROv1.transform(back));
        assertEquals(Sets.newHashSet(UK, SHIPPING, JAPAN), ClassificationUtils.getAllLeafNodes(back));
        // Relies on child order: index 0 is Europe and index 1 is Asia, and SHIPPING is at index 1
        // under each. The rebuilt children must keep the order of the hierarchy map.
        ClassificationNode europe = Iterables.get(back.getRoot().getChildren(), 0);
        ClassificationNode asia = Iterables.get(back.getRoot().getChildren(), 1);
        // The shared leaf must be one instance under both parents, not two equal copies.
        assertSame(Iterables.get(europe.getChildren(), 1), Iterables.get(asia.getChildren(), 1));
        // The shared leaf keeps the null description it was built with.
        assertNull(Iterables.get(europe.getChildren(), 1).getDescription());
    }

    /** Parent and child names in turn, each child weighted 1. */
    private static Map<String, Map<String, Double>> graph(String... parentsAndChildren) {
        // A LinkedHashMap keeps the pairs in argument order. A repeated parent name would replace
        // that parent's earlier child.
        Map<String, Map<String, Double>> graph = new LinkedHashMap<>();
        for (int i = 0; i < parentsAndChildren.length; i += 2) {
            graph.put(parentsAndChildren[i], Collections.singletonMap(parentsAndChildren[i + 1], 1.0));
        }
        return graph;
    }

    @Test
    public void hierarchiesWithoutOneRootAreRejected() throws Exception {
        ClassificationSchemeRO ro = ClassificationSchemeTransformations.ClassificationSchemeToROv1.transform(SCHEME);
        // Cases in order: a two-node cycle with no root; two separate roots; a root leading into a
        // cycle; a node that is its own child. Each error message is compared exactly.
        for (Pair<Map<String, Map<String, Double>>, String> bad : Arrays.asList(
                Pair.of(graph("A", "B", "B", "A"), "Loop in nodes found!"),
                Pair.of(graph("A", "X", "B", "Y"), "There is more than one root node!"),
                Pair.of(graph("R", "A", "A", "B", "B", "A"), "Loop in nodes found!"),
                Pair.of(graph("R", "A", "A", "A"), "Loop in nodes found!"))) {
            // The same RO is reused, with only its hierarchy swapped for each case.
            ro.setHierarchy(bad.getLeft());
            try {
                ClassificationSchemeTransformations.ROv1ToClassificationScheme.transform(ro);
                fail("accepted " + bad.getLeft());
            } catch (IllegalArgumentException expected) {
                assertEquals(bad.getRight(), expected.getMessage());
            }
        }
        // An empty hierarchy fails with TransformationException, not the IllegalArgumentException
        // of the cases above.
        ro.setHierarchy(Collections.emptyMap());
        try {
            ClassificationSchemeTransformations.ROv1ToClassificationScheme.transform(ro);
            fail();
        } catch (TransformationException expected) {
        }
    }

    @Test
    public void fullClassificationSurvivesJsonWithTheConstituentsOfEachLeaf() throws Exception {
        ClassificationRO ro = viaJson(ClassificationTransformations.classificationToROv1Transformer.transform(classification),
                ClassificationRO.class);
        // Constituents are keyed by leaf name, then attribute name, then asset symbol. JAPAN holds
        // only the japan attribute, with one asset at 0.9.
        assertEquals(ImmutableMap.of("japan", ImmutableMap.of("TM", 0.9)), ro.getConstituents().get("Japan"));

        Classification back = new ClassificationTransformations.FullROv1ToClassificationTransformer(resolver).transform(ro);
        assertEquals("Markets at quarter end", back.getDescription());
        assertEquals(classification.getTags(), back.getTags());
        assertEquals(SCHEME.getLevels(), back.getClassificationScheme().getLevels());
        for (ClassificationNode leaf : Arrays.asList(UK, SHIPPING, JAPAN)) {
            // Rebuilt constituents must equal the originals and also carry the classification
            // attribute tag, which the originals were built without.
            assertEquals(classification.getConstituents(leaf), back.getConstituents(leaf));
            assertTrue(back.getConstituents(leaf).getTags().contains(Tag.CLASSIFICATION_ATTRIBUTE));
        }
    }

    @Test
    public void fullROsThatDoNotMatchTheirSchemeAreRejected() throws Exception {
        String json = MAPPER.writeValueAsString(ClassificationTransformations.classificationToROv1Transformer.transform(classification));
        // Each change breaks one link between constituents and scheme: a leaf is missing, one leaf
        // gets a second attribute, the scheme date is a day later, or a symbol is one the resolver
        // does not know.
        for (Consumer<ClassificationRO> spoil : Arrays.<Consumer<ClassificationRO>>asList(
                ro -> ro.getConstituents().remove("Japan"),
                ro -> ro.getConstituents().get("UK").put("uk2", ImmutableMap.of("BP", 1.0)),
                ro -> ro.getClassificationScheme().setDate(DATE.plusDays(1)),
                ro -> ro.getConstituents().get("UK").put("uk", ImmutableMap.of("XOM", 1.0)))) {
            // A fresh RO is read from the same JSON for each case, so earlier changes do not carry
            // over.
            ClassificationRO ro = MAPPER.readValue(json, ClassificationRO.class);
            spoil.accept(ro);
            try {
                new ClassificationTransformations.FullROv1ToClassificationTransformer(resolver).transform(ro);
                fail("accepted " + ro.getConstituents());
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void headerAndAssociatedDataROsNameTheAttributesWithoutValues() throws Exception {
        // The header form keeps name, date and tags but leaves out the scheme and the
        // constituents.
        ClassificationRO header = ClassificationTransformations.classificationHeaderToROv1Transformer.transform(classification);
        assertEquals(Collections.singleton("esg"), header.getTags());
        assertEquals(DATE, header.getDate());
        assertNull(header.getClassificationScheme());
        assertNull(header.getConstituents());

        ClassificationRO ro = viaJson(ClassificationTransformations.classificatioToROv1WithAssociatedData.transform(classification),
                ClassificationRO.class);
        assertEquals("Markets", ro.getClassificationScheme().getName());
        // With associated data, the scheme is named but its hierarchy is left out, and each leaf
        // maps its attribute name to an empty value map.
        assertNull(ro.getClassificationScheme().getHierarchy());
        assertEquals(ImmutableMap.of("UK", ImmutableMap.of("uk", Collections.emptyMap()), "Shipping",
                ImmutableMap.of("shipping", Collections.emptyMap()), "Japan", ImmutableMap.of("japan", Collections.emptyMap())),
                ro.getConstituents());

        // The RO is paired with the scheme to rebuild against, and that same scheme instance ends
        // up in the result.
        Classification back = ClassificationTransformations.headerROV1ToClassificationTransformer.transform(Pair.of(ro, SCHEME));
        assertSame(SCHEME, back.getClassificationScheme());
        assertEquals("Markets 2026", back.getName());
        for (ClassificationNode leaf : ClassificationUtils.getAllLeafNodes(SCHEME)) {
            // Each leaf gets an empty Double attribute with the original attribute's name, an
            // empty description, the classification date and the unit NUMBER.
            assertEquals(Attribute.getDoubleInstance(classification.getConstituents(leaf).getName(), "", DATE, UnitType.NUMBER),
                    back.getConstituents(leaf));
        }

        // Refused: a null RO, a null scheme, and the header RO, whose constituents are null, so it
        // names no leaf attributes.
        List<Pair<ClassificationRO, ClassificationScheme>> bad = Arrays.asList(Pair.of(null, SCHEME), Pair.of(ro, null), Pair.of(header, SCHEME));
        for (Pair<ClassificationRO, ClassificationScheme> input : bad) {
            try {
                ClassificationTransformations.headerROV1ToClassificationTransformer.transform(input);
                fail("accepted " + input);
            } catch (TransformationException expected) {
            }
        }
    }
}
