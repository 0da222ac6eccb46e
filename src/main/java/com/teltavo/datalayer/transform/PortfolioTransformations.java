/*
 * Converts portfolios between the domain model and PortfolioRO, in both directions. Outgoing,
 * fields are copied, the concrete class's simple name is recorded as the portfolio type, and the
 * reference value and holdings go through the currency-value and attribute transformations.
 * Incoming, the required fields are checked first. The holdings are then rebuilt with the asset
 * resolver, the subclass is chosen by matching the type string against class simple names, and the
 * holdings are cast to the value type that subclass needs. Reference values are set last, through
 * the currency resolver. The type string written on the way out is the same string read on the way
 * in.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.ro.PortfolioRO;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.account.AbstractPortfolio;
import com.teltavo.model.account.CurrencyBasedPortfolio;
import com.teltavo.model.account.ReferenceValueType;
import com.teltavo.model.account.ShareBasedPortfolio;
import com.teltavo.model.account.WeightBasedPortfolio;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.CurrencyValue;
import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

/**
 * The class responsible for all Portfolio related transformations.
 */
public final class PortfolioTransformations
{

    /**
     * Holds only static transformers and is never instantiated.
     */
    private PortfolioTransformations()
    {
    }

    /**
     * The transformer that transforms an AbstractPortfolio into a PortfolioRO ({@link AbstractPortfolio}).
     */
    public static final Transformer<AbstractPortfolio, PortfolioRO> PortfolioToROv1 = new PortfolioToToRoV1Transformer<AttributeRO>();

    /**
     * The implementation of Transformer<AbstractPortfolio, PortfolioRO>.
     */
    private static class PortfolioToToRoV1Transformer<T> implements Transformer<AbstractPortfolio, PortfolioRO>
    {

        /**
         * A null portfolio gives null; otherwise a new PortfolioRO is filled from the portfolio's
         * getters.
         */
        @Override
        public PortfolioRO transform(AbstractPortfolio input)
        {
            if (input == null)
                return null;
            PortfolioRO ro = new PortfolioRO();
            ro.setName(input.getName());
            ro.setDescription(input.getDescription());
            // Stores the runtime class name, e.g. "ShareBasedPortfolio", which is exactly what
            // RoV1ToPortfolioTransformer compares against when rebuilding the portfolio.
            ro.setPortfolioType(input.getClass().getSimpleName());
            ro.setDate(input.getDate());
            ro.setSpecificReferenceValue(CurrencyValueTransformations.CurrencyValueToROv1.transform(input.getSpecificReferenceValue()));
            // When the portfolio has no reference value type, the RO field is left unset rather
            // than set to a name.
            if (input.getReferenceValueType() != null)
                ro.setReferenceValueType(input.getReferenceValueType().getTypeName());
            // Only each tag's name is carried over, and the set keeps one entry for repeated
            // names.
            Set<String> tags = Sets.newHashSet();
            for (Tag tag : input.getTags())
            {
                tags.add(tag.getName());
            }
            ro.setTags(tags);
            // Holdings are converted by the attribute transformation as a whole, not entry by
            // entry here.
            AttributeRO attrRO = AttributeTransformations.AttributeToROv1.transform(input.getHoldings());
            ro.setHoldings(attrRO);
            return ro;
        }

    }

    /**
     * The implementation of Transformer<PortfolioRO, AbstractPortfolio>.
     */
    public static class RoV1ToPortfolioTransformer implements Transformer<PortfolioRO, AbstractPortfolio>
    {
        /**
         * Messages for the TransformationException cases thrown by transform and
         * validatePortfolio.
         */
        private static final String ASSET_VALUE_NUMBER = "Asset value must be a number";
        private static final String DATE_NOT_NULL = "Date can not be null";
        private static final String HOLDINGS_NOT_NULL = "Holdings list can not be null";
        private static final String PORTFOLIO_TYPE_NOT_NULL = "Portfolio type can not be null";
        private static final String PORTFOLIO_NAME_NOT_NULL = "Portfolio name can not be null";
        /**
         * Both placeholders are filled with the same rejected type string.
         */
        private static final String INVALID_PORTFOLIO_TYPE_TPL = "Invalid portfolio type: '%s'. Cannot create portfolio of type '%s'. Please change your portfolio type.";
        private static final String INVALID_REFERENCE_VALUE_TYPE = "Invalid Reference Value Type: '%s'. Please change it to a valid one or leave empty for default values.";

        /**
         * The asset resolver is used only to rebuild holdings, and the currency resolver only to
         * rebuild the specific reference value.
         */
        private final AssetResolver assetResolver;
        private final CurrencyResolver currencyResolver;

        public RoV1ToPortfolioTransformer(AssetResolver assetResolver, CurrencyResolver currencyResolver)
        {
            this.assetResolver = assetResolver;
            this.currencyResolver = currencyResolver;
        }

        @Override
        public AbstractPortfolio transform(PortfolioRO input)
        {
            if (input == null)
                return null;
            // Runs before any field is read, so name, portfolio type, holdings and date are
            // non-null below, and portfolioType.equals cannot fail on null.
            validatePortfolio(input);

            String name = input.getName();
            String description = input.getDescription();
            LocalDate date = input.getDate();
            // A new attribute transformer is built on each call around the stored asset resolver.
            @SuppressWarnings("unchecked")
            Attribute<?> holdings = new AttributeTransformations.ROv1ToAttributeTransformer<>(assetResolver).transform(input.getHoldings());

            Set<Tag> tags = Sets.newHashSet();
            // Tags are not covered by validatePortfolio; each string becomes a Tag built from the
            // name alone.
            for (String tag : input.getTags())
            {
                tags.add(new Tag(tag));
            }
            String portfolioType = input.getPortfolioType();
            @SuppressWarnings("rawtypes")
            AbstractPortfolio created = null;

            // The match is exact and case-sensitive, so "shareBasedPortfolio" or a fully qualified
            // class name falls through to the exception branch.
            if (portfolioType.equals(ShareBasedPortfolio.class.getSimpleName()))
            {
                // Share- and weight-based portfolios take holdings with Double values, while the
                // currency-based one takes CurrencyValue holdings.
                Attribute<Double> shareHoldings = Attribute.cast(holdings, Double.class);
                created = new ShareBasedPortfolio(name, description, date, tags, shareHoldings);

            }
            else if (portfolioType.equals(WeightBasedPortfolio.class.getSimpleName()))
            {
                Attribute<Double> weightHoldings = Attribute.cast(holdings, Double.class);
                created = new WeightBasedPortfolio(name, description, date, tags, weightHoldings);

            }
            else if (portfolioType.equals(CurrencyBasedPortfolio.class.getSimpleName()))
            {
                Attribute<CurrencyValue> currencyHoldings = Attribute.cast(holdings, CurrencyValue.class);
                created = new CurrencyBasedPortfolio(name, description, date, tags, currencyHoldings);
            }
            else
            {
                // Any type string that matches none of the three class names stops the
                // transformation with this exception.
                throw new TransformationException(String.format(INVALID_PORTFOLIO_TYPE_TPL, portfolioType, portfolioType));
            }
            // The specific reference value is set after construction because none of the portfolio
            // constructors take it.
            CurrencyValueTransformations.ROv1ToCurrencyValue roToCurrencyValueTransformation = new CurrencyValueTransformations.ROv1ToCurrencyValue(currencyResolver);
            CurrencyValue specificRefValue = roToCurrencyValueTransformation.transform(input.getSpecificReferenceValue());
            created.setSpecificReferenceValue(specificRefValue);
            // A null or empty reference value type is skipped, leaving whatever the portfolio
            // holds by default. A non-empty name must be resolved by ReferenceValueType.fromName,
            // or the transformation fails.
            if (!StringUtils.isEmpty(input.getReferenceValueType()))
            {
                if (ReferenceValueType.fromName(input.getReferenceValueType()) == null)
                {
                    throw new TransformationException(String.format(INVALID_REFERENCE_VALUE_TYPE, input.getReferenceValueType()));
                }
                created.setReferenceValueType(ReferenceValueType.fromName(input.getReferenceValueType()));
            }
            return created;
        }

        /**
         * Validating portfolio object.
         * 
         * @param input The PortfolioRO object
         * @throws TransformationException Throws when a specific field is null.
         */
        private void validatePortfolio(PortfolioRO input)
        {
            // The checks run in order and only the first null field is reported. Description, tags
            // and the reference values are not checked.
            if (input.getName() == null)
            {
                throw new TransformationException(PORTFOLIO_NAME_NOT_NULL);
            }
            if (input.getPortfolioType() == null)
            {
                throw new TransformationException(PORTFOLIO_TYPE_NOT_NULL);
            }
            if (input.getHoldings() == null)
            {
                throw new TransformationException(HOLDINGS_NOT_NULL);
            }
            if (input.getDate() == null)
            {
                throw new TransformationException(DATE_NOT_NULL);
            }
        }

    }
}
