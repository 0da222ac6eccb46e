/*
 * Checks portfolio-related transformers both ways through RO and JSON. Portfolios of the three
 * holding kinds must come back as the same subclass with equal fields, and malformed PortfolioROs
 * must be refused by the model-side transformer. Factory-built ROs must be accepted once carried
 * through JSON. Portfolio entities and portfolio defaults are round-tripped too, including the
 * exact JSON of an entity and the lists defaults cannot do without.
 */
package com.teltavo.datalayer.transform;

import static com.teltavo.datalayer.transform.AttributeTransformationsTest.DATE;
import static com.teltavo.datalayer.transform.AttributeTransformationsTest.IBM;
import static com.teltavo.datalayer.transform.AttributeTransformationsTest.MSFT;
import static com.teltavo.datalayer.transform.AttributeTransformationsTest.attribute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.ro.CurrencyValueRO;
import com.teltavo.datalayer.ro.PortfolioDefaultsRO;
import com.teltavo.datalayer.ro.PortfolioEntityRO;
import com.teltavo.datalayer.ro.PortfolioRO;
import com.teltavo.datalayer.ro.collection.PortfolioEntityROSet;
import com.teltavo.datalayer.ro.collection.PortfolioROSet;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.utils.PortfolioROFactory;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.account.AbstractPortfolio;
import com.teltavo.model.account.CurrencyBasedPortfolio;
import com.teltavo.model.account.PortfolioDefaults;
import com.teltavo.model.account.PortfolioEntity;
import com.teltavo.model.account.ReferenceValueType;
import com.teltavo.model.account.ShareBasedPortfolio;
import com.teltavo.model.account.WeightBasedPortfolio;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyValue;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PortfolioTransformationsTest {

    /**
     * The resolver is given this instance, and factoryPortfoliosAreAcceptedOnceJsonHasCarriedThem
     * checks with assertSame that the resolved currency is this object, not a copy.
     */
    private static final Currency USD = new Currency("USD", "US Dollar");

    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * Only IBM, MSFT and USD can be resolved, so any other symbol or currency code (such as "XXX")
     * is expected to be rejected.
     */
    private final PortfolioTransformations.RoV1ToPortfolioTransformer toModel = new PortfolioTransformations.RoV1ToPortfolioTransformer(
            new AssetResolver(ImmutableMap.of("IBM", IBM, "MSFT", MSFT)), new CurrencyResolver(Collections.singleton(USD)));

    /**
     * Writes an RO to JSON and reads it back, so tests work on what a JSON client would send.
     */
    private PortfolioRO viaJson(PortfolioRO ro) throws Exception {
        return mapper.readValue(mapper.writeValueAsString(ro), PortfolioRO.class);
    }

    private static AttributeRO holdingsRO() {
        // Number holdings with IBM at 0.6; each call builds a new RO.
        return AttributeTransformations.AttributeToROv1.transform(attribute("w", DATE, UnitType.NUMBER, ImmutableMap.of(IBM, 0.6), Double.class));
    }

    @Test
    public void portfoliosOfEachTypeSurviveJson() throws Exception {
        // The cash portfolio alone carries a tag, a specific reference value and reference value
        // type SPECIFIC, so those fields are round-tripped at least once.
        CurrencyBasedPortfolio money = new CurrencyBasedPortfolio("cash", "Cash book", DATE, Sets.newHashSet(new Tag("live")),
                attribute("cash", DATE, UnitType.CURRENCY, ImmutableMap.of(IBM, new CurrencyValue(USD, 5e6)), CurrencyValue.class));
        money.setSpecificReferenceValue(new CurrencyValue(USD, 1e7));
        money.setReferenceValueType(ReferenceValueType.SPECIFIC);
        PortfolioROSet set = new PortfolioROSet();
        for (AbstractPortfolio portfolio : Arrays.asList(money,
                new ShareBasedPortfolio("core", "Core", DATE, null, attribute("shares", DATE, UnitType.NUMBER, ImmutableMap.of(IBM, 100.0, MSFT, 50.0), Double.class)),
                new WeightBasedPortfolio("model", "Model", DATE, null, attribute("weights", DATE, UnitType.NUMBER, ImmutableMap.of(IBM, 0.4, MSFT, 0.6), Double.class)))) {
            PortfolioRO ro = PortfolioTransformations.PortfolioToROv1.transform(portfolio);
            PortfolioRO read = viaJson(ro);
            assertEquals(ro, read);
            set.add(read);
            AbstractPortfolio back = toModel.transform(read);
            // The RO's type string must select the same concrete subclass on the way back.
            assertSame(portfolio.getClass(), back.getClass());
            assertEquals(portfolio.getName(), back.getName());
            assertEquals(portfolio.getDescription(), back.getDescription());
            assertEquals(DATE, back.getDate());
            assertEquals(portfolio.getTags(), back.getTags());
            assertEquals(portfolio.getHoldings(), back.getHoldings());
            assertEquals(portfolio.getSpecificReferenceValue(), back.getSpecificReferenceValue());
            assertEquals(portfolio.getReferenceValueType(), back.getReferenceValueType());
        }
        // Three entries means the three ROs are distinct under RO equality.
        assertEquals(3, set.size());
        // A portfolio built with no reference value type set must leave the key out of its JSON
        // entirely.
        assertFalse(mapper.writeValueAsString(PortfolioTransformations.PortfolioToROv1.transform(
                new WeightBasedPortfolio("m", null, DATE, null, attribute("w", DATE, UnitType.NUMBER, ImmutableMap.of(IBM, 1.0), Double.class))))
                .contains("referenceValueType"));
    }

    @Test
    public void badPortfoliosAreRejected() throws Exception {
        AttributeRO money = AttributeTransformations.AttributeToROv1.transform(
                attribute("cash", DATE, UnitType.CURRENCY, ImmutableMap.of(IBM, new CurrencyValue(USD, 5.0)), CurrencyValue.class));
        // Each entry breaks one thing: missing name, type, holdings or date; a lower-case or empty
        // type name; an unknown currency; currency holdings under a weight- or share-based type;
        // or number holdings under the currency-based type.
        for (PortfolioRO bad : Arrays.asList(
                new PortfolioRO(null, "", "WeightBasedPortfolio", DATE, null, holdingsRO(), null),
                new PortfolioRO("p", "", null, DATE, null, holdingsRO(), null),
                new PortfolioRO("p", "", "WeightBasedPortfolio", DATE, null, null, null),
                new PortfolioRO("p", "", "WeightBasedPortfolio", null, null, holdingsRO(), null),
                new PortfolioRO("p", "", "weightBasedPortfolio", DATE, null, holdingsRO(), null),
                new PortfolioRO("p", "", "", DATE, null, holdingsRO(), null),
                new PortfolioRO("p", "", "WeightBasedPortfolio", DATE, new CurrencyValueRO(1.0, "XXX"), holdingsRO(), null),
                new PortfolioRO("p", "", "WeightBasedPortfolio", DATE, null, money, null),
                new PortfolioRO("p", "", "ShareBasedPortfolio", DATE, null, money, null),
                new PortfolioRO("p", "", "CurrencyBasedPortfolio", DATE, null, holdingsRO(), null))) {
            bad = viaJson(bad);
            try {
                toModel.transform(bad);
                fail("accepted " + bad);
            } catch (TransformationException | ClassCastException expected) {
            }
        }
        PortfolioRO unknownType = viaJson(new PortfolioRO("p", "", "WeightBasedPortfolio", DATE, null, holdingsRO(), null));
        // Valid in every other way, so only the unknown reference value type name can cause the
        // failure.
        unknownType.setReferenceValueType("gross");
        try {
            toModel.transform(unknownType);
            fail();
        } catch (TransformationException expected) {
        }
    }

    @Test
    public void factoryPortfoliosAreAcceptedOnceJsonHasCarriedThem() throws Exception {
        PortfolioROFactory factory = PortfolioROFactory.getInstance();
        // The short factory overload is expected to fill in the description "description", an
        // empty (not null) tag set and no specific reference value.
        AbstractPortfolio plain = toModel.transform(viaJson(factory.createPortfolio("p", "WeightBasedPortfolio", DATE, null, holdingsRO())));
        assertEquals("description", plain.getDescription());
        assertEquals(Collections.emptySet(), plain.getTags());
        assertNull(plain.getSpecificReferenceValue());

        PortfolioRO ro = factory.createPortfolio("p", "Mine", "ShareBasedPortfolio", DATE, new CurrencyValueRO(2.5, "USD"), holdingsRO(),
                Sets.newHashSet("live"));
        // The upper-case constant name is accepted here.
        ro.setReferenceValueType("SPECIFIC");
        AbstractPortfolio full = toModel.transform(viaJson(ro));
        assertSame(ShareBasedPortfolio.class, full.getClass());
        assertEquals(Collections.singleton(new Tag("live")), full.getTags());
        assertEquals(new CurrencyValue(USD, 2.5), full.getSpecificReferenceValue());
        assertSame(USD, full.getSpecificReferenceValue().getCurrency());
        assertEquals(ReferenceValueType.SPECIFIC, full.getReferenceValueType());
        assertEquals(Double.valueOf(0.6), full.getHoldings().get(IBM));
    }

    @Test
    public void portfolioEntitySurvivesJson() throws Exception {
        PortfolioEntityROSet set = new PortfolioEntityROSet();
        for (PortfolioEntity entity : Arrays.asList(
                new PortfolioEntity("core", "Core", ReferenceValueType.SPECIFIC, UnitType.CURRENCY, Sets.newHashSet(new Tag("live"))),
                new PortfolioEntity("model", null, null, null, null))) {
            PortfolioEntityRO ro = PortfolioEntityTransformations.PortfolioEntityToROv1.transform(entity);
            String json = mapper.writeValueAsString(ro);
            PortfolioEntityRO read = mapper.readValue(json, PortfolioEntityRO.class);
            assertEquals(ro, read);
            set.add(read);
            PortfolioEntity back = PortfolioEntityTransformations.ROv1ToPortfolioEntity.transform(read);
            assertEquals(entity.getName(), back.getName());
            assertEquals(entity.getDescription(), back.getDescription());
            assertEquals(entity.getReferenceValueType(), back.getReferenceValueType());
            assertEquals(entity.getUnitType(), back.getUnitType());
            assertEquals(entity.getTags(), back.getTags());
        }
        assertEquals(2, set.size());
        // Pins the exact JSON: field order name, description, referenceValueType, unitType, tags,
        // with the enum written as "specific" and UnitType.CURRENCY as "Currency value". The
        // filter picks the full entity, the only one with a unit type.
        assertEquals("{\"name\":\"core\",\"description\":\"Core\",\"referenceValueType\":\"specific\",\"unitType\":\"Currency value\",\"tags\":[\"live\"]}",
                mapper.writeValueAsString(set.stream().filter(ro -> ro.getUnitType() != null).findFirst().get()));
    }

    @Test
    public void portfolioDefaultsSurviveJsonAndNeedTheirLists() throws Exception {
        PortfolioDefaults defaults = new PortfolioDefaults(new PortfolioDefaults.PortfolioDefaultsBuilder().baseCurrency("USD")
                .benchmarkIds(Arrays.asList("SPX", "NDX")).riskModelIds(Arrays.asList("US2")).defaultBenchmarkId("SPX")
                .defaultRiskModelId("US2").frequency("monthly").organizationMap(ImmutableMap.of("id", "acme")));
        PortfolioDefaultsRO ro = PortfolioDefaultsTransformations.PortfolioEntityToROv1.transform(defaults);
        PortfolioDefaultsRO read = mapper.readValue(mapper.writeValueAsString(ro), PortfolioDefaultsRO.class);
        assertEquals(ro, read);
        // Same content with the benchmark list reversed must be equal and hash the same, so RO
        // equality ignores that list's order.
        PortfolioDefaultsRO reordered = new PortfolioDefaultsRO(ro.getOrganization(), "USD", Arrays.asList("NDX", "SPX"), "SPX",
                ro.getRiskModels(), "US2", "monthly");
        assertEquals(ro, reordered);
        assertEquals(ro.hashCode(), reordered.hashCode());
        // Comparing with an RO whose fields are all unset, in both directions, must return false
        // rather than throw.
        assertFalse(new PortfolioDefaultsRO().equals(ro));
        assertFalse(ro.equals(new PortfolioDefaultsRO()));
        PortfolioDefaults back = PortfolioDefaultsTransformations.ROv1ToPortfolioEntity.transform(read);
        assertEquals("USD", back.getBaseCurrency());
        // The model keeps the benchmark order of the RO it was read from.
        assertEquals(Arrays.asList("SPX", "NDX"), back.getBenchmarkIds());
        assertEquals(Arrays.asList("US2"), back.getRiskModelIds());
        assertEquals("SPX", back.getDefaultBenchmarkId());
        assertEquals("US2", back.getDefaultRiskModelId());
        assertEquals("monthly", back.getFrequency());
        assertEquals(ImmutableMap.of("id", "acme"), back.getOrganizationMap());

        // Each pass drops one list, benchmarks then risk models then organization, from a fresh
        // JSON copy; each alone must make the transform throw.
        for (int missing = 0; missing < 3; missing++) {
            PortfolioDefaultsRO bad = mapper.readValue(mapper.writeValueAsString(ro), PortfolioDefaultsRO.class);
            bad.setBenchmarks(missing == 0 ? null : bad.getBenchmarks());
            bad.setRiskModels(missing == 1 ? null : bad.getRiskModels());
            bad.setOrganization(missing == 2 ? null : bad.getOrganization());
            try {
                PortfolioDefaultsTransformations.ROv1ToPortfolioEntity.transform(bad);
                fail("accepted without list " + missing);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
