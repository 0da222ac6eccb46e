/*
 * Tests the transformation that sorts a map from input symbol to MatchResult into three groups:
 * matched symbols, rejected symbols with a reason, and candidate details for non-unique matches.
 * It also reports counts and a hit ratio. Candidate details are built from description and country
 * attributes held by the dc field, and the test checks which dates those attributes are read at.
 * Each result RO must survive a Jackson round trip and compare equal to itself. An empty map and a
 * null map are covered as edge cases.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.teltavo.datalayer.ro.AssetDetailRO;
import com.teltavo.datalayer.ro.AssetResolverResultsRO;
import com.teltavo.datalayer.transform.AssetResolverResultsTransformations.MatchResultMapToAssetResolverResultsRO;
import com.teltavo.resolver.asset.MatchDetail;
import com.teltavo.resolver.asset.MatchResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Test;

public class AssetResolverResultsTransformationsTest {

    private static final LocalDate EARLY = new LocalDate(2026, 3, 30);
    private static final LocalDate LATE = new LocalDate(2026, 3, 31);

    /**
     * Holds a description and country for each candidate of the non-unique symbol, keyed by
     * attribute name and resolved symbol. It is an instance field, so JUnit gives each test method
     * a fresh one, and the puts in the second test do not leak into the first.
     */
    private final MapDataController dc = new MapDataController()
            .put("market.Description", "VOD-GB", "Vodafone London").put("market.Country", "VOD-GB", "GB")
            .put("market.Description", "VOD-US", "Vodafone ADR").put("market.Country", "VOD-US", "US");

    private static MatchResult exact(MatchDetail... exactMatches) {
        // Passes the same details as both lists of the MatchResult. The second test relies on this
        // form to present several candidates that are all exact.
        return new MatchResult(Arrays.asList(exactMatches), Arrays.asList(exactMatches));
    }

    @Test
    public void matchResultsAreSortedIntoMatchedNonUniqueAndRejected() throws Exception {
        // One input of each outcome: a single candidate, two candidates with an empty second list,
        // and no candidates at all. Each must land in a different group of the RO.
        Map<String, MatchResult> results = ImmutableMap.of(
                "IBM", exact(new MatchDetail("IBM-US", LATE, false, false)),
                "VOD", new MatchResult(Arrays.asList(new MatchDetail("VOD-US", EARLY, false, false), new MatchDetail("VOD-GB", LATE, false, false)),
                        Collections.<MatchDetail>emptyList()),
                "XYZ", new MatchResult(Collections.<MatchDetail>emptyList(), Collections.<MatchDetail>emptyList()));
        AssetResolverResultsRO ro = new MatchResultMapToAssetResolverResultsRO(dc).transform(results);

        assertEquals(ImmutableMap.of("IBM", "IBM-US"), ro.getMatchedSymbols());
        // Rejected symbols map to a fixed reason string. A non-unique symbol and a symbol with no
        // match share this map, but each gets its own text.
        assertEquals(ImmutableMap.of("VOD", "Non-Unique Match.", "XYZ", "No match found."), ro.getRejectedSymbols());
        // Compared as sets because the order of the candidate details is not part of what the test
        // asks for.
        assertEquals(Sets.newHashSet(new AssetDetailRO("VOD-US", "Vodafone ADR", "US"), new AssetDetailRO("VOD-GB", "Vodafone London", "GB")),
                Sets.newHashSet(ro.getNonUniqueMatches().get("VOD")));
        assertEquals(Collections.singleton("VOD"), ro.getNonUniqueMatches().keySet());
        // Both attributes are read at the last candidate's date.
        assertEquals(Arrays.asList(LATE, LATE), dc.datesAsked);
        assertEquals(Integer.valueOf(1), ro.getNumMatchedSymbols());
        assertEquals(Integer.valueOf(2), ro.getNumRejectedSymbols());
        // The ratio is matched symbols over all input symbols. One of three matched gives 1/3, and
        // the rejected count of 2 includes both the non-unique symbol and the unmatched one.
        assertEquals(1 / 3d, ro.getHitRatio(), 1e-12);

        ObjectMapper mapper = new ObjectMapper();
        // The round trip relies on AssetResolverResultsRO's equals covering the maps, the counts
        // and the ratio.
        assertEquals(ro, mapper.readValue(mapper.writeValueAsString(ro), AssetResolverResultsRO.class));
    }

    @Test
    public void aSharedExactMatchCountsOnlyByPrimarySymbolOrNormalizedTicker() {
        // Every symbol has two exact candidates. A candidate with the first flag set, or with the
        // second flag set, is expected to become the single match. Two unflagged candidates leave
        // the symbol non-unique.
        Map<String, MatchResult> results = ImmutableMap.of(
                "BP", exact(new MatchDetail("BP-GB", LATE, false, false), new MatchDetail("BP-US", LATE, false, false)),
                "SHEL", exact(new MatchDetail("SHEL-GB", LATE, true, false), new MatchDetail("SHEL-US", LATE, false, false)),
                "RIO", exact(new MatchDetail("RIO-GB", LATE, false, true), new MatchDetail("RIO-US", LATE, false, false)));
        // Descriptions are seeded for the two candidates of the symbol that stays non-unique,
        // since its rejection is reported together with candidate details.
        dc.put("market.Description", "BP-GB", "BP").put("market.Country", "BP-GB", "GB")
                .put("market.Description", "BP-US", "BP ADR").put("market.Country", "BP-US", "US");
        AssetResolverResultsRO ro = new MatchResultMapToAssetResolverResultsRO(dc).transform(results);

        assertEquals(ImmutableMap.of("SHEL", "SHEL-GB", "RIO", "RIO-GB"), ro.getMatchedSymbols());
        assertEquals(ImmutableMap.of("BP", "Non-Unique Match."), ro.getRejectedSymbols());
        // Two of three symbols matched gives a ratio of 2/3.
        assertEquals(2 / 3d, ro.getHitRatio(), 1e-12);

        AssetResolverResultsRO none = new MatchResultMapToAssetResolverResultsRO(dc).transform(Collections.<String, MatchResult>emptyMap());
        assertEquals(Integer.valueOf(0), none.getNumMatchedSymbols());
        // An empty map gives zero counts and a hit ratio of exactly 0, not the NaN that 0/0 would
        // give.
        assertEquals(0d, none.getHitRatio(), 0);
        // A null input map yields null, not an empty RO.
        assertNull(new MatchResultMapToAssetResolverResultsRO(dc).transform(null));
    }
}
