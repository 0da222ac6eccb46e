package com.teltavo.datalayer.transform.utility;

/**
 * Contract for a data transformation implementation.
 * 
 * @param <I>
 *            - input data type
 * @param <O>
 *            - output data type
 */
public interface Transformer<I, O> {
    /**
     * Maps one input value to one output value, as used per element by CollectionTransformations.
     */
    O transform(I input);
}
