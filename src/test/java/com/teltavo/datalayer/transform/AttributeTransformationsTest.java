/*
 * Tests the conversions between Attribute and AttributeRO, and between AttributeEntity and
 * AttributeEntityRO, passing each RO through Jackson first. Number, text and currency attributes
 * must come back equal, with description and tags intact, once their asset symbols are resolved
 * through an AssetResolver over two assets. Bad names, dates, values and symbols must raise
 * TransformationException. Attribute.cast must check the value class an attribute was created
 * with. Entity ROs must map their unit and encryption strings back to enums, or fail.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.AttributeEntityRO;
import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.ro.collection.AttributeEntityROSet;
import com.teltavo.datalayer.ro.collection.AttributeROSet;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.SimpleAsset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.attribute.AttributeEntity;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyValue;
import com.teltavo.model.encryption.EncryptionType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Test;

public class AttributeTransformationsTest {

    static final LocalDate DATE = new LocalDate(2026, 3, 31);
    static final Asset IBM = new SimpleAsset("IBM");
    static final Asset MSFT = new SimpleAsset("MSFT");

    /**
     * Resolves only the two symbols registered here. The bad-attribute test uses a third symbol to
     * show that unresolved symbols are refused.
     */
    private final AssetResolver resolver = new AssetResolver(ImmutableMap.of("IBM", IBM, "MSFT", MSFT));
    private final ObjectMapper mapper = new ObjectMapper();

    static <T> Attribute<T> attribute(String name, LocalDate date, UnitType unit, Map<Asset, T> values, Class<T> valueClass) {
        // Every attribute built here gets a description of its name plus " text" and the single
        // tag risk. The round-trip test checks both after rebuilding.
        return Attribute.getInstance(name, name + " text", date, unit, values.entrySet(), Sets.newHashSet(new Tag("risk")), valueClass);
    }

    private AttributeRO viaJson(Attribute<?> attribute) throws Exception {
        AttributeRO ro = AttributeTransformations.AttributeToROv1.transform(attribute);
        AttributeRO read = mapper.readValue(mapper.writeValueAsString(ro), AttributeRO.class);
        // The RO read back must equal the one written, so AttributeRO's equals has to cover every
        // serialised field.
        assertEquals(ro, read);
        return read;
    }

    @Test
    public void assetAttributesOfEachValueClassSurviveJson() throws Exception {
        AttributeROSet set = new AttributeROSet();
        // One attribute per value class: Double with a negative value, String, and CurrencyValue
        // with a nested Currency. The RO must carry enough to rebuild each type.
        for (Attribute<?> attribute : Arrays.<Attribute<?>>asList(
                attribute("beta", DATE, UnitType.NUMBER, ImmutableMap.of(IBM, 1.5, MSFT, -0.25), Double.class),
                attribute("market", DATE, UnitType.TEXT, ImmutableMap.of(IBM, "US"), String.class),
                attribute("holding", DATE, UnitType.CURRENCY, ImmutableMap.of(IBM, new CurrencyValue(new Currency("USD", "Dollar"), 100.0)),
                        CurrencyValue.class))) {
            AttributeRO ro = viaJson(attribute);
            set.add(ro);
            // Typed as Object because nothing but the RO tells the transformer which value class
            // to rebuild, so one call shape serves all three attributes.
            Attribute<Object> back = new AttributeTransformations.ROv1ToAttributeTransformer<>(resolver).transform(ro);
            assertEquals(attribute, back);
            assertEquals(attribute.getDescription(), back.getDescription());
            assertEquals(Collections.singleton(new Tag("risk")), back.getTags());
        }
        // The three ROs differ in name and contents and must stay three separate members of the
        // set.
        assertEquals(3, set.size());
    }

    @Test
    public void badAttributesAreRejected() throws Exception {
        AttributeRO beta = viaJson(attribute("beta", DATE, UnitType.NUMBER, ImmutableMap.of(IBM, 1.5), Double.class));
        AttributeTransformations.ROv1ToAttributeTransformer<Double> toModel = new AttributeTransformations.ROv1ToAttributeTransformer<>(resolver);
        // Two cases fail on the model-to-RO side: an empty name and a null date. The rest mutate
        // the shared beta RO in turn. Each lambda first undoes the previous case's fault, so that
        // only its own fault remains: empty name, null date, a text value for a number attribute,
        // and an unknown symbol. The order of the cases therefore matters.
        for (Runnable bad : Arrays.<Runnable>asList(
                () -> AttributeTransformations.AttributeToROv1.transform(attribute("", DATE, UnitType.NUMBER, ImmutableMap.of(IBM, 1.5), Double.class)),
                () -> AttributeTransformations.AttributeToROv1.transform(attribute("beta", null, UnitType.NUMBER, ImmutableMap.of(IBM, 1.5), Double.class)),
                () -> { beta.setName(""); toModel.transform(beta); },
                () -> { beta.setName("beta"); beta.setDate(null); toModel.transform(beta); },
                () -> { beta.setDate(DATE); beta.setValues(ImmutableMap.of("IBM", "high")); toModel.transform(beta); },
                () -> { beta.setValues(ImmutableMap.of("XYZ", 1.0)); toModel.transform(beta); })) {
            try {
                bad.run();
                // Prints beta as it stood when the transformation wrongly accepted it.
                fail("accepted " + beta);
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void castChecksTheValueClassTheAttributeWasMadeWithEvenWhenEmpty() {
        // A Double attribute with no values still passes the cast, and the same instance is
        // returned.
        Attribute<?> shares = Attribute.getDoubleInstance("shares", "", DATE, UnitType.NUMBER);
        assertSame(shares, Attribute.cast(shares, Double.class));
        // The currency attribute has no values to inspect, so only the class it was made with can
        // make the cast to Double fail with ClassCastException.
        Attribute<?> money = attribute("money", DATE, UnitType.CURRENCY, ImmutableMap.<Asset, CurrencyValue>of(), CurrencyValue.class);
        try {
            Attribute.cast(money, Double.class);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void attributeEntitySurvivesJsonAndChecksItsTypes() throws Exception {
        AttributeEntity entity = new AttributeEntity("beta", "Beta", UnitType.NUMBER, Sets.newHashSet(new Tag("risk")), EncryptionType.AES);
        // The entity goes to an RO, through JSON, and then back to a model entity.
        AttributeEntityRO ro = mapper.readValue(mapper.writeValueAsString(AttributeEntityTransformations.AttributeEntityToROv1.transform(entity)),
                AttributeEntityRO.class);
        AttributeEntity back = AttributeEntityTransformations.ROv1ToAttributeEntity.transform(ro);
        assertEquals("Beta", back.getDescription());
        assertEquals(UnitType.NUMBER, back.getUnitType());
        assertEquals(entity.getTags(), back.getTags());
        assertEquals(EncryptionType.AES, back.getEncryptionType());

        AttributeEntityROSet set = new AttributeEntityROSet();
        set.add(ro);
        // A fresh copy is read so that renaming it leaves the RO already in the set unchanged.
        ro = mapper.readValue(mapper.writeValueAsString(ro), AttributeEntityRO.class);
        ro.setName("alpha");
        ro.setEncryptionType(null);
        set.add(ro);
        // Two ROs that differ in name and encryption type count as two members.
        assertEquals(2, set.size());
        // A null encryption type in the RO maps to EncryptionType.NONE; it does not fail.
        assertEquals(EncryptionType.NONE, AttributeEntityTransformations.ROv1ToAttributeEntity.transform(ro).getEncryptionType());

        // An encryption name outside EncryptionType is refused.
        ro.setEncryptionType("ROT13");
        try {
            AttributeEntityTransformations.ROv1ToAttributeEntity.transform(ro);
            fail();
        } catch (TransformationException expected) {
        }
        // Encryption goes back to null, which is accepted, so the next failure can only come from
        // the unknown unit type.
        ro.setEncryptionType(null);
        ro.setUnitType("furlong");
        try {
            AttributeEntityTransformations.ROv1ToAttributeEntity.transform(ro);
            fail();
        } catch (TransformationException expected) {
        }
    }
}
