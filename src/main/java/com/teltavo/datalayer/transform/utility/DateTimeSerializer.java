package com.teltavo.datalayer.transform.utility;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * A serializer for Joda DateTime fields, that prints the date as a string in ISO format.
 */
public class DateTimeSerializer extends JsonSerializer<DateTime> {

    @Override
    public void serialize(DateTime dateTime, JsonGenerator generator, SerializerProvider serializerProvider)
            throws IOException {
        // A null DateTime is written as JSON null, not as the string "null".
        String rep = dateTime != null ? dateTime.toString() : null;
        generator.writeString(rep);
    }
}
