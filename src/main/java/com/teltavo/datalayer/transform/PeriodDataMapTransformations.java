package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.transform.utility.Transformer;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Turns one date's slice of a period-data RO back into the model's data map.
 */
public final class PeriodDataMapTransformations {

    /**
     * Gives a new map without the null values that PeriodDataTransformations.getData pads missing
     * keys with, so each date keeps only its own keys; other values pass through. Null gives an
     * empty map.
     */
    public static final Transformer<Map<String, Object>, Map<String, Object>> FROM_RO = new Transformer<Map<String, Object>, Map<String, Object>>() {
        @Override
        public Map<String, Object> transform(Map<String, Object> input) {
            // Builds a fresh map on each call, so the input is never changed and callers may
            // change the result.
            Map<String, Object> data = Maps.newHashMap();
            if (input != null) {
                for (Map.Entry<String, Object> entry : input.entrySet()) {
                    // Only null values are dropped. For example, {a=1, b=null} gives {a=1}.
                    if (entry.getValue() != null) {
                        data.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return data;
        }
    };

    /**
     * Not to be instantiated; FROM_RO is used as a constant.
     */
    private PeriodDataMapTransformations() {
    }
}
