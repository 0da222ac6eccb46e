/*
 * Checks that attribute-input responses read from JSON stay distinct inside an
 * AttributeInputResponseROSet and that their equality survives a JSON round trip.
 */
package com.teltavo.datalayer.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltavo.datalayer.ro.collection.AttributeInputResponseROSet;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class AttributeInputResponseROTest {

    @Test
    public void responsesWithUnsetFieldsOrRejectedSymbolsGoIntoASet() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        AttributeInputResponseRO accepted = mapper.readValue("{\"name\":\"close\",\"date\":\"2026-03-31\",\"status\":\"OK\"}",
                AttributeInputResponseRO.class);
        // Its rejectedSymbols map holds a null value, so equality and serialization must cope with
        // null entries.
        AttributeInputResponseRO partly = mapper.readValue(
                "{\"name\":\"close\",\"date\":\"2026-03-31\",\"status\":\"PARTIAL\",\"rejectedSymbols\":{\"XYZ\":null}}",
                AttributeInputResponseRO.class);
        AttributeInputResponseROSet responses = new AttributeInputResponseROSet();
        responses.add(accepted);
        responses.add(partly);
        // An instance with no fields set still counts as a third distinct element.
        responses.add(new AttributeInputResponseRO());
        assertEquals(3, responses.size());
        // A copy written and read back is found by contains, so equality covers every field,
        // rejectedSymbols included.
        assertTrue(responses.contains(mapper.readValue(mapper.writeValueAsString(partly), AttributeInputResponseRO.class)));
        assertFalse(accepted.equals(partly));
        assertFalse(new AttributeInputResponseRO().equals(accepted));
    }
}
