/*
 * Converts corporate actions between the domain model and the flat CorporateActionRO record, in
 * both directions. The outbound transformer copies the common fields, then the fields of whichever
 * subtype it recognises. The inbound transformer validates the required RO fields, resolves
 * symbols to assets through an injected AssetResolver, and picks the subtype from the
 * case-insensitive type string. Both return null for null input and report bad data as
 * TransformationException.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.CorporateActionRO;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.CashAsset;
import com.teltavo.model.corporateaction.Acquisition;
import com.teltavo.model.corporateaction.AdjustmentFactor;
import com.teltavo.model.corporateaction.CashDividend;
import com.teltavo.model.corporateaction.CorporateAction;
import com.teltavo.model.corporateaction.Spinoff;
import com.teltavo.model.corporateaction.Termination;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import org.joda.time.LocalDate;

/**
 * Only the outbound transformer has a shared constant; the inbound one needs an AssetResolver, so
 * callers construct it.
 */
public final class CorporateActionTransformations {

	/**
	 * Transformer from CorporateAction to CorporateActionRO.
	 */
	public final static Transformer<CorporateAction, CorporateActionRO> CorporateActionToROv1 = new CorporateActionToROv1Transformer<>();

	/**
	 * Empty private constructor. Since this class only consists of static members and does not represent neither state nor behavior of an entity.
	 */
	private CorporateActionTransformations() {
		super();
	}

	/*
	 * ******* TRANSFORMERS FROM CorporateAction to CorporateActionRO ********
	 */

	public static class CorporateActionToROv1Transformer<T> implements Transformer<CorporateAction, CorporateActionRO> {

		@Override
		public CorporateActionRO transform(final CorporateAction input) {

			if (input == null) {
				return null;
			}
			// The asset itself must be non-null; only its symbol is checked.
			validateNonNullableFields(input);

			CorporateActionRO out = new CorporateActionRO();
			out.setAxId(input.getAsset().getSymbol());
			out.setDate(input.getDate());
			out.setCaSequence(input.getSequenceNumber());
			out.setCaSubType(input.getSubType());
			out.setCaType(input.getType());

			// Only these four subtypes add fields. Any other action, such as a Termination, leaves
			// cashAsset, newAxId, val and sharesAF unset.
			if (input instanceof CashDividend) {
				out.setCashAsset(((CashDividend) input).getCashAsset().getSymbol());
				out.setVal(((CashDividend) input).getValue());
			} else if (input instanceof Acquisition) {
				out.setNewAxId(((Acquisition) input).getNewAsset().getSymbol());
				out.setVal(((Acquisition) input).getValue());
			} else if (input instanceof Spinoff) {
				out.setNewAxId(((Spinoff) input).getNewAsset().getSymbol());
				out.setVal(((Spinoff) input).getValue());
			} else if (input instanceof AdjustmentFactor) {
				out.setSharesAF(((AdjustmentFactor) input).getSharesAdjustmentFactor());
			}

			return out;
		}

		/**
		 * Validates if all non nullable field of the {@link CorporateAction} instance are filled.
		 * 
		 * @param ca
		 */
		private void validateNonNullableFields(final CorporateAction ca) {

			if (Strings.isNullOrEmpty(ca.getAsset().getSymbol())) {
				throw new TransformationException("Missing 'asset symbol' in Attribute instance. 'asset symbol' field cannot be null nor empty");
			}
			if (ca.getDate() == null) {
				throw new TransformationException(String.format("Missing 'date' in corporate action instance: '%s'. 'date' field cannot be null", ca.getDate()));
			}
		}
	}

	/*
	 * ******* TRANSFORMERS FROM CorporateActionRO to CorporateAction ********
	 */

	public static class ROv1ToCorporateActionTransformer<T> implements Transformer<CorporateActionRO, CorporateAction> {

		/**
		 * Turns RO symbols into assets, both the main asset and any cash asset or new asset.
		 */
		private final AssetResolver assetResolver;

		public ROv1ToCorporateActionTransformer(final AssetResolver assetResolver) {

			this.assetResolver = assetResolver;
		}

		@Override
		public CorporateAction transform(final CorporateActionRO ro) {

			if (ro == null) {
				return null;
			}
			// Must run before the reads below: the caSequence null check keeps the unboxing into
			// an int from throwing.
			validateNonNullableFields(ro);

			// Runs outside the try block, so a resolver failure for the main symbol propagates
			// unwrapped.
			Asset asset = assetResolver.resolveAsset(ro.getAxId());
			LocalDate date = ro.getDate();
			int caSequence = ro.getCaSequence();
			String subtype = ro.getCaSubType();
			CorporateAction corporateAction = null;
			// Every failure in this block is rethrown as a TransformationException with the
			// original as its cause. That includes NullPointerExceptions from the Preconditions
			// checks, a null type, a failed CashAsset cast and the invalid-type exception below.
			try {
				// The type is matched ignoring case, so "CASH_DIV" and "cash_div" both pick this
				// branch.
				if (ro.getCaType().equalsIgnoreCase("cash_div")) {
					// A cash dividend requires a subtype. The adjustment-factor branch passes the
					// subtype without checking it.
					Preconditions.checkNotNull(ro.getCaSubType());
					Preconditions.checkNotNull(ro.getCashAsset());
					Preconditions.checkNotNull(ro.getVal());
					double value = ro.getVal();
					// The cast fails when the symbol resolves to an asset that is not a CashAsset.
					CashAsset cashAsset = (CashAsset) assetResolver.resolveAsset(ro.getCashAsset());
					corporateAction = new CashDividend(asset, date, subtype, caSequence, value, cashAsset);
				} else if (ro.getCaType().equalsIgnoreCase("acquisition")) {
					Preconditions.checkNotNull(ro.getNewAxId());
					Preconditions.checkNotNull(ro.getVal());
					double value = ro.getVal();
					Asset newAsset = assetResolver.resolveAsset(ro.getNewAxId());
					corporateAction = new Acquisition(asset, date, caSequence, newAsset, value);
				} else if (ro.getCaType().equalsIgnoreCase("spin_off")) {
					Preconditions.checkNotNull(ro.getNewAxId());
					Preconditions.checkNotNull(ro.getVal());
					double value = ro.getVal();
					Asset newAsset = assetResolver.resolveAsset(ro.getNewAxId());
					corporateAction = new Spinoff(asset, date, caSequence, newAsset, value);
				} else if (ro.getCaType().equalsIgnoreCase("adj_factor")) {
					Preconditions.checkNotNull(ro.getSharesAF());
					double sharesAdjFactor = ro.getSharesAF();
					corporateAction = new AdjustmentFactor(asset, date, subtype, caSequence, sharesAdjFactor);
				} else if (ro.getCaType().equalsIgnoreCase("termination")) {
					// A termination needs only the common fields, so any val, newAxId or cash
					// asset on the RO is ignored.
					corporateAction = new Termination(asset, date, caSequence);
				} else {
					throw new TransformationException("Not a valid Corporate Action Type.");
				}
			} catch (Exception e) {
				throw new TransformationException("Unable to transform a CorporateActionRO into a CorporateAction.", e);
			}

			return corporateAction;
		}

		/**
		 * Validates if all non nullable field of the {@link CorporateActionRO} instance are filled.
		 * 
		 * @param ro
		 */
		private void validateNonNullableFields(final CorporateActionRO ro) {

			// Checks only the fields every type needs. The fields for a particular type are
			// checked inside transform.
			if (Strings.isNullOrEmpty(ro.getAxId())) {
				throw new TransformationException("Missing 'ax_id' in CorporateActionRO instance. 'ax_id' field cannot be null nor empty");
			}
			if (ro.getDate() == null) {
				throw new TransformationException("Missing 'date' in CorporateActionRO instance. 'date' field cannot be null nor empty");
			}

			// Only a null caSequence is rejected here; any integer value, zero or negative, passes
			// through.
			if (ro.getCaSequence() == null) {
				throw new TransformationException("Missing 'caSequence' in CorporateActionRO instance. 'caSequence' field cannot be null nor empty");
			}

		}

	}

}
