package com.teltavo.datalayer.transform.utility;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * A deserializer for any List<LocalDate> field, that reads a list of strings in ISO format (yyyy-mm-dd) into dates.
 */
public class LocalDateListDeserializer extends JsonDeserializer<List<LocalDate>> {

    @Override
    public List<LocalDate> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    	List<LocalDate> dates = Lists.newLinkedList();
    	
    	// Reads string tokens until the first non-string token, normally the closing bracket of
    	// the array; any other token also ends the list early.
    	String textValue = jp.nextTextValue();
    	while(textValue != null) {
    		dates.add(LocalDate.parse(textValue));
    		textValue = jp.nextTextValue();
    	}
        
        return dates;
    }
}
