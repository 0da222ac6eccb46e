package com.teltavo.idatacontroller;

import com.teltavo.model.Tag;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.attribute.Attribute;

import java.util.Set;

import org.joda.time.LocalDate;

/**
 * The data source that a caller of this library hands in.
 */
public interface IDataController {

    /**
     * The named attribute on the date, holding a value for each of the given assets.
     */
    Attribute<?> getAttribute(String attributeName, LocalDate date, Set<Asset> assets);

    /**
     * The tag of that name, or null when there is no such tag.
     */
    Tag getTag(String name);
}
