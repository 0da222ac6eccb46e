/*
 * Checks the corporate-action transformers in both directions. Each of five action kinds is
 * written to a CorporateActionRO, serialised with Jackson, read back and resolved through an
 * AssetResolver to an equal model object. The ro helper builds a complete cash-dividend RO and
 * lets each case change a few fields. It drives the equality checks between ROs with and without
 * optional fields, and the list of ROs that must be rejected. Model actions with an empty asset id
 * or no date must also fail on the way out.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.CorporateActionRO;
import com.teltavo.datalayer.transform.CorporateActionTransformations.ROv1ToCorporateActionTransformer;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.CashAsset;
import com.teltavo.model.asset.SimpleAsset;
import com.teltavo.model.corporateaction.Acquisition;
import com.teltavo.model.corporateaction.AdjustmentFactor;
import com.teltavo.model.corporateaction.CashDividend;
import com.teltavo.model.corporateaction.CorporateAction;
import com.teltavo.model.corporateaction.Spinoff;
import com.teltavo.model.corporateaction.Termination;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.joda.time.LocalDate;
import org.junit.Test;

public class CorporateActionTransformationsTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final LocalDate DATE = new LocalDate(2026, 3, 31);
    private static final Asset IBM = new SimpleAsset("IBM");
    private static final Asset HPQ = new SimpleAsset("HPQ");
    private static final CashAsset USD = new CashAsset("USD");

    /**
     * The resolver maps three ids to fixed assets. Only the dollar entry is a CashAsset, which is
     * what a cash dividend's cash asset must resolve to.
     */
    private final Transformer<CorporateActionRO, CorporateAction> fromRO =
            new ROv1ToCorporateActionTransformer<>(new AssetResolver(ImmutableMap.of("IBM", IBM, "HPQ", HPQ, "USD", USD)));

    @Test
    public void eachCorporateActionSurvivesAJsonRoundTrip() throws Exception {
        List<CorporateAction> actions = Arrays.asList(new CashDividend(IBM, DATE, "regular", 1, 0.5, USD),
                new Acquisition(IBM, DATE, 2, HPQ, 1.2), new Spinoff(IBM, DATE, 3, HPQ, 0.1),
                new AdjustmentFactor(IBM, DATE, "split", 4, 2.0), new Termination(IBM, DATE, 5));
        // Expected caType code for each action in the list above, matched by index.
        List<String> codes = Arrays.asList("cash_div", "acquisition", "spin_off", "adj_factor", "termination");
        for (int i = 0; i < actions.size(); i++) {
            String json = MAPPER.writeValueAsString(CorporateActionTransformations.CorporateActionToROv1.transform(actions.get(i)));
            // The JSON text itself is searched, so the written type code is pinned and not only
            // the round trip; on failure the message shows the whole JSON.
            assertTrue(json, json.contains("\"caType\":\"" + codes.get(i) + "\""));
            assertEquals(actions.get(i), fromRO.transform(MAPPER.readValue(json, CorporateActionRO.class)));
        }
    }

    /**
     * Starts from an RO that transforms to a valid cash dividend, then applies change, so each
     * caller varies only the fields it names.
     */
    private static CorporateActionRO ro(Consumer<CorporateActionRO> change) {
        CorporateActionRO ro = new CorporateActionRO();
        ro.setAxId("IBM");
        ro.setDate(DATE);
        ro.setCaSequence(1);
        // This is upper case while the JSON form carries "cash_div", and this RO still transforms,
        // so type codes are expected to match regardless of case.
        ro.setCaType("CASH_DIV");
        ro.setCaSubType("regular");
        ro.setCashAsset("USD");
        ro.setVal(0.5);
        change.accept(ro);
        return ro;
    }

    @Test
    public void actionsWithAndWithoutOptionalFieldsDifferBothWays() {
        CorporateActionRO bare = ro(ro -> { ro.setCashAsset(null); ro.setVal(null); });
        // The fuller ROs set the value, the cash asset, or both. Checking both directions makes
        // sure equals is not lenient when only one side has a null field.
        for (CorporateActionRO fuller : Arrays.asList(ro(ro -> ro.setVal(null)), ro(ro -> ro.setCashAsset(null)), ro(ro -> { }))) {
            assertNotEquals(bare, fuller);
            assertNotEquals(fuller, bare);
        }
    }

    @Test
    public void incompleteOrUnknownActionsAreRejected() {
        assertEquals(new CashDividend(IBM, DATE, "regular", 1, 0.5, USD), fromRO.transform(ro(ro -> { })));
        List<CorporateActionRO> rejected = Arrays.asList(ro(ro -> ro.setAxId("")), ro(ro -> ro.setDate(null)),
                ro(ro -> ro.setCaSequence(null)), ro(ro -> ro.setCaType("merger")));
        for (CorporateActionRO ro : rejected) {
            try {
                fromRO.transform(ro);
                fail();
            } catch (TransformationException expected) {
            }
        }
        try {
            // The second asset resolves, but as a SimpleAsset rather than a CashAsset. The
            // transformer is expected to wrap the resulting ClassCastException as the cause.
            fromRO.transform(ro(ro -> ro.setCashAsset("HPQ")));
            fail();
        } catch (TransformationException expected) {
            assertTrue(expected.getCause() instanceof ClassCastException);
        }

        // Outward checks: first an asset with an empty id, then an action with no date.
        for (CorporateAction action : Arrays.asList(new Termination(new SimpleAsset(""), DATE, 1), new Termination(IBM, null, 1))) {
            try {
                CorporateActionTransformations.CorporateActionToROv1.transform(action);
                fail();
            } catch (TransformationException expected) {
            }
        }
    }
}
