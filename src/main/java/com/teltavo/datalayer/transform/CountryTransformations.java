package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.CountryRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.country.Country;

/**
 * Converts between Country and CountryRO, enforcing maximum ISO code lengths only in the
 * RO-to-model direction.
 */
public final class CountryTransformations {

	private static final int ISO2_MAX_LENGTH = 2;
	private static final int ISO3_MAX_LENGTH = 3;
	private static final String COUNTRY_ISOCODE3_LONGER_3_CHAR = "Country isocode3 can not be longer than 3 characters";
	private static final String COUNTRY_ISOCODE2_LONGER_2_CHAR = "Country isocode2 can not be longer than 2 characters";
	
	/**
	 * Empty private constructor. Since this class only consists of static members and does not represent neither state nor behavior of an entity.
	 */
	private CountryTransformations() {
	}
	
	/**
	 * Transformer from {@link Country} to {@link CountryRO}.
	 */
	public final static Transformer<Country, CountryRO> CountrytoROv1 = new Transformer<Country, CountryRO>() {
		
		/**
		 * Transforms a given {@link Country} into a RO.
		 * 
		 * @param input
		 *            the country to transform.
		 * @return the equivalent RO.
		 */
		@Override
		public CountryRO transform(final Country input) {
			
			if (input == null) {
				return null;
			}
			
			// Copies the fields without validation, so over-long codes pass through in this
			// direction.
			return new CountryRO(input.getIsoCountryCode2(), input.getIsoCountryCode3(), input.getDescription(), input.getGmtOffset());
		}
	};
	
	/**
	 * Transformer from {@link CountryRO} to {@link Country}.
	 */
	public final static Transformer<CountryRO, Country> ROv1ToCountry = new Transformer<CountryRO, Country>() {
		
		/**
		 * Transforms a given RO into a {@link Country}.
		 * 
		 * @param input
		 *            the RO to transform.
		 * @return the equivalent {@link Country}.
		 */
		@Override
		public Country transform(final CountryRO input) {
			
			if (input == null) {
				return null;
			}
			validateCountry(input);
			
			return new Country(input.getIsoCountryCode2(), input.getIsoCountryCode3(), input.getDescription(), input.getGmtOffset());
		}
		
		private void validateCountry(CountryRO input) {
			// Only the maximum length is checked; shorter or empty codes pass, and a null code
			// throws a NullPointerException.
			if(input.getIsoCountryCode3().length() > ISO3_MAX_LENGTH)
				throw new TransformationException(COUNTRY_ISOCODE3_LONGER_3_CHAR);
			
			if(input.getIsoCountryCode2().length() > ISO2_MAX_LENGTH)
				throw new TransformationException(COUNTRY_ISOCODE2_LONGER_2_CHAR);
		}
	};
}
