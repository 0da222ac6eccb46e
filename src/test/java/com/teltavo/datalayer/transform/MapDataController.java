/*
 * An in-memory IDataController for tests. put fills a map from attribute name to asset symbol to
 * text value. getAttribute reads that map back as a TEXT attribute for the given assets and logs
 * every requested date in datesAsked, so a test can check which dates were fetched.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.idatacontroller.IDataController;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * A data controller for tests: text attributes held by name and symbol; it records the dates asked for.
 */
class MapDataController implements IDataController {

    final Map<String, Map<String, String>> values = new HashMap<>();
    /**
     * Holds dates in call order, duplicates included.
     */
    final List<LocalDate> datesAsked = new ArrayList<>();

    /**
     * Returns this so calls can be chained; a repeated name and symbol pair overwrites the earlier
     * value.
     */
    MapDataController put(String attributeName, String symbol, String value) {
        values.computeIfAbsent(attributeName, name -> new HashMap<>()).put(symbol, value);
        return this;
    }

    @Override
    public Attribute<?> getAttribute(String attributeName, LocalDate date, Set<Asset> assets) {
        // The date is logged before the lookup, so a call that then throws is still recorded.
        datesAsked.add(date);
        Set<Map.Entry<Asset, String>> entries = new LinkedHashSet<>();
        for (Asset asset : assets) {
            // values.get(attributeName) is null for a name never put, so this line then throws
            // NullPointerException; an unknown symbol instead yields an entry whose value is null.
            entries.add(new AbstractMap.SimpleEntry<>(asset, values.get(attributeName).get(asset.getSymbol())));
        }
        return Attribute.getInstance(attributeName, null, date, UnitType.TEXT, entries, null, String.class);
    }

    @Override
    public Tag getTag(String name) {
        return null;
    }
}
