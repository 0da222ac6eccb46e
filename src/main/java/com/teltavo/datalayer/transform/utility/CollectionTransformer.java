package com.teltavo.datalayer.transform.utility;

import java.util.Set;

/**
 * Transformations for collections of data.
 * 
 * @param <I>
 *            - Input data type
 * @param <O>
 *            - Output data type
 */
public interface CollectionTransformer<I, O> {
    /**
     * Turns a whole set into a single aggregate value.
     */
    O transform(Set<I> input);
}
