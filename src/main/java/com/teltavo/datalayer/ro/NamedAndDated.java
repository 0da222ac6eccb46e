/*
 * Adds a LocalDate to Named, with Jackson annotations naming the project's LocalDate serializer
 * and deserializer for the date accessors.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.joda.time.LocalDate;

public interface NamedAndDated extends Named
{
    @JsonSerialize(using=LocalDateSerializer.class)
    public LocalDate getDate();
    @JsonDeserialize(using=LocalDateDeserializer.class)
    public void setDate(LocalDate date);
}
