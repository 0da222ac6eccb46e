package com.teltavo.datalayer.transform.utility;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * A serializer for any List<LocalDate> field, that writes it as a list of strings in ISO format (yyyy-mm-dd).
 */
public class LocalDateListSerializer extends JsonSerializer<List<LocalDate>> {

    @Override
    public void serialize(List<LocalDate> value, JsonGenerator jgen, SerializerProvider provider)
            throws IOException {
    	// Each date is turned into its ISO string and the whole list is written as a JSON array; a
    	// null list or element throws NullPointerException.
    	List<String> parsedValues = Lists.newArrayList();
    	for (LocalDate date : value) {
    		String rep = date.toString();
    		parsedValues.add(rep);
    	}
        jgen.writeObject(parsedValues);
    }
}
