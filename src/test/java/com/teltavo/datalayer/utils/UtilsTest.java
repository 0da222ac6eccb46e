/*
 * Checks three helpers. The first converts web parameter maps to model multimaps and back,
 * renaming some keys. The second percent-encodes and decodes URL parts. The third maps a UnitType
 * to the value class used for its data.
 */
package com.teltavo.datalayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.UnitType;
import com.teltavo.model.currency.CurrencyValue;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void webKeysAndModelKeysConvertBothWays() {
        Map<String, Object> web = new LinkedHashMap<String, Object>();
        // riskModelName becomes riskmodel-ref and benchmarkName becomes benchmark-ref. A list
        // gives several values under one key. An unknown key such as custom keeps its name, and
        // its value is turned into a string, so 5 becomes "5".
        web.put("riskModelName", "US2");
        web.put("benchmarkName", Arrays.asList("SPX", "NDX"));
        web.put("custom", 5);
        Multimap<String, String> model = MultimapUtils.convertToMultimap(web);
        assertEquals(Arrays.asList("US2"), model.get("riskmodel-ref"));
        assertEquals(Arrays.asList("SPX", "NDX"), model.get("benchmark-ref"));
        assertEquals(Arrays.asList("5"), model.get("custom"));

        Multimap<String, String> back = ArrayListMultimap.create();
        back.put("riskmodel-ref", "US2");
        back.putAll("benchmark-ref", Arrays.asList("SPX", "NDX"));
        Map<String, Object> expected = new LinkedHashMap<String, Object>();
        expected.put("riskModelName", "US2");
        expected.put("benchmarkName", Arrays.asList("SPX", "NDX"));
        // On the way back, a single value becomes a plain string and several values become a list.
        // Map equals ignores entry order.
        assertEquals(expected, MultimapUtils.convertToMap(back));
    }

    @Test
    public void urlPartsAreEncodedAndDecoded() {
        // Slash, plus, hash, question mark and percent are all encoded.
        assertEquals("a%2Fb%2B%23%3F%25", UrlEncoderSanitizer.encodeUrlURLPart("a/b+#?%"));
        // The % in an existing escape is itself encoded, so %2F becomes %252F, and decoding
        // restores the literal "%2F".
        assertEquals("x%26y%23%252F", UrlEncoderSanitizer.encodeRequestParameterValue("x&y#%2F"));
        assertEquals("a/b+#?%", UrlEncoderSanitizer.decodeString("a%2Fb%2B%23%3F%25"));
        assertEquals("x&y#%2F", UrlEncoderSanitizer.decodeString("x%26y%23%252F"));
    }

    @Test
    public void unitTypesMapToValueClasses() {
        assertEquals(Double.class, TransformerUtils.getValueClassFromUnitType(UnitType.NUMBER));
        assertEquals(CurrencyValue.class, TransformerUtils.getValueClassFromUnitType(UnitType.CURRENCY));
        assertEquals(String.class, TransformerUtils.getValueClassFromUnitType(UnitType.TEXT));
        try {
            // A null unit type raises TransformationException instead of returning null.
            TransformerUtils.getValueClassFromUnitType(null);
            fail();
        } catch (TransformationException expected) {
        }
    }
}
