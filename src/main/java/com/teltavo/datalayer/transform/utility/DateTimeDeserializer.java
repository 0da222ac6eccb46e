package com.teltavo.datalayer.transform.utility;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * A deserializer for Joda DateTime fields, parsing the date from its ISO string form.
 */
public class DateTimeDeserializer extends JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        // Expects a string token; DateTime.parse accepts ISO forms and throws on anything else.
        String dateAsString = parser.getText();
        return DateTime.parse(dateAsString);
    }
}
