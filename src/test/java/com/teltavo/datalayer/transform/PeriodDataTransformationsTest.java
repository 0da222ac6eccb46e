/*
 * Checks that period data keyed by asset, entity or date turns into column-oriented ROs and comes
 * back unchanged through JSON. One shared date list per RO lines up with one value list per field.
 * Asset and entity data become one RO per symbol or name, while summary data becomes a single RO.
 * The last test shows that a column shorter than its date list, or a symbol the resolver does not
 * know, is rejected, each transformer with its own exception type.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.PeriodAssetDataRO;
import com.teltavo.datalayer.ro.PeriodEntityDataRO;
import com.teltavo.datalayer.ro.PeriodSummaryDataRO;
import com.teltavo.datalayer.ro.collection.PeriodAssetDataROSet;
import com.teltavo.datalayer.ro.collection.PeriodEntityDataROSet;
import com.teltavo.datalayer.ro.collection.PeriodSummaryDataROSet;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.SimpleAsset;
import com.teltavo.model.task.PeriodAssetData;
import com.teltavo.model.task.PeriodAssetDataKey;
import com.teltavo.model.task.PeriodEntityData;
import com.teltavo.model.task.PeriodEntityDataKey;
import com.teltavo.model.task.PeriodSummaryData;
import com.teltavo.model.task.PeriodSummaryDataKey;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Test;

public class PeriodDataTransformationsTest {

    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * d1 falls before d2; the tests expect every RO's date list in ascending order even where d2's
     * row was added first.
     */
    private final LocalDate d1 = new LocalDate(2026, 1, 30);
    private final LocalDate d2 = new LocalDate(2026, 2, 27);
    private final Asset ibm = new SimpleAsset("IBM");
    private final Asset msft = new SimpleAsset("MSFT");
    /**
     * The resolver returns the very Asset instances used in the input keys, so rebuilt keys match
     * them without depending on how SimpleAsset compares.
     */
    private final AssetResolver resolver = new AssetResolver(ImmutableMap.of("IBM", ibm, "MSFT", msft));

    /** Sparse rows: no date holds every key. */
    private final List<Map<String, Object>> rows = Arrays.<Map<String, Object>>asList(
            ImmutableMap.<String, Object>of("price", 101.5, "volume", 300),
            ImmutableMap.<String, Object>of("price", 99.25),
            ImmutableMap.<String, Object>of("price", 20.0, "rating", "A"),
            ImmutableMap.<String, Object>of("rating", "B", "volume", 7));

    /**
     * IBM and MSFT each have a row on both dates; IBM's d2 row is listed first so the date
     * ordering is actually exercised.
     */
    private Map<PeriodAssetDataKey, Map<String, Object>> assetRows() {
        return ImmutableMap.of(new PeriodAssetDataKey(ibm, d2), rows.get(1), new PeriodAssetDataKey(ibm, d1), rows.get(0),
                new PeriodAssetDataKey(msft, d1), rows.get(2), new PeriodAssetDataKey(msft, d2), rows.get(3));
    }

    @Test
    public void assetDataSurvivesAJsonRoundTripAsColumns() throws Exception {
        List<PeriodAssetData> input = Lists.newArrayList();
        for (Map.Entry<PeriodAssetDataKey, Map<String, Object>> row : assetRows().entrySet()) {
            input.add(new PeriodAssetData(row.getKey(), row.getValue()));
        }
        // Rows are grouped by asset, one RO per symbol.
        PeriodAssetDataROSet ros = PeriodAssetDataTransformations.TO_RO.transform(input);
        assertEquals(Sets.newHashSet("IBM", "MSFT"), ros.getAssetSymbols());
        for (PeriodAssetDataRO ro : ros) {
            // IBM was added d2 first, yet its dates must come out as d1, d2.
            assertEquals(Arrays.asList(d1, d2), ro.getPeriodDates());
        }
        PeriodAssetDataROSet read = mapper.readValue(mapper.writeValueAsString(ros), PeriodAssetDataROSet.class);
        assertEquals(ros, read);

        Map<PeriodAssetDataKey, Map<String, Object>> back = Maps.newHashMap();
        for (PeriodAssetData data : new PeriodAssetDataTransformations.ROToPeriodAssetDataTransformer(resolver).transform(read)) {
            back.put(data.getKey(), data.getAssetData());
        }
        // Exact equality means fields absent on a date do not come back as null entries: IBM on d2
        // must hold only price, not volume=null.
        assertEquals(assetRows(), back);
    }

    @Test
    public void entityDataSurvivesAJsonRoundTripAsColumns() throws Exception {
        Map<PeriodEntityDataKey, Map<String, Object>> expected = ImmutableMap.of(new PeriodEntityDataKey("growth", d1), rows.get(0),
                new PeriodEntityDataKey("growth", d2), rows.get(1), new PeriodEntityDataKey("value", d2), rows.get(3));
        List<PeriodEntityData> input = Lists.newArrayList();
        for (Map.Entry<PeriodEntityDataKey, Map<String, Object>> row : expected.entrySet()) {
            input.add(new PeriodEntityData(row.getKey(), row.getValue()));
        }
        PeriodEntityDataROSet ros = PeriodEntityDataTransformations.TO_RO.transform(input);
        // "growth" has two dates and "value" one, giving one RO per entity name, two in all.
        assertEquals(2, ros.size());
        PeriodEntityDataROSet read = mapper.readValue(mapper.writeValueAsString(ros), PeriodEntityDataROSet.class);
        assertEquals(ros, read);

        Map<PeriodEntityDataKey, Map<String, Object>> back = Maps.newHashMap();
        for (PeriodEntityData data : PeriodEntityDataTransformations.FROM_RO.transform(read)) {
            back.put(data.getKey(), data.getEntityData());
        }
        assertEquals(expected, back);
    }

    @Test
    public void summaryDataSurvivesAJsonRoundTripAsOneRO() throws Exception {
        Map<PeriodSummaryDataKey, Map<String, Object>> expected = ImmutableMap.of(new PeriodSummaryDataKey(d2), rows.get(1),
                new PeriodSummaryDataKey(d1), rows.get(2));
        List<PeriodSummaryData> input = Lists.newArrayList();
        for (Map.Entry<PeriodSummaryDataKey, Map<String, Object>> row : expected.entrySet()) {
            input.add(new PeriodSummaryData(row.getKey(), row.getValue()));
        }
        // Summary rows share no grouping key, so all dates collapse into one RO.
        PeriodSummaryDataROSet ros = PeriodSummaryDataTransformations.TO_RO.transform(input);
        PeriodSummaryDataRO ro = ros.iterator().next();
        assertEquals(1, ros.size());
        assertEquals(Arrays.asList(d1, d2), ro.getPeriodDates());
        // The d1 row has rating "A" and the d2 row has no rating, so the column holds a null
        // placeholder to stay aligned with the date list.
        assertEquals(Arrays.asList("A", null), ro.getSummaryData().get("rating"));
        PeriodSummaryDataROSet read = mapper.readValue(mapper.writeValueAsString(ros), PeriodSummaryDataROSet.class);
        assertEquals(ros, read);

        Map<PeriodSummaryDataKey, Map<String, Object>> back = Maps.newHashMap();
        for (PeriodSummaryData data : PeriodSummaryDataTransformations.FROM_RO.transform(read)) {
            back.put(data.getKey(), data.getSummaryData());
        }
        // Those placeholders are dropped again on the way back, since the expected d2 row has no
        // rating key.
        assertEquals(expected, back);
    }

    @Test
    public void unbalancedListsAndUnknownAssetsAreRejected() {
        // One price value against two dates: the column is shorter than the date list.
        Map<String, List<Object>> shortColumn = Maps.newHashMap();
        shortColumn.put("price", Lists.<Object>newArrayList(1.0));
        PeriodAssetDataRO asset = new PeriodAssetDataRO();
        asset.setAsset("IBM");
        asset.setPeriodDates(Arrays.asList(d1, d2));
        asset.setAssetData(shortColumn);
        PeriodAssetDataROSet assets = new PeriodAssetDataROSet();
        assets.add(asset);
        try {
            new PeriodAssetDataTransformations.ROToPeriodAssetDataTransformer(resolver).transform(assets);
            fail();
        } catch (IllegalStateException expected) {
        }
        // With one date and one value the column now lines up, so the unknown symbol AAPL is the
        // only fault left.
        asset.setPeriodDates(Arrays.asList(d1));
        asset.setAsset("AAPL");
        try {
            new PeriodAssetDataTransformations.ROToPeriodAssetDataTransformer(resolver).transform(assets);
            fail();
        } catch (TransformationException expected) {
        }

        PeriodEntityDataRO entity = new PeriodEntityDataRO();
        entity.setEntityName("growth");
        entity.setPeriodDates(Arrays.asList(d1, d2));
        entity.setEntityData(shortColumn);
        PeriodEntityDataROSet entities = new PeriodEntityDataROSet();
        entities.add(entity);
        // The same short column is rejected here with IllegalArgumentException, unlike the asset
        // transformer's IllegalStateException.
        try {
            PeriodEntityDataTransformations.FROM_RO.transform(entities);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        PeriodSummaryDataRO summary = new PeriodSummaryDataRO();
        summary.setPeriodDates(Arrays.asList(d1, d2));
        summary.setSummaryData(shortColumn);
        PeriodSummaryDataROSet summaries = new PeriodSummaryDataROSet();
        summaries.add(summary);
        try {
            PeriodSummaryDataTransformations.FROM_RO.transform(summaries);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
