/*
 * Describes one objective term of a strategy by name, type and a free-form data map, ready for
 * JSON. Only the field initializer and setData write the data, and setData replaces null with an
 * empty ordered map. Equality and hash use the name, type and data through the getters.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * An objective term of a strategy, with its properties as data. The data is never null.
 */
public class ObjectiveTermRO extends TeltavoResourceObject {

    private String name;

    private String type;

    /**
     * An empty data map is left out of the JSON output and reads back empty.
     */
    @JsonInclude(Include.NON_EMPTY)
    private Map<String, Object> data = new LinkedHashMap<String, Object>();

    public ObjectiveTermRO() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        // Null becomes an empty map, so that the data always converts to a multimap.
        this.data = data == null ? new LinkedHashMap<String, Object>() : data;
    }

    @Override
    public boolean equals(Object o) {

        // There is no identity check first, so an object compared with itself goes through the
        // full field comparison, which still returns true.
        if( o == null || getClass() != o.getClass() ) {
            return false;
        }

        ObjectiveTermRO other = (ObjectiveTermRO) o;

        EqualsBuilder builder = new EqualsBuilder();
        builder.append( getName(), other.getName() );
        builder.append( getType(), other.getType() );
        // Map equality ignores order, so data added in different orders still compares equal.
        builder.append( getData(), other.getData() );

        return builder.isEquals();
    }

    @Override
    public int hashCode() {

        // The seeds 19 and 131 are odd, as HashCodeBuilder requires, and the three fields hashed
        // are the ones equals compares.
        HashCodeBuilder hashBuilder = new HashCodeBuilder(19, 131);
        hashBuilder.append( getName() );
        hashBuilder.append( getType() );
        hashBuilder.append( getData() );

        return hashBuilder.toHashCode();
    }

    @Override
    public String toString() {

        // A term named risk of type variance with empty data prints as ObjectiveTermRO [
        // name=risk, type=variance, data={}].
        StringBuilder builder = new StringBuilder();
        builder.append("ObjectiveTermRO [ " );
        builder.append( "name=" + name );
        builder.append( ", " ).append( "type=" + type );
        builder.append( ", " ).append( "data=" + data );
        builder.append( "]" );
        return builder.toString();
    }

}
