package com.teltavo.datalayer.transform.utility;

import com.teltavo.model.currency.Currency;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class CurrencyResolver {

	private final Map<String, Currency> currencyMap;

	public CurrencyResolver(Map<String, Currency> currencyMap) {
		this.currencyMap = currencyMap;
	}

	/**
	 * Keyed by getID(); a later currency with the same id replaces the earlier one.
	 */
	public CurrencyResolver(Collection<Currency> currencies) {
		currencyMap = Maps.newHashMap();
		for (Currency currency : currencies) {
			currencyMap.put(currency.getID(), currency);
		}
	}

	/**
	 * Resolve a currency for the given isoCode.
	 * 
	 * @param isoCode
	 * @throws TransformationException
	 *             if the isoCode cannot be resolved.
	 * @return the corresponding currency object for the given isoCode value.
	 */
	public Currency resolveCurrency(String isoCode) {
		// Lookup is exact, so a code in a different case is not found and throws.
		Currency currency = currencyMap.get(isoCode);
		if (currency == null) {
			throw new TransformationException("Unable to transform currency value '" + isoCode + "'");
		}
		return currency;
	}

	/**
	 * Returns the map's live values view, not a copy.
	 */
	public Collection<Currency> getAllCurrencies() {
		return currencyMap.values();
	}
}
