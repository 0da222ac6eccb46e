package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.CurrencyValueRO;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyValue;

/**
 * The RO-to-model direction needs a CurrencyResolver, so it is a class and not a shared static
 * instance.
 */
public final class CurrencyValueTransformations {
	
	/**
	 * Empty private constructor. Since this class only consists of static members and does not represent neither state nor behavior of an entity.
	 */
	private CurrencyValueTransformations() {
	}
	
	/**
	 * Transformer from {@link CurrencyValue} to {@link CurrencyValueRO}.
	 */
	public final static Transformer<CurrencyValue, CurrencyValueRO> CurrencyValueToROv1 = new Transformer<CurrencyValue, CurrencyValueRO>() {
		
		/**
		 * Transforms a given {@link CurrencyValue} into a RO.
		 * 
		 * @param input
		 *            the currency value to transform.
		 * @return the equivalent RO.
		 */
		@Override
		public CurrencyValueRO transform(final CurrencyValue input) {
			
			if (input == null) {
				return null;
			}
			
			// Only the currency ID is kept; the reverse direction resolves it back to a Currency.
			return new CurrencyValueRO(input.getValue(), input.getCurrency().getID());
		}
	};
	
	/**
	 * Transformer from {@link CurrencyValueRO} to {@link CurrencyValue}.
	 */
	public static class ROv1ToCurrencyValue implements Transformer<CurrencyValueRO, CurrencyValue> {
		
		private final CurrencyResolver currencyResolver;
		
		public ROv1ToCurrencyValue(final CurrencyResolver currencyResolver) {
			// The resolver is not checked for null, so a null one fails only at the first
			// transform.
			this.currencyResolver = currencyResolver;
		}
		
		/**
		 * Transforms a given RO into a {@link CurrencyValue}.
		 * 
		 * @param input
		 *            the RO to transform.
		 * @return the equivalent {@link CurrencyValue}.
		 */
		@Override
		public CurrencyValue transform(final CurrencyValueRO input) {
			
			if (input == null) {
				return null;
			}
			Currency currency = currencyResolver.resolveCurrency(input.getCurrency());
			
			return new CurrencyValue(currency, input.getValue());
		}
	}
	
}
