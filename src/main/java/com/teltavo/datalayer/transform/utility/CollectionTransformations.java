/*
 * Applies a Transformer to each element of a list, set or sorted set and returns a new collection
 * of the same kind, leaving the input unchanged. A null input returns null rather than an empty
 * collection.
 */
package com.teltavo.datalayer.transform.utility;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class CollectionTransformations {

    private CollectionTransformations() {
    }

    public static <T1, T2, T3 extends T1> List<T2> transform(List<T3> input, Transformer<T1, T2> transformer) {
        if (input == null) {
            return null;
        }
        // Output keeps the input order, and its size always equals the input size.
        List<T2> output = new ArrayList<T2>(input.size());
        for (T1 t1 : input) {
            output.add(transformer.transform(t1));
        }
        return output;
    }

    public static <T1, T2, T3 extends T1> Set<T2> transform(Set<T3> input, Transformer<T1, T2> transformer) {
        if (input == null) {
            return null;
        }
        // The result can be smaller than the input when distinct inputs transform to equal
        // outputs.
        Set<T2> output = new HashSet<T2>(input.size());
        for (T1 t1 : input) {
            output.add(transformer.transform(t1));
        }
        return output;
    }

    public static <T1, T2, T3 extends T1> SortedSet<T2> transform(SortedSet<T3> input, Transformer<T1, T2> transformer) {
        if (input == null) {
            return null;
        }
        // The TreeSet sorts by the outputs' natural ordering and ignores the input's comparator,
        // so T2 must be Comparable or add fails.
        SortedSet<T2> output = new TreeSet<T2>();
        for (T1 t1 : input) {
            output.add(transformer.transform(t1));
        }
        return output;
    }
}
