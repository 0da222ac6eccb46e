/*
 * A mutable Named bean holding one attribute as a matrix, with null fields left out of its JSON.
 * The dates list is written and read through a custom list serializer and deserializer, not
 * Jackson's default handling. The caller must keep the matrix in shape: no member checks that
 * valueMatrix has dates.size() rows of names.size() entries. For example, with names [A, B] and
 * three dates there are 3 rows of 2, and valueMatrix.get(2).get(0) is A's value on the third date.
 * equals compares all seven fields, while hashCode uses only name, unitType, names and dates.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.transform.utility.LocalDateListDeserializer;
import com.teltavo.datalayer.transform.utility.LocalDateListSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.LocalDate;

/**
 * One attribute over several dates as a matrix: row i of valueMatrix holds the values on dates[i],
 * column j the values of names[j]. Null fields are left out of the JSON output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttributeTimeSeriesRO extends TeltavoResourceObject implements Named {

    private String name;
    private String description;
    private String unitType;
    /**
     * Unlike AttributeRO, tags has no default. It is null until set, and while null it is left out
     * of the JSON.
     */
    private Set<String> tags;
    private List<String> names;
    private List<LocalDate> dates;
    private List<List<Object>> valueMatrix;

    public AttributeTimeSeriesRO() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    /**
     * The serializer on the getter handles writing and the deserializer on the setter handles
     * reading. The two must keep to the same date format, or JSON written by one RO can't be read
     * into another.
     */
    @JsonSerialize(using = LocalDateListSerializer.class)
    public List<LocalDate> getDates() {
        return dates;
    }

    @JsonDeserialize(using = LocalDateListDeserializer.class)
    public void setDates(List<LocalDate> dates) {
        this.dates = dates;
    }

    public List<List<Object>> getValueMatrix() {
        return valueMatrix;
    }

    public void setValueMatrix(List<List<Object>> valueMatrix) {
        this.valueMatrix = valueMatrix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AttributeTimeSeriesRO other = (AttributeTimeSeriesRO) obj;
        return new EqualsBuilder().append(name, other.name).append(description, other.description).append(unitType, other.unitType)
                .append(tags, other.tags).append(names, other.names).append(dates, other.dates).append(valueMatrix, other.valueMatrix)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Leaving the matrix out of the hash keeps it cheap. Series that differ only in
        // description, tags or values share a hash but are not equal.
        return new HashCodeBuilder(17, 53).append(name).append(unitType).append(names).append(dates).toHashCode();
    }

    @Override
    public String toString() {
        // The matrix, description and tags are left out, so the text stays short for large series.
        return "AttributeTimeSeriesRO [ name=" + name + ", unitType=" + unitType + ", names=" + names + ", dates=" + dates + "]";
    }
}
