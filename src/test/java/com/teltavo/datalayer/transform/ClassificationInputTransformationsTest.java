/*
 * Tests how classification entities, scheme entities, and three kinds of classification input
 * (builder, bucketized and combined) become ROs, survive JSON, and come back as models. It borrows
 * the node constants and the viaJson helper from ClassificationTransformationsTest, so the builder
 * input works on the same tree. The stub data controller supplies tag descriptions when bucketized
 * inputs are rebuilt. The rejects helper checks the exact exception class each bad RO must raise,
 * because some failures are TransformationException and others IllegalArgumentException.
 */
package com.teltavo.datalayer.transform;

import static com.teltavo.datalayer.transform.ClassificationTransformationsTest.JAPAN;
import static com.teltavo.datalayer.transform.ClassificationTransformationsTest.UK;
import static com.teltavo.datalayer.transform.ClassificationTransformationsTest.WORLD;
import static com.teltavo.datalayer.transform.ClassificationTransformationsTest.viaJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.BucketizedClassificationInputRO;
import com.teltavo.datalayer.ro.ClassificationBuilderInputRO;
import com.teltavo.datalayer.ro.ClassificationEntityRO;
import com.teltavo.datalayer.ro.ClassificationSchemeEntityRO;
import com.teltavo.datalayer.ro.CombinedClassificationInputRO;
import com.teltavo.datalayer.ro.collection.ClassificationEntityROSet;
import com.teltavo.datalayer.ro.collection.ClassificationSchemeEntityROSet;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.idatacontroller.IDataController;
import com.teltavo.model.Tag;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.classification.BucketizedClassificationInput;
import com.teltavo.model.classification.ClassificationBuilderInput;
import com.teltavo.model.classification.CombinedClassificationInput;
import com.teltavo.model.classification.entity.BucketizedClassificationEntity;
import com.teltavo.model.classification.entity.ClassificationBuilderEntity;
import com.teltavo.model.classification.entity.ClassificationEntity;
import com.teltavo.model.classification.entity.ClassificationSchemeEntity;
import com.teltavo.model.classification.entity.CombinedClassificationEntity;
import com.teltavo.model.currency.Currency;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.joda.time.LocalDate;
import org.junit.Test;

public class ClassificationInputTransformationsTest {

    private static final Currency USD = new Currency("USD", "US dollar");
    private final Set<Tag> tags = Sets.newHashSet(new Tag("esg"), new Tag("mine"));

    /** Knows the tag "esg" only. */
    private final IDataController dataController = new IDataController() {
        @Override
        public Attribute<?> getAttribute(String attributeName, LocalDate date, Set<Asset> assets) {
            return null;
        }

        @Override
        public Tag getTag(String name) {
            return "esg".equals(name) ? new Tag("esg", "ESG screen") : null;
        }
    };

    /**
     * Catches any RuntimeException and compares its exact class, so a subclass of the expected
     * type also fails. The AssertionError from fail is an Error, so it passes this catch and still
     * fails the test.
     */
    private static void rejects(Runnable transform, Class<? extends RuntimeException> expected) {
        try {
            transform.run();
            fail("accepted");
        } catch (RuntimeException e) {
            assertEquals(expected, e.getClass());
        }
    }

    @Test
    public void entitiesGoToROsWithTheirTypeAndOnlySimpleOnesComeBack() throws Exception {
        ClassificationEntityROSet set = new ClassificationEntityROSet();
        // One entity of each kind. Only the plain entity has a description, and all four share the
        // same tag set.
        for (ClassificationEntity entity : Arrays.asList(new ClassificationEntity("Markets", "By market", tags),
                new BucketizedClassificationEntity("Size", null, tags), new CombinedClassificationEntity("Both", null, tags),
                new ClassificationBuilderEntity("Built", null, tags))) {
            // Each RO goes through JSON before it joins the set, so the set holds ROs as read
            // back.
            set.add(viaJson(ClassificationEntityTransformations.classificationEntityToROv1Transformer.transform(entity), ClassificationEntityRO.class));
        }
        assertEquals(4, set.size());
        for (ClassificationEntityRO ro : set) {
            // Maps each entity name to the type string its RO must carry; the four names are
            // distinct, so each RO finds its expected type.
            String expected = ImmutableMap.of("Markets", "Simple", "Size", "Bucketized", "Both", "Combined", "Built", "Builder").get(ro.getName());
            assertEquals(expected, ro.getType());
            if (expected.equals("Simple")) {
                ClassificationEntity back = ClassificationEntityTransformations.roV1ToClassificationEntityTransformer.transform(ro);
                assertEquals("By market", back.getDescription());
                assertEquals(tags, back.getTags());
                // With the type cleared, the simple-entity transformer still accepts the RO, so a
                // null type is taken as simple.
                ro.setType(null);
                assertEquals("Markets", ClassificationEntityTransformations.roV1ToClassificationEntityTransformer.transform(ro).getName());
            } else {
                // Bucketized, combined and builder ROs are refused by the simple-entity
                // transformer even though their fields would fit.
                rejects(() -> ClassificationEntityTransformations.roV1ToClassificationEntityTransformer.transform(ro), TransformationException.class);
            }
        }

        ClassificationSchemeEntityRO schemeRO = viaJson(ClassificationSchemeEntityTransformations.ClassificationSchemeEntityToROv1
                .transform(new ClassificationSchemeEntity("Markets", "By market", tags)), ClassificationSchemeEntityRO.class);
        ClassificationSchemeEntity scheme = ClassificationSchemeEntityTransformations.ROv1ToClassificationSchemeEntity.transform(schemeRO);
        assertEquals("By market", scheme.getDescription());
        assertEquals(tags, scheme.getTags());
        ClassificationSchemeEntityROSet schemeSet = new ClassificationSchemeEntityROSet();
        schemeSet.add(schemeRO);
        // The same name without description or tags still adds a second member, so the set
        // compares more than the name.
        schemeSet.add(ClassificationSchemeEntityTransformations.ClassificationSchemeEntityToROv1.transform(new ClassificationSchemeEntity("Markets", null, null)));
        assertEquals(2, schemeSet.size());
    }

    @Test
    public void builderInputSurvivesJson() throws Exception {
        // The levels here start with the root's name. The weight attribute names are keyed by the
        // leaf nodes UK and JAPAN of the shared WORLD tree.
        ClassificationBuilderInput input = new ClassificationBuilderInput("Built", Arrays.asList("World", "Region", "Market"), WORLD,
                ImmutableMap.of(UK, "uk weights", JAPAN, "japan weights"), "Built by hand", tags);
        ClassificationBuilderInputRO ro = viaJson(ClassificationBuilderInputTransformations.ClassificationBuilderInputToROv1.transform(input),
                ClassificationBuilderInputRO.class);
        ClassificationBuilderInput back = ClassificationBuilderInputTransformations.ROv1ToClassificationBuilderInput.transform(ro);
        assertEquals(input.getClassificationLevels(), back.getClassificationLevels());
        assertEquals(input.getLeafNodeAttributeNameMap(), back.getLeafNodeAttributeNameMap());
        // Converting the rebuilt input again gives an equal RO, so nothing is lost in either
        // direction.
        assertEquals(ro, ClassificationBuilderInputTransformations.ClassificationBuilderInputToROv1.transform(back));

        // Mars is not a node of the WORLD tree, and an attribute name keyed by it must be refused
        // with IllegalArgumentException.
        ro.setNodeAttributeNames(ImmutableMap.of("Mars", "mars weights"));
        rejects(() -> ClassificationBuilderInputTransformations.ROv1ToClassificationBuilderInput.transform(ro), IllegalArgumentException.class);
    }

    @Test
    public void bucketizedInputsOfEachRuleSurviveJsonWithTagsFromTheDataController() throws Exception {
        List<String> names = Arrays.asList("Small", "Large");
        // The currency resolver knows only USD, which every input below uses as its base currency.
        BucketizedClassificationInputTransformations.BucketizedClassificationInputROToBucketizedClassificationInput toModel =
                new BucketizedClassificationInputTransformations.BucketizedClassificationInputROToBucketizedClassificationInput(dataController,
                        new CurrencyResolver(Collections.singleton(USD)));
        // Declared outside the loop so the checks after it can inspect the last RO, the one built
        // with the unique-bucket rule.
        BucketizedClassificationInputRO ro = null;
        // One input per bucketing rule: equal buckets from two names, cut-off buckets with one
        // cut-off and two names, and unique buckets named by a prefix.
        for (BucketizedClassificationInput input : Arrays.asList(
                BucketizedClassificationInput.getBucketizedClassificationInputEqualBuckets("Size", "By size", "cap", names, USD, "fx", tags),
                BucketizedClassificationInput.getBucketizedClassificationInputCutOffBuckets("Size", "By size", "cap", Arrays.asList(1e9), names,
                        USD, "fx", tags),
                BucketizedClassificationInput.getBucketizedClassificationInputUniqueBuckets("Size", "By size", "cap", "Size ", USD, "fx", tags))) {
            ro = viaJson(BucketizedClassificationInputTransformations.BucketizedClassificationInputtoROv1.transform(input),
                    BucketizedClassificationInputRO.class);
            BucketizedClassificationInput back = toModel.transform(ro);
            assertEquals(input.getRule(), back.getRule());
            assertEquals(USD, back.getBaseCurrency());
            assertEquals(ro, BucketizedClassificationInputTransformations.BucketizedClassificationInputtoROv1.transform(back));
            // esg, which the controller knows, must carry the controller's description. mine,
            // which it does not know, is expected to carry the description mine.
            for (Tag tag : back.getTags()) {
                assertEquals(tag.getName().equals("esg") ? "ESG screen" : "mine", tag.getDescription());
            }
        }
        assertEquals("Size ", ro.getBucketNamesPrefix());
        // The unique-bucket rule keeps its prefix and carries no cut-off values.
        assertNull(ro.getCutOffValues());

        // MEDIAN is not a rule the transformer accepts, so rebuilding must raise
        // IllegalArgumentException.
        ro.setBucketizerRule("MEDIAN");
        // Copied into a new local because ro is reassigned in the loop above and so cannot be
        // captured by the lambda.
        BucketizedClassificationInputRO median = ro;
        rejects(() -> toModel.transform(median), IllegalArgumentException.class);
    }

    @Test
    public void combinedInputSurvivesJsonInOrderAndNeedsTags() throws Exception {
        // The Markets classification appears at two levels with the Sectors one between them, so
        // the comparison after the round trip checks that list order is kept.
        CombinedClassificationInput input = new CombinedClassificationInput("Both", "Markets and sectors",
                Arrays.asList(Pair.of("Markets", "Region"), Pair.of("Sectors", "Sector"), Pair.of("Markets", "Market")), tags);
        CombinedClassificationInputRO ro = viaJson(CombinedClassificationInputTransformations.CombinedClassificationInputToRO.transform(input),
                CombinedClassificationInputRO.class);
        CombinedClassificationInput back = CombinedClassificationInputTransformations.ROToCombinedClassificationInput.transform(ro);
        assertEquals(input.getClassificationNamesAndLevels(), back.getClassificationNamesAndLevels());
        assertEquals(tags, back.getTags());
        assertEquals("Markets and sectors", back.getDescription());

        // Both a null tag set and a set holding a blank name must fail with
        // TransformationException.
        for (Set<String> bad : Arrays.asList(null, Sets.newHashSet("esg", " "))) {
            ro.setTags(bad);
            rejects(() -> CombinedClassificationInputTransformations.ROToCombinedClassificationInput.transform(ro), TransformationException.class);
        }
    }
}
