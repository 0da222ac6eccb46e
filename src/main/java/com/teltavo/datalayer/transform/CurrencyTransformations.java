package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.CurrencyRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.currency.Currency;

/**
 * Converts between Currency and CurrencyRO by copying the code and description, without
 * validation.
 */
public final class CurrencyTransformations {

	/**
	 * Empty private constructor. Since this class only consists of static members and does not represent neither state nor behavior of an entity.
	 */
	private CurrencyTransformations() {
	}

	/**
	 * Transformer from {@link Currency} to {@link CurrencyRO}.
	 */
	public final static Transformer<Currency, CurrencyRO> CurrencyToROv1 = new Transformer<Currency, CurrencyRO>() {

		/**
		 * Transforms a given {@link Currency} into a RO.
		 * 
		 * @param input
		 *            the currency to transform.
		 * @return the equivalent RO.
		 */
		@Override
		public CurrencyRO transform(final Currency input) {

			if (input == null) {
				return null;
			}

			return new CurrencyRO(input.getID(), input.getDescription());
		}
	};

	/**
	 * Transformer from {@link CurrencyRO} to {@link Currency}.
	 */
	public final static Transformer<CurrencyRO, Currency> ROv1ToCurrency = new Transformer<CurrencyRO, Currency>() {

		/**
		 * Transforms a given RO into a {@link Currency}.
		 * 
		 * @param input
		 *            the RO to transform.
		 * @return the equivalent {@link Currency}.
		 */
		@Override
		public Currency transform(final CurrencyRO input) {

			if (input == null) {
				return null;
			}

			// The RO's code becomes the currency ID, which matches getID used in the other
			// direction.
			return new Currency(input.getCode(), input.getDescription());
		}
	};

}
