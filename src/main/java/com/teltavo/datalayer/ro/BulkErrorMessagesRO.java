package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
public class BulkErrorMessagesRO extends TeltavoResourceObject {

    /**
     * Values are typed as Object but only String messages are ever added through put and putAll.
     */
    private final Map<String, Object> values = Maps.newHashMap();

    public void put(String key, String message) {
        values.put(key, message);
    }

    public void putAll(Map<String, String> map) {
        values.putAll(map);
    }

    /**
     * Read-only view: callers see later additions, but they cannot change the map through it.
     */
    public Map<String, Object> getErrorMessages() {
        return Collections.unmodifiableMap(values);
    }

    /**
     * Checks whether any error messages have been added.
     * @return boolean --- Returns
     * 			true  : if this error contains any error Object.
     * 			false : if this error JSON object is empty.
     */
    public boolean containErrors() {
        return !values.isEmpty();
    }
}
