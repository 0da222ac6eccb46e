package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.FactorRiskModelRO;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.datalayer.utils.TransformerUtils;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.riskmodel.FactorRiskModel;
import com.teltavo.model.riskmodel.ModelType;
import com.teltavo.model.riskmodel.SpecificCovariance;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.joda.time.LocalDate;

/**
 * This class defines a risk model transformation: transformation from a {@link FactorRiskModel}
 * instance into a {@link FactorRiskModelRO} instance and viceversa.
 *
 */
public final class FactorRiskModelTransformations {

    //no instances
    private FactorRiskModelTransformations() {
    }

    /**
     * Only the model-to-RO direction is a shared constant; the reverse needs resolvers and is
     * built per use.
     */
    public static final Transformer<FactorRiskModel, FactorRiskModelRO> FactorRiskModelToROv1 = new FactorRiskModelToROv1Transformer();

    /**
     * Public and constructed with resolvers because assets and currencies must be looked up while
     * transforming.
     */
    public static class ROv1ToFactorRiskModelTransformer implements Transformer<FactorRiskModelRO, FactorRiskModel> {

        // Maximum length of the base currency identifier
        private static final int BASE_CURRENCY_MAX_LENGTH = 3;

        private final AssetResolver assetResolver;
        private final CurrencyResolver currencyResolver;

        public ROv1ToFactorRiskModelTransformer (AssetResolver assetResolver,
                                                 CurrencyResolver currencyResolver) {
            // The resolvers are stored as given and used on every transform.
            this.assetResolver = assetResolver;
            this.currencyResolver = currencyResolver;
        }

        /**
         * This class takes a {@link FactorRiskModelRO} instance and transforms it into a {@link FactorRiskModel} instance.
         *
         * Algorithm - e:FactorRiskModelRO --> r:FactorRiskModel
         * <p>
         *  With e not null do all the following.
         *  The factor names and the keys of the factor exposures of e must match in size and order, and the model type must exist.
         *  Name, description and date are copied to r. The factor exposures are a Map<String,Map<String, Double>>
         *  and they are converted into {@link Attribute} instances with the outer key as the attribute name and the inner map
         *  the asset exposures.
         *  The covariance matrix is converted into a {@link RealMatrix}. The base currency must not be longer than
         *  three characters and must resolve to an existing currency.
         * </p>
         *
         * @throws TransformationException if the factor names and exposures do not match, the model type is missing or unknown,
         * or the base currency is invalid.
         *
         */
        @Override
        public FactorRiskModel transform(FactorRiskModelRO input) {
            if (input == null) {
                return null;
            }

            // check that factorNames and factorExposures have the same keys (-> same size)
            // additionally, they must have the same order
            validateOrder(input.getFactorNames(), input.getFactorExposures());

            // Runs after the order check, so a name mismatch is reported before a bad model type.
            validateModelTypeExists(input.getModelType());

            // required fields
            String name = input.getName();
            String description = input.getDescription();
            LocalDate date = input.getDate();
            // Every factor attribute carries the model date.
            List<Attribute<Double>> factorExposures = getFactorExposures(input.getFactorExposures(), date);
            RealMatrix covarianceMatrix = TransformerUtils.buildRealMatrix(input.getCovarianceMatrix());
            String currencyStr = input.getBaseCurrency();
            // Length is checked before the resolver is asked; a null currency string throws a
            // NullPointerException here, not a TransformationException.
            validateCurrency(currencyStr);
            Currency baseCurrency = currencyResolver.resolveCurrency(currencyStr);

            // A well-formed identifier that the resolver cannot find is also rejected.
            if (baseCurrency == null) {
                throw new TransformationException(String.format("Base Currency '%s' is invalid. Base currency does not exist in the database.", currencyStr));
            }
            // The specific risk attribute is built before the model because the constructor
            // requires it.
            Attribute<Double> specificRisks = createSpecificRiskAttribute(input);
            Set<Tag> tags = getTags(input);
            ModelType modelType = ModelType.fromName(input.getModelType());

            FactorRiskModel output = new FactorRiskModel(name, description, date, specificRisks, factorExposures, covarianceMatrix, baseCurrency, tags, modelType);

            // A null list gives null specific covariances, which the model keeps as an empty set.
            Set<SpecificCovariance> specificCovariances = getSpecificCovariances(input.getSpecificCovariances());
            output.setSpecificCovariances(specificCovariances);

            return output;
        }

        private void validateModelTypeExists(String modelType){
            if (StringUtils.isEmpty(modelType)) {
                throw new TransformationException("ModelType cannot be null.");
            }
            if (null==ModelType.fromName(modelType)) {
                throw new TransformationException(String.format("ModelType %s doesnt exists." ,modelType));
            }
        }

        /**
         * Compares by position, so both collections must iterate in a stable order; e.g. names
         * [A,B] with exposure keys [B,A] fail even though the key sets are equal.
         */
        private void validateOrder(Set<String> factorNames, Map<String, Map<String, Double>> factorExposures){
            int length = factorNames.size();

            List<String> keyList = Lists.newArrayList(factorExposures.keySet());
            List<String> fNamesList = Lists.newArrayList(factorNames);

            // The size check comes before the loop so keyList.get(i) cannot go out of range.
            if (length != factorExposures.size()){
                throw new TransformationException("factorNames and factorExposures have different sizes.");
            }

            for (int i = 0; i < length; i++){
                if (!fNamesList.get(i).equals(keyList.get(i))){
                    throw new TransformationException("factorNames and factorExposures do not match.");
                }
            }
        }

        private Set<SpecificCovariance> getSpecificCovariances(List<List<Object>> specificCV) {
            if (specificCV == null) return null;

            Set<SpecificCovariance> specificCovariance = new HashSet<>();
            for (List<Object> list : specificCV){
                // Each row must be [symbol, symbol, covariance] in that order with exactly these
                // types, or a ClassCastException escapes.
                String name1 = (String) list.get(0);
                String name2 = (String) list.get(1);
                Double value = (Double) list.get(2);
                Asset asset1 = assetResolver.resolveAsset(name1);
                Asset asset2 = assetResolver.resolveAsset(name2);
                SpecificCovariance scv = new SpecificCovariance(asset1, asset2, value);
                specificCovariance.add(scv);
            }

            return specificCovariance;
        }

        private Attribute<Double> createSpecificRiskAttribute(FactorRiskModelRO input){
            // The name is the model name with ".Specific Risk" appended, e.g. "US2" becomes
            // "US2.Specific Risk"; it is also used as the description.
            String name = input.getName()+".Specific Risk";
            String description = name;
            LocalDate date = input.getDate();
            Map<String,Double> symbolToValueMap = input.getSpecificRisks();

            Map<Asset, Double> transformedMap = assetResolver.getAssetMap(symbolToValueMap, Double.class);

            Set<Tag> tags = Sets.newHashSet(Tag.SPECIFIC_RISK);
            // TODO: get the value of the UnitType
            return Attribute.getInstance(name, description, date, UnitType.NUMBER, transformedMap.entrySet(), tags, Double.class);
        }

        private Set<Tag> getTags(FactorRiskModelRO input) {
            Set<String> tagString = input.getTags();
            Set<Tag> tags = Sets.newHashSet();
            // The tags set is iterated without a null check, so the RO must carry one.
            for (String tag : tagString)
                tags.add(new Tag(tag));

            return tags;
        }

        private List<Attribute<Double>> getFactorExposures(Map<String, Map<String, Double>> factorExposureMap, LocalDate date) {
            List<Attribute<Double>> list = Lists.newArrayList();

            // Attributes are added in the map's iteration order, which validateOrder has already
            // matched to the factor names.
            for (Map.Entry<String, Map<String, Double>> entry : factorExposureMap.entrySet()) {
                String factorName = entry.getKey();
                Map<String, Double> symbolToValueMap = entry.getValue();

                Map<Asset, Double> transformedMap = assetResolver.getAssetMap(symbolToValueMap, Double.class);
                Set<Tag> tags = Sets.newHashSet(Tag.EXPOSURE);

                // The factor name serves as both the attribute name and its description.
                Attribute<Double> attribute = Attribute.getInstance(factorName, factorName, date, UnitType.NUMBER, transformedMap.entrySet(), tags, Double.class);
                list.add(attribute);
            }


            return list;
        }

        private void validateCurrency(String currencyStr) {
            // the currency identifier must not exceed the maximum length
            if (currencyStr.length() > BASE_CURRENCY_MAX_LENGTH) {
                throw new TransformationException(String.format("Base Currency '%s' is invalid. Base currency identifier cannot be longer than %s chars.", currencyStr, BASE_CURRENCY_MAX_LENGTH));
            }
        }
    }

    /**
     * Transforms a {@link FactorRiskModel} object into a {@link FactorRiskModelRO} object.
     */
    private static class FactorRiskModelToROv1Transformer implements Transformer<FactorRiskModel, FactorRiskModelRO> {

        /**
         * This class takes a {@link FactorRiskModel} instance and transforms it into a {@link FactorRiskModelRO}
         * instance.
         */
        @Override
        public FactorRiskModelRO transform(FactorRiskModel input) {
            if (input == null) return null;

            // The base currency and the model type are dereferenced directly, so the model must
            // have both.
            Map<String, Map<String, Double>> factorExposures = getFactorExposures(input.getFactorExposures());

            FactorRiskModelRO output = new FactorRiskModelRO();
            output.setName(input.getName());
            output.setDescription(input.getDescription());
            output.setDate(input.getDate());
            output.setBaseCurrency(input.getBaseCurrency().getID());
            output.setFactorNames(input.getFactorNames());

            Set<Tag> tags = input.getTags();
            Set<String> tagStrs = Sets.newHashSet();
            for (Tag tag : tags) {
                tagStrs.add(tag.getName());
            }
            output.setTags(tagStrs);

            // The specific covariance set is iterated without a null check, so the model must hold
            // a set, possibly empty.
            List<List<Object>> specificCovariances = getSpecificCovariances(input.getSpecificCovariances());
            output.setSpecificCovariances(specificCovariances);

            Map<String, Double> specificRisks = createSpecificRisks(input.getSpecificRisks());
            output.setSpecificRisks(specificRisks);

            output.setFactorExposures(factorExposures);

            RealMatrix realMatrix = input.getCovarianceMatrix();
            List<List<Double>> covarianceMatrix = TransformerUtils.buildCovarianceMatrixFromRealMatrix(realMatrix);
            output.setCovarianceMatrix(covarianceMatrix);

            output.setModelType(input.getModelType().name());

            return output;
        }

        private List<List<Object>> getSpecificCovariances(Set<SpecificCovariance> specificCV) {
            List<List<Object>> specificCvForRO = Lists.newArrayList();

            // Each covariance becomes a three-element row [symbol1, symbol2, value], the same
            // layout the reverse transformer reads by index.
            for (Iterator<SpecificCovariance> it = specificCV.iterator(); it.hasNext();){
                SpecificCovariance s = it.next();
                List<Object> row = new LinkedList<>();

                // Symbols are interned, so repeated symbols across many rows share one string
                // instance.
                row.add(s.getAsset1().getSymbol().intern());
                row.add(s.getAsset2().getSymbol().intern());
                row.add(new Double(s.getCovariance()));

                specificCvForRO.add(row);
            }

            return specificCvForRO;
        }

        /**
         * This method creates a map that pairs the symbol of the asset to its specific risk, preserving the
         * iteration order of the attribute.
         *
         * Algorithm
         * create a linked hash map that preserves the insertion order
         * for each entry in the attribute, store it (asset.symbol, value) into the map
         * return the map.
         *
         * @param specificRisks the attribute holding the specific risks.
         * @return a linked hash map containing the specific risks following the attribute order
         */
        private Map<String, Double> createSpecificRisks(Attribute<Double> specificRisks) {
            // A linked map keeps the attribute's order; two assets with the same symbol would
            // leave only the later value.
            Map<String, Double> map = Maps.newLinkedHashMap();
            Set<Map.Entry<Asset, Double>> entryset = specificRisks.entrySet();
            for (Map.Entry<Asset, Double> entry : entryset){
                map.put(entry.getKey().getSymbol(), entry.getValue());
            }

            return map;
        }

        /**
         * This method creates a map from a list of attributes: each attribute is converted into a map containing
         * i) the asset symbol and ii) its exposure for the current factor, and then inserted in the map which key
         * is the factor name.
         *
         * Algorithm.
         * For each attribute do as follows.
         *      For each entry of the attribute, create a map with (assetSymbol, exposureValue)
         *      Once all (k, v), insert (factor name, map) into the returned.
         * return the newly created map
         *
         * @param factorExposures the list of {@link Attribute} holding the exposures of each factor.
         * @return a linked map pairing the name of the factor to a map asset:exposure.
         */
        private Map<String, Map<String, Double>> getFactorExposures(List<Attribute<Double>> factorExposures) {
            // Linked maps keep the factor order so validateOrder succeeds when this RO is read
            // back.
            Map<String,Map<String,Double>> map = Maps.newLinkedHashMap();
            for (Attribute<Double> attribute : factorExposures){
                Map<String,Double> exposure = Maps.newLinkedHashMap();
                for (Map.Entry<Asset, Double> entry : attribute.entrySet()){
                    exposure.put(entry.getKey().getSymbol(), entry.getValue());
                }
                // A repeated factor name replaces the earlier exposures while keeping its first
                // position.
                map.put(attribute.getName(), exposure);
            }

            return map;
        }

    }

}
