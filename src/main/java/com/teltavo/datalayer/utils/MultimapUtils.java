package com.teltavo.datalayer.utils;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * UI strategy maps 1-to-1 with the data layer.
 * 
 */
public final class MultimapUtils
{
	/**
	 * This is a selective enumeration and there are a limited number of values.
	 */
	private static enum Key
	{
		/*
		 * Fixed side constraint keys 
		 */
		GRANDFATHER_BOUNDS("grandfather-bounds", "grandfatherBounds"),
		BASE_SET("base-set", "baseSetName"),
		MAX_VIOLATION("max-violation", "maxViolation"),
		PENALTY_TYPE("penalty-type", "penaltyType"),
		BENCHMARK_REF("benchmark-ref", "benchmarkName"),
		BUY_ATTR_REF("buy-attr-ref", "buyAttributeName"),
		SELL_ATTR_REF("sell-attr-ref", "sellAttributeName"),
		/*
		 * Risk Model keys 
		 */
		AUM_REF("alpha-uncertainty-model-ref", "alphaUncertaintyModelName"),
		RISKMODEL_REF("riskmodel-ref", "riskModelName"),
		GSS_MODEL_REF("gssmodel-ref", "gssModelName"),
		RISK_UNCERTAINTY_MODEL_REF("risk-uncertainty-model-ref", "riskUncertaintyModelName"),
		/*
		 * Tax Budget keys
		 */
		EXCLUDE_CAP_GAINS("exclude-cap-gains", "excludeCapGains"),
		INCLUDE_SHORT_TERM("include-short-term", "includeShortTerm"),
		INCLUDE_LONG_TERM("include-long-term", "includeLongTerm"),
		/*
		 * Default keys
		 */
		FACTOR_WEIGHT("factor-weight", "factorWeight"),
		SPECIFIC_WEIGHT("specific-weight", "specificWeight"),
		USE_BUDGET_VALUE("use-budget-value", "useBudgetValue"),
		/*
		 * Issuer keys
		 */
		ISSUER_THRESHOLD("issuer-threshold", "issuerThreshold"),
		ISSUER_TOTAL_MAX("issuer-total-max", "issuerTotalMax"),
		ISSUER_METAGROUP("issuer-metagroup", "issuerMetagroup"),
		SINGLE_ISSUE_SET("single-issue-set", "singleIssueSet"),
		/*
		 * Group keys
		 */
		MIN_GROUP_REF("min-group-ref", "minGroupName"),
		MAX_GROUP_REF("max-group-ref", "maxGroupName"),
		MIN_METAGROUP_REF("min-metagroup-ref", "minMetagroupName"),
		MAX_METAGROUP_REF("max-metagroup-ref", "maxMetagroupName"),
		/*
		 * Low Cap keys
		 */
		NUM_OF_DAYS("num-of-days", "numOfDays"),
		GROUP_REF("group-ref", "groupName"),
		/*
		 * Dealing keys
		 */
		BUY_GROUP_REF("buy-group-ref", "buyGroupName"),
		SELL_GROUP_REF("sell-group-ref", "sellGroupName"),
		/*
		 * Slippage keys
		 */
		SET_REF("set-ref", "setName"),
		BUY_SET_REF("buy-set-ref", "buySetName"),
		SELL_SET_REF("sell-set-ref", "sellSetName"),
		/*
		 * Dlp keys
		 */
		ALPHA_GROUP("alpha-group", "alphaGroupName"),
		BETA_GROUP("beta-group", "betaGroupName"),
		/*
		 * Commission Attribute and Group keys
		 */
		BUY_MARKET_IMPACT_GROUP("buy-market-impact-group", "buyMarketImpactGroupName"),
		SELL_MARKET_IMPACT_GROUP("sell-market-impact-group", "sellMarketImpactGroupName"),
		GENERIC_MARKET_IMPACT_GROUP("generic-market-impact-group", "genericMarketImpactGroupName"),
		WEIGHT_ON_BUYS("weight-on-buys", "weightOnBuys"),
		WEIGHT_ON_SELLS("weight-on-sells", "weightOnSells"),
		MARKET_IMPACT_TYPE("market-impact-type", "marketImpactType"),
		RISKMODEL_METAGROUP_REF("riskmodel-metagroup-factor", "riskModelMetagroupFactorName"),
		RISKMODEL_GROUP_REF("riskmodel-group-factor", "riskModelGroupFactorName");

		private final String webKey;

		private final String modelKey;

		/**
		 * The first argument is the model key and the second the web key, the reverse of the field
		 * order above; each constant lists its model key first.
		 */
		Key(final String modelKey, final String webKey)
		{
			this.modelKey = modelKey;
			this.webKey = webKey;
		}

		public String getModelKey()
		{
			return modelKey;
		}

		public String getWebKey()
		{
			return webKey;
		}

		/**
		 * Each call builds a new list in declaration order, so lookups scan the constants linearly
		 * and the first match wins.
		 */
		public static List<Key> getKeys()
		{
			return Lists.newArrayList(Key.class.getEnumConstants());
		}

		/**
		 * Matching ignores case. An unknown or model-style key is returned unchanged, so a key
		 * missing from the enum passes through under its own name; null gives null.
		 */
		public static String getModelKeyFromWebKey(final String webKey)
		{
			if (webKey == null)
			{
				return null;
			}
			for (Key k : getKeys())
			{
				if (k.getWebKey().equalsIgnoreCase(webKey))
				{
					return k.getModelKey();
				}
			}
			return webKey;
		}

		/**
		 * Reverse of getModelKeyFromWebKey with the same rules: case is ignored, unknown keys pass
		 * through and null gives null.
		 */
		public static String getWebKeyFromModelKey(final String modelKey)
		{
			if (modelKey == null)
			{
				return null;
			}
			for (Key k : getKeys())
			{
				if (k.getModelKey().equalsIgnoreCase(modelKey))
				{
					return k.getWebKey();
				}
			}
			return modelKey;
		}
	}

	/**
	 * Private constructor; utility class is not instantiated.
	 */
	private MultimapUtils()
	{

	}

	/**
	 * Method to convert a read only map to a multimap This method should be only used by UI Strategy Objects.
	 * 
	 * @param roMap
	 * @return multimap
	 */
	public static Multimap<String, String> convertToMultimap(Map<String, Object> roMap)
	{
		Multimap<String, String> multimap = ArrayListMultimap.create();
		for (String key : roMap.keySet())
		{
			Object val = roMap.get(key);
			if (val instanceof Collection<?>)
			{
				List<String> listValues = new ArrayList<String>();
				Collection<Object> objValues = (Collection<Object>) val;
				for (Object obj : objValues)
				{
					listValues.add(obj.toString());
				}
				// An empty collection adds no entries, so the key is absent from the multimap and
				// will not come back from convertToMap.
				multimap.putAll(Key.getModelKeyFromWebKey(key), listValues);
			}
			else
			{
				multimap.put(Key.getModelKeyFromWebKey(key), val.toString());
			}
		}
		return multimap;
	}

	/**
	 * Method to convert a multimap to a readonly map This method should be only used by UI Strategy Objects.
	 * 
	 * @param multiMap
	 * @return ROMap
	 */
	public static Map<String, Object> convertToMap(Multimap<String, String> multiMap)
	{
		Map<String, Object> roMap = new LinkedHashMap<String, Object>();
		for (String key : multiMap.keySet())
		{
			List<String> value = new ArrayList<String>(multiMap.get(key));
			// One value becomes a bare String and two or more become a List, so a one-element
			// collection passed to convertToMultimap comes back as a String, not a List.
			if (value.size() > 1)
			{
				roMap.put(Key.getWebKeyFromModelKey(key), value);
			}
			else
			{
				// A multimap key always has at least one value, so index 0 exists.
				String valStr = value.get(0);
				roMap.put(Key.getWebKeyFromModelKey(key), valStr);
			}
		}
		return roMap;
	}
}
