/*
 * Converts maps keyed by symbol strings into maps keyed by Asset objects, using the lookup map
 * passed to the constructor. getAssetMap returns an empty map for null or empty input; otherwise
 * transformSymbolMapToAssetMap resolves each symbol through resolveAsset and converts its value
 * according to the requested class. An unknown symbol or an unsupported value class throws
 * TransformationException, so the whole conversion fails instead of returning a partial map.
 */
package com.teltavo.datalayer.transform.utility;

import com.teltavo.model.asset.Asset;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyValue;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AssetResolver {

	private final Map<String, Asset> assetTypeMap;

	public AssetResolver(Map<String, Asset> assetTypeMap) {
		this.assetTypeMap = assetTypeMap;
	}

	public <T> Map<Asset, T> getAssetMap(Map<String, ? extends Object> symbolToValueMap, Class<T> valueClass) {
		if (symbolToValueMap == null || symbolToValueMap.isEmpty()) {
			return Maps.newHashMap();
		}
		return transformSymbolMapToAssetMap(symbolToValueMap, valueClass);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <T> Map<Asset, T> transformSymbolMapToAssetMap(Map<String, ? extends Object> symbolMap, Class<T> valueClass) {
		Map<Asset, T> transformed = new HashMap<Asset, T>();
		if (symbolMap != null) {
			for (Map.Entry<String, ? extends Object> entry : symbolMap.entrySet()) {
				String symbol = entry.getKey();
				Object values = entry.getValue();
				Asset asset = resolveAsset(symbol);
				T value = null;
				// Any Number is widened to a Double; for example, Integer 5 becomes 5.0.
				if (valueClass == Double.class) {
					value = (T) getDoubleFromNumber((Number) values);
				} else if (valueClass == String.class) {
					value = (T) values;
				} else if (valueClass == CurrencyValue.class) {
					// The value must be a list whose first element is a Number amount and whose
					// second is a currency id string, such as [12.5, "EUR"]; any further elements
					// are ignored. The Currency is built directly from the id, so "EUR" gets the
					// description "EUR currency".
					Iterator it = ((List) values).iterator();
					Double dvalue = getDoubleFromNumber((Number) it.next());
					String currencyId = (String) it.next();
					Currency currency = new Currency(currencyId, currencyId + " currency");
					value = (T) new CurrencyValue(currency, dvalue);
				} else {
					throw new TransformationException("Unable to transform value of type '" + valueClass + "'");
				}
				// If two symbols resolve to equal assets, the later put overwrites the earlier
				// value.
				transformed.put(asset, value);
			}
		}
		return transformed;
	}

	private Double getDoubleFromNumber(Number number) {
		return new Double(number.doubleValue());
	}

	/**
	 * Resolve an asset for the given symbol.
	 * 
	 * @param symbol
	 * @throws TransformationException
	 *             if the symbol cannot be resolved.
	 * @return the corresponding asset object for the symbol value.
	 */
	public Asset resolveAsset(String symbol) {
		Asset asset = assetTypeMap.get(symbol);
		if (asset == null) {
			throw new TransformationException("Unable to transform asset value '" + symbol + "'");
		}
		return asset;
	}
}
