/*
 * Converts bucketized classification inputs to and from BucketizedClassificationInputRO. The
 * outbound lambda copies fields as they are, reducing tags to names, the rule to its name and the
 * base currency to its ID. The inbound transformer needs a data controller to look up tags and a
 * currency resolver for the base currency. It then picks one of three factory methods by
 * bucketizer rule, each reading a different subset of the RO's bucket fields.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.BucketizedClassificationInputRO;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.idatacontroller.IDataController;
import com.teltavo.model.Tag;
import com.teltavo.model.classification.BucketizedClassificationInput;
import com.teltavo.model.classification.BucketizerRule;
import com.teltavo.model.currency.Currency;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Set;

public final class BucketizedClassificationInputTransformations {

    private BucketizedClassificationInputTransformations() {
        // hide utility class constructor
    }

    /**
     * Transforms the supplied model into the representation object
     */
    public static final Transformer<BucketizedClassificationInput, BucketizedClassificationInputRO> BucketizedClassificationInputtoROv1 = input -> {
        if (input == null) {
            return null;
        }

        // A null tag set yields an empty name set rather than a failure.
        Set<String> tags = Sets.newHashSet();
        Set<Tag> tagSet = input.getTags();
        if (tagSet != null) {
            for (Tag tag : input.getTags()) {
                tags.add(tag.getName());
            }
        }

        // The base currency stays null when the model has none, so the RO carries a null ID.
        String baseCurrency = null;
        if (input.getBaseCurrency() != null) {
            baseCurrency = input.getBaseCurrency().getID();
        }

        // All bucket fields are copied whatever the rule, so fields the model's rule does not use
        // travel exactly as the model holds them.
        return new BucketizedClassificationInputRO(
            input.getName(),
            input.getDescription(),
            input.getSourceAttributeName(),
            input.getRule().getName(),
            input.getBucketNames(),
            input.getCutOffValues(),
            baseCurrency,
            input.getExchangeRateAttributeName(),
            input.getBucketNamesPrefix(),
            tags);
    };

    /**
     * Transforms a {@link BucketizedClassificationInputRO} into a {@link BucketizedClassificationInput}
     */
    public static class BucketizedClassificationInputROToBucketizedClassificationInput implements Transformer<BucketizedClassificationInputRO, BucketizedClassificationInput> {

        /**
         * Used during each transform to look up stored tags by name.
         */
        private final IDataController dataController;
        /**
         * Turns the RO's base currency ID into a Currency before the model is built.
         */
        private final CurrencyResolver currencyResolver;

        /**
         * Constructor which takes in a {@link IDataController} instance that's used
         * to transform from a {@link BucketizedClassificationInputRO} to
         * {@link BucketizedClassificationInput} properly
         *
         * @param dc
         *            the {@link IDataController} instance to use
         *
         * @throws NullPointerException
         *             if {@code dc} or  {@code currencyResolver} are {@code null}
         */
        public BucketizedClassificationInputROToBucketizedClassificationInput(IDataController dc,
                CurrencyResolver currencyResolver) {
            // Fails at construction with NullPointerException, so a transform never runs without
            // its two collaborators.
            Preconditions.checkNotNull(dc, "The Data Controller cannot be null.");
            Preconditions.checkNotNull(currencyResolver, "The Currency Resolver cannot be null.");

            this.dataController = dc;
            this.currencyResolver = currencyResolver;
        }

        @Override
        public BucketizedClassificationInput transform(BucketizedClassificationInputRO ro) {
            if (ro == null) {
                return null;
            }

            BucketizedClassificationInput input = null;
            BucketizerRule rule = BucketizerRule.fromName(ro.getBucketizerRule());
            Set<Tag> tags = Sets.newHashSet();
            // Each tag name is looked up first and a stored tag is reused. An unknown name gets a
            // new Tag built with the name as both constructor arguments.
            for (String tag : ro.getTags()) {
                Tag tagFromDb = dataController.getTag(tag);
                if (tagFromDb != null) {
                    tags.add(tagFromDb);
                } else {
                    Tag newTag = new Tag(tag, tag);
                    tags.add(newTag);
                }
            }

            // Resolved for every rule, before the rule itself is checked.
            Currency baseCurrency = currencyResolver.resolveCurrency(ro.getBaseCurrency());

            // The rule decides which fields matter. EQUAL uses bucket names, CUTOFF uses cut-off
            // values plus bucket names, and UNIQUE uses only the bucket-name prefix; the RO's
            // other bucket fields are ignored for that rule.
            if (BucketizerRule.EQUAL.equals(rule)) {
                input = BucketizedClassificationInput.getBucketizedClassificationInputEqualBuckets(ro.getName(), ro.getDescription(), ro.getSourceAttributeName(),
                    ro.getBucketNames(), baseCurrency, ro.getExchangeRateAttributeName(), tags);
            } else if (BucketizerRule.CUTOFF.equals(rule)) {
                input = BucketizedClassificationInput.getBucketizedClassificationInputCutOffBuckets(ro.getName(), ro.getDescription(), ro.getSourceAttributeName(),
                    ro.getCutOffValues(), ro.getBucketNames(), baseCurrency, ro.getExchangeRateAttributeName(), tags);
            } else if (BucketizerRule.UNIQUE.equals(rule)) {
                input = BucketizedClassificationInput.getBucketizedClassificationInputUniqueBuckets(ro.getName(), ro.getDescription(), ro.getSourceAttributeName(),
                    ro.getBucketNamesPrefix(), baseCurrency, ro.getExchangeRateAttributeName(), tags);
            } else {
                // Any rule other than these three, as resolved from the RO's rule name, raises
                // IllegalArgumentException rather than TransformationException.
                throw new IllegalArgumentException(String.format("Passed in BucketizerRule: %s is not supported", ro.getBucketizerRule()));
            }

            return input;
        }
    }
}
