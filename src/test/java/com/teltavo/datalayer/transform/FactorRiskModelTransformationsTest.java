/*
 * Checks the factor risk model transformers along with those for model entities, factor
 * covariances and factor names. A full model is converted to a FactorRiskModelRO, taken through
 * JSON and resolved back with an AssetResolver and a CurrencyResolver. Factor order, exposures,
 * specific risks, specific covariances, base currency, model type and tags must all survive, and
 * the covariance matrix travels as its lower triangle. Copies of the model's JSON, each altered in
 * one way, must then be refused. Entities are expected to default a missing encryption type,
 * accept a lower-case model type and refuse missing or unknown ones.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.FactorCovariancesRO;
import com.teltavo.datalayer.ro.FactorNamesRO;
import com.teltavo.datalayer.ro.FactorRiskModelDataExportRO;
import com.teltavo.datalayer.ro.FactorRiskModelEntityRO;
import com.teltavo.datalayer.ro.FactorRiskModelRO;
import com.teltavo.datalayer.transform.utility.AssetResolver;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.SimpleAsset;
import com.teltavo.model.attribute.Attribute;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.encryption.EncryptionType;
import com.teltavo.model.riskmodel.FactorCovariances;
import com.teltavo.model.riskmodel.FactorRiskModel;
import com.teltavo.model.riskmodel.FactorRiskModelEntity;
import com.teltavo.model.riskmodel.ModelType;
import com.teltavo.model.riskmodel.SpecificCovariance;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.RealMatrix;
import org.joda.time.LocalDate;
import org.junit.Test;

public class FactorRiskModelTransformationsTest {

    private static final LocalDate DATE = new LocalDate(2026, 3, 31);
    private static final Asset IBM = new SimpleAsset("IBM");
    private static final Asset MSFT = new SimpleAsset("MSFT");
    private static final Asset AAPL = new SimpleAsset("AAPL");
    private static final Currency USD = new Currency("USD", "US Dollar");

    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * One transformer serves every test. Its resolvers know three assets and the dollar, the only
     * base currency that can be resolved.
     */
    private final FactorRiskModelTransformations.ROv1ToFactorRiskModelTransformer toModel = new FactorRiskModelTransformations.ROv1ToFactorRiskModelTransformer(
            new AssetResolver(ImmutableMap.of("IBM", IBM, "MSFT", MSFT, "AAPL", AAPL)), new CurrencyResolver(Collections.singleton(USD)));

    /**
     * Every attribute made here is numeric and dated DATE, uses its name as its description and
     * carries one tag.
     */
    private static Attribute<Double> attribute(String name, Tag tag, Map<Asset, Double> values) {
        return Attribute.getInstance(name, name, DATE, UnitType.NUMBER, values.entrySet(), Sets.newHashSet(tag), Double.class);
    }

    /**
     * Parses the JSON back into the runtime class of the given RO and asserts the copy equals it,
     * so each RO's equals covers what its JSON form carries.
     */
    private <T> T viaJson(T ro) throws Exception {
        @SuppressWarnings("unchecked")
        T read = (T) mapper.readValue(mapper.writeValueAsString(ro), ro.getClass());
        assertEquals(ro, read);
        return read;
    }

    @Test
    public void modelSurvivesJsonWithItsFactorOrderAndMatrix() throws Exception {
        // A hash set would list these two factors the other way round.
        List<Attribute<Double>> exposures = Arrays.asList(
                attribute("Momentum", Tag.EXPOSURE, ImmutableMap.of(IBM, 1.0, MSFT, -0.5, AAPL, 0.25)),
                attribute("Value", Tag.EXPOSURE, ImmutableMap.of(IBM, 0.5, MSFT, 1.5, AAPL, -1.0)));
        Attribute<Double> specificRisks = attribute("US2.Specific Risk", Tag.SPECIFIC_RISK, ImmutableMap.of(IBM, 0.2, MSFT, 0.3, AAPL, 0.25));
        // Symmetric 2x2 factor covariance matrix, with one row and column per factor in exposure
        // order.
        RealMatrix covariances = new Array2DRowRealMatrix(new double[][] { { 0.04, 0.01 }, { 0.01, 0.09 } });
        FactorRiskModel model = new FactorRiskModel("US2", "US equity", DATE, specificRisks, exposures, covariances, USD,
                Sets.newHashSet(new Tag("equity")), ModelType.FUNDAMENTAL);
        model.setSpecificCovariances(Sets.newHashSet(new SpecificCovariance(IBM, MSFT, 0.005)));

        FactorRiskModelRO ro = viaJson(FactorRiskModelTransformations.FactorRiskModelToROv1.transform(model));
        FactorRiskModelDataExportRO export = new FactorRiskModelDataExportRO();
        export.setFactorRiskModel(ro);
        // The export's text form is expected to show its attributes field as null.
        assertTrue(export.toString(), export.toString().contains("attributes=null"));
        // Only the lower triangle is sent, and row i holds i+1 entries. So {{0.04, 0.01}, {0.01,
        // 0.09}} becomes [[0.04], [0.01, 0.09]].
        assertEquals(Arrays.asList(Arrays.asList(0.04), Arrays.asList(0.01, 0.09)), ro.getCovarianceMatrix());
        FactorRiskModel back = toModel.transform(ro);
        // Copying into a list checks that the names come back in exposure order, not just as the
        // same set.
        assertEquals(Arrays.asList("Momentum", "Value"), new ArrayList<>(back.getFactorNames()));
        assertEquals(exposures, back.getFactorExposures());
        assertEquals(specificRisks, back.getSpecificRisks());
        // The full symmetric matrix must be rebuilt from the triangle.
        assertEquals(covariances, back.getCovarianceMatrix());
        assertEquals(model.getSpecificCovariances(), back.getSpecificCovariances());
        assertEquals(USD, back.getBaseCurrency());
        assertEquals(ModelType.FUNDAMENTAL, back.getModelType());
        assertEquals(model.getTags(), back.getTags());

        // A model read without specific covariances can be sent back.
        ro.setSpecificCovariances(null);
        // With no specific covariances on the RO, sending the model back out is expected to give
        // an empty list.
        assertEquals(Collections.emptyList(),
                FactorRiskModelTransformations.FactorRiskModelToROv1.transform(toModel.transform(ro)).getSpecificCovariances());

        // Each bad case parses its own copy of this JSON, so a fault set by one case does not
        // carry into the next.
        String json = mapper.writeValueAsString(ro);
        // The faults, in order: factor names reversed against the exposures, too few names, an
        // empty model type, an unknown model type, rows shaped as an upper triangle, and an
        // overlong currency code.
        for (Consumer<FactorRiskModelRO> bad : Arrays.<Consumer<FactorRiskModelRO>>asList(
                r -> r.setFactorNames(Sets.newLinkedHashSet(Arrays.asList("Value", "Momentum"))),
                r -> r.setFactorNames(Sets.newLinkedHashSet(Arrays.asList("Momentum"))),
                r -> r.setModelType(""),
                r -> r.setModelType("ASTROLOGICAL"),
                r -> r.setCovarianceMatrix(Arrays.asList(Arrays.asList(0.04, 0.01), Arrays.asList(0.09))),
                r -> r.setBaseCurrency("USDX"))) {
            FactorRiskModelRO r = mapper.readValue(json, FactorRiskModelRO.class);
            bad.accept(r);
            try {
                toModel.transform(r);
                fail("accepted " + r + " " + r.getFactorNames() + " " + r.getCovarianceMatrix());
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void modelEntitySurvivesJsonAndNeedsAKnownModelType() throws Exception {
        FactorRiskModelEntity entity = new FactorRiskModelEntity("US2", "US equity", Sets.newHashSet(new Tag("equity")), EncryptionType.AES,
                ModelType.STATISTICAL);
        FactorRiskModelEntityRO ro = viaJson(FactorRiskModelEntityTransformations.FactorRiskModelEntityToROv1.transform(entity));
        FactorRiskModelEntity back = FactorRiskModelEntityTransformations.ROv1ToFactorRiskModelEntity.transform(ro);
        assertEquals("US2", back.getName());
        assertEquals("US equity", back.getDescription());
        assertEquals(entity.getTags(), back.getTags());
        assertEquals(EncryptionType.AES, back.getEncryptionType());
        assertEquals(ModelType.STATISTICAL, back.getModelType());

        // A missing encryption type is expected to read as NONE, and the model type to match
        // regardless of case.
        ro.setEncryptionType(null);
        ro.setModelType("statistical");
        back = FactorRiskModelEntityTransformations.ROv1ToFactorRiskModelEntity.transform(ro);
        assertEquals(EncryptionType.NONE, back.getEncryptionType());
        assertEquals(ModelType.STATISTICAL, back.getModelType());

        // A null, an empty and an unknown model type must each be rejected.
        for (String modelType : Arrays.asList(null, "", "ASTROLOGICAL")) {
            ro.setModelType(modelType);
            try {
                FactorRiskModelEntityTransformations.ROv1ToFactorRiskModelEntity.transform(ro);
                fail("accepted " + modelType);
            } catch (TransformationException expected) {
            }
        }
    }

    @Test
    public void factorCovariancesKeepTheirOrderAndTriangularMatrix() throws Exception {
        RealMatrix matrix = new Array2DRowRealMatrix(new double[][] { { 4, 1, 2 }, { 1, 9, 3 }, { 2, 3, 16 } });
        FactorCovariances covariances = new FactorCovariances(Sets.newLinkedHashSet(Arrays.asList("Momentum", "Value", "Size")), matrix);
        FactorCovariancesRO ro = viaJson(FactorCovariancesTransformations.FactorCovariancesToROv1.transform(covariances));
        assertEquals(Arrays.asList("Momentum", "Value", "Size"), ro.getFactorNames());
        // Three factors give rows of one, two and three entries, taken from the matrix's lower
        // triangle.
        assertEquals(Arrays.asList(Arrays.asList(4.0), Arrays.asList(1.0, 9.0), Arrays.asList(2.0, 3.0, 16.0)), ro.getCovarianceMatrix());
        FactorCovariances back = FactorCovariancesTransformations.ROv1ToFactorCovariances.transform(ro);
        assertEquals(Arrays.asList("Momentum", "Value", "Size"), new ArrayList<>(back.getFactorNames()));
        assertEquals(matrix, back.getCovarianceMatrix());
    }

    @Test
    public void factorNamesSurviveJson() throws Exception {
        FactorNamesRO ro = viaJson(FactorNamesTransformations.FactorNamesToROv1.transform(Sets.newLinkedHashSet(Arrays.asList("Momentum", "Value"))));
        // The JSON array keeps the names in insertion order.
        assertTrue(mapper.writeValueAsString(ro).contains("\"factorNames\":[\"Momentum\",\"Value\"]"));
        // Reading back yields a set, so only membership is compared here.
        assertEquals(Sets.newHashSet("Momentum", "Value"), FactorNamesTransformations.ROv1ToFactorNames.transform(ro));
    }
}
