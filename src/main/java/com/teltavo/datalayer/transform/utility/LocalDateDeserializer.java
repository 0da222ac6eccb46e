package com.teltavo.datalayer.transform.utility;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.joda.time.LocalDate;

/**
 * A deserializer for Joda LocalDate fields, parsing the date from a string in ISO format (yyyy-mm-dd).
 */
public class LocalDateDeserializer extends JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        // Accepts ISO yyyy-mm-dd via LocalDate.parse, which throws IllegalArgumentException on a
        // bad string.
        String dateAsString = parser.getText();
        return LocalDate.parse(dateAsString);
    }
}
