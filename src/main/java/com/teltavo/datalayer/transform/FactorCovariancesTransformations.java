package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.FactorCovariancesRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.datalayer.utils.TransformerUtils;
import com.teltavo.model.riskmodel.FactorCovariances;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.apache.commons.math3.linear.RealMatrix;

/**
 * Basic transformation for a {@link FactorCovariances} instance into a {@link FactorCovariancesRO} instance and
 * vice versa.
 *
 *
 */
public final class FactorCovariancesTransformations {

    //no instances
    private FactorCovariancesTransformations() {
    }

    /**
     * Shared stateless instances for both directions.
     */
    public static final Transformer<FactorCovariances, FactorCovariancesRO> FactorCovariancesToROv1 = new FactorCovariancesToROv1Transformer();
    public static final Transformer<FactorCovariancesRO, FactorCovariances> ROv1ToFactorCovariances = new ROv1ToFactorCovariancesTransformer();

    /**
     * This class takes a {@link FactorCovariances} instance and transforms it into a {@link FactorCovariancesRO} instance,
     * copying the factor names and the covariance matrix.
     */
    private static class FactorCovariancesToROv1Transformer implements Transformer<FactorCovariances, FactorCovariancesRO> {

        @Override
        public FactorCovariancesRO transform(FactorCovariances input) {
            if (input==null) {
                return null;
            }
            FactorCovariancesRO output = new FactorCovariancesRO();

            // Copies the names into a list in the iteration order of the source set; that order
            // has to line up with the matrix rows and columns.
            List<String> list = Lists.newArrayList(input.getFactorNames());
            output.setFactorNames(list);

            RealMatrix realMatrix = input.getCovarianceMatrix();
            // Matrix conversion is delegated so both directions use the same row layout.
            List<List<Double>> covarianceMatrix = TransformerUtils.buildCovarianceMatrixFromRealMatrix(realMatrix);
            output.setCovarianceMatrix(covarianceMatrix);

            return output;
        }
    }

    /**
     * This class takes a {@link FactorCovariancesRO} instance and transforms it into a {@link FactorCovariances} instance,
     * keeping the order of the factor names.
     */
    private static class ROv1ToFactorCovariancesTransformer implements Transformer<FactorCovariancesRO, FactorCovariances> {

        @Override
        public FactorCovariances transform(FactorCovariancesRO input) {
            if (input == null) {
                return null;
            }
            // The list of rows is turned back into a matrix; its shape comes from the RO as given.
            RealMatrix covarianceMatrix = TransformerUtils.buildRealMatrix(input.getCovarianceMatrix());
            // A linked set keeps the listed order, which ties each name to its matrix index; a
            // repeated name is dropped and would shift that mapping.
            Set<String> factorNames = Sets.newLinkedHashSet(input.getFactorNames());

            return new FactorCovariances(factorNames, covarianceMatrix);
        }

    }
}
