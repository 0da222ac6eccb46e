/*
 * Sorts each asset resolver result into matched, non-unique or unmatched, then packs the outcome,
 * with counts and a hit ratio, into an AssetResolverResultsRO. For non-unique results the data
 * controller supplies each candidate's market description and country at one date. Ids with
 * non-unique matches are recorded with their candidates and also among the rejected ids, so the
 * rejected count includes them.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AssetDetailRO;
import com.teltavo.datalayer.ro.AssetResolverResultsRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.idatacontroller.IDataController;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.AssetFactory;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.resolver.asset.MatchDetail;
import com.teltavo.resolver.asset.MatchResult;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public final class AssetResolverResultsTransformations {
  private AssetResolverResultsTransformations() {}

  /**
   * Transformer to convert the java.util.Map<String, MatchResult> to AssetResolverResultsRO.
   */
  public static class MatchResultMapToAssetResolverResultsRO implements Transformer<Map<String, MatchResult>, AssetResolverResultsRO> {
    /**
     * Reasons stored against rejected ids: one for results with nothing usable, one for ambiguous
     * results.
     */
    private static final String NO_MATCH_FOUND = "No match found.";
    private static final String NON_UNIQUE_MATCH_FOUND = "Non-Unique Match.";
    /**
     * Attribute names looked up through the data controller for each ambiguous candidate.
     */
    private static final String ATTRIBUTE_MARKET_COUNTRY = "market.Country";
    private static final String ATTRIBUTE_MARKET_DESCRIPTION = "market.Description";
    private final IDataController dataController;
    
    /**
     * Constructs an instance with the DataController.
     * @param dc the DataController used to transform Map<String, MatchResult> objects.
     */
    public MatchResultMapToAssetResolverResultsRO(IDataController dc) {
      Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
      this.dataController = dc;
    }

    @Override
    public AssetResolverResultsRO transform(final Map<String, MatchResult> results) {
      if (results == null) {
        return null;
      }

      Map<String, String> matchedSymbols = Maps.newHashMap();
      Map<String, String> rejectedSymbols = Maps.newHashMap();
      Map<String, List<AssetDetailRO>> nonUniqueMatches = Maps.newHashMap();

      for (Map.Entry<String, MatchResult> entry : results.entrySet()) {
        String assetId = entry.getKey();
        MatchResult result = entry.getValue();
        MatchDetail mDetail = result.getExactMatch();

        // An exact match is accepted when it is unique, is a primary-symbol match, or came from
        // ticker normalization; the id then maps to that match's primary symbol.
        if (mDetail != null && (result.hasUniqueExactMatch() || mDetail.isPrimarySymbolMatch() || mDetail.isTickerNormalized())) {
          matchedSymbols.put(assetId, mDetail.getPrimarySymbol());
        } else if (result.getDetails().size() > 0 && !result.hasUniqueExactMatch()) {
          List<AssetDetailRO> nonUniqueMatchAssetDetails = getNonUniqueMatches(result);
          if (nonUniqueMatchAssetDetails != null) {
            nonUniqueMatches.put(assetId, nonUniqueMatchAssetDetails);
          }
        } else {
          rejectedSymbols.put(assetId, NO_MATCH_FOUND);
        }
      }

      // Ambiguous ids are also rejected, so the totals below count them. Example: 10 ids with 6
      // matched, 3 ambiguous and 1 with no match give 4 rejected, 10 requested and a hit ratio of
      // 0.6.
      for (String assetId : nonUniqueMatches.keySet()) {
        rejectedSymbols.put(assetId, NON_UNIQUE_MATCH_FOUND);
      }

      int matchedSymbolsSize = matchedSymbols.size();
      int rejectedSymbolsSize = rejectedSymbols.size();
      int totalRequested = matchedSymbolsSize + rejectedSymbolsSize;
      return new AssetResolverResultsRO(
    		    									matchedSymbols, 
      																rejectedSymbols,
                                      nonUniqueMatches,
                                      matchedSymbolsSize,
                                      rejectedSymbolsSize,
                                      getHitRatio(totalRequested, matchedSymbolsSize)
                                      );
    }

    /**
     * Builds one AssetDetailRO per distinct candidate asset; using a set means equal assets appear
     * once, and the output order follows the set, not the detail list.
     */
    private List<AssetDetailRO> getNonUniqueMatches(MatchResult result) {
      List<MatchDetail> details = result.getDetails();
      Set<Asset> nonUniqueMatches = Sets.newHashSet();
      LocalDate date = null;
      // The caller guarantees at least one detail, so date gets assigned; the last detail's date
      // is used for every attribute lookup.
      for (MatchDetail d : details) {
        date = d.getDate();
        nonUniqueMatches.add(AssetFactory.getSimpleAsset(d.getPrimarySymbol()));
      }

      // The attribute returned by the controller is cast unchecked to a string-valued attribute
      // keyed by asset.
      @SuppressWarnings("unchecked")
      Attribute<String> countryAttr = (Attribute<String>)dataController.getAttribute(ATTRIBUTE_MARKET_COUNTRY, date, nonUniqueMatches);
      @SuppressWarnings("unchecked")
      Attribute<String> descAttr = (Attribute<String>)dataController.getAttribute(ATTRIBUTE_MARKET_DESCRIPTION, date, nonUniqueMatches);

      List<AssetDetailRO> nonUniqueAssetDetails = Lists.newArrayList();
      for (Asset asset : nonUniqueMatches) {
        nonUniqueAssetDetails.add(new AssetDetailRO(asset.getSymbol(),
                                                    descAttr.get(asset),
                                                    countryAttr.get(asset)));
      }

      return nonUniqueAssetDetails;
    }

    private static Double getHitRatio(double numRequestedSymbols, double numMatchedSymbols) {
      // The int counts arrive widened to double; zero requested returns 0 rather than dividing,
      // which for doubles would give NaN.
      if (numRequestedSymbols == 0d) {
        return 0d;
      }

      return numMatchedSymbols / numRequestedSymbols;
    }
  }
}
