package com.teltavo.datalayer.transform.utility;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.LocalDate;

/**
 * A serializer for Joda LocalDate fields, that prints the date as a string in ISO format (yyyy-mm-dd).
 */
public class LocalDateSerializer extends JsonSerializer<LocalDate> {

    @Override
    public void serialize(LocalDate date, JsonGenerator generator, SerializerProvider serializerProvider)
            throws IOException {
        // A null date throws NullPointerException here, unlike DateTimeSerializer, which writes
        // null.
        String rep = date.toString();
        generator.writeString(rep);
    }
}
