/*
 * Holds the settings for a data access object as either a single file URL or a map of properties,
 * plus an optional DAO type, for JSON transfer. The setters keep url and properties mutually
 * exclusive: setting one clears the other, so whichever setter runs last wins. The constructors
 * that receive both values always throw IllegalArgumentException. equals, hashCode and toString
 * all read the same three fields through the getters.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FlatFileDaoRO extends TeltavoResourceObject {

    /**
     * The URL for the flat file (if a file is used).
     */
    @JsonInclude(Include.NON_NULL)
    private String url;

    /**
     * An optional DAO type.
     */
    @JsonInclude(Include.NON_NULL)
    private String daoType;

    /**
     * An optional set of DAO properties.
     */
    @JsonInclude(Include.NON_EMPTY)
    private Map<String,String> properties;
    
    public FlatFileDaoRO() {
        // Going through the setters means each one clears its counterpart; all three fields end up
        // null either way.
        setUrl( null );
        setProperties( null );
        setDaoType( null );
    }

    public FlatFileDaoRO( String url ) {
        this();
        setUrl( url );        
    }
    
    public FlatFileDaoRO( String url, String daoType ) {
        this( url );
        setDaoType( daoType );
    }
    
    public FlatFileDaoRO( Map<String,String> properties ) {
        this();
        setProperties( properties );
    }

    public FlatFileDaoRO( Map<String,String> properties, String daoType ) {
        this( properties );
        setDaoType( daoType );
    }

    public FlatFileDaoRO( String url, Map<String,String> properties ) {
        // Both values are rejected outright instead of one being picked, since the setters could
        // never hold a URL and a map at the same time.
        throw new IllegalArgumentException("FlatFileDaoRO cannot have both a file URL and a set of DAO properties.");
    }

    public FlatFileDaoRO( String url, Map<String,String> properties, String daoType ) {
        throw new IllegalArgumentException("FlatFileDaoRO cannot have both a file URL and a set of DAO properties.");
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // Clearing properties first keeps the either-or rule: after setUrl("a.csv") on an object
        // that holds a map, getProperties() returns null.
        this.properties = null;
        this.url = url;
    }

    public Map<String,String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String,String> properties) {
        // Mirror of setUrl: passing a map, even a null one, drops any URL already set.
        this.url = null;
        this.properties = properties;
    }

    public String getDaoType() {
        return daoType;
    }

    public void setDaoType(String daoType) {
        this.daoType = daoType;
    }

    @Override
    public String toString() {
        
        StringBuilder sb = new StringBuilder();
        sb.append("FlatFileDaoRO [");
        // Blank or null url and daoType are left out, so url "a.csv" with no type and no map gives
        // "FlatFileDaoRO [url=a.csv|]".
        if( StringUtils.isNotBlank( getUrl() ) ) {
            sb.append( "url=" + getUrl() ).append("|");
        }
        if( StringUtils.isNotBlank( getDaoType() ) ) {
            sb.append( "daoType=" + getDaoType() ).append("|");
        }
        if( getProperties() != null && !getProperties().isEmpty() ) {
            sb.append( "properties=" + getProperties() );
        }
        sb.append("]");
        
        return sb.toString();
    }
    
    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, and null falls through to false. Properties compare
        // with Map.equals, so entry order does not matter.
        if( o instanceof FlatFileDaoRO ) {
            FlatFileDaoRO other = (FlatFileDaoRO) o;
            return new EqualsBuilder()
                    .append( getUrl(), other.getUrl() )
                    .append( getDaoType(), other.getDaoType() )
                    .append( getProperties(), other.getProperties() )
                    .isEquals();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seeds to be odd and non-zero. Hashing the same three
        // fields as equals keeps the two consistent.
        return new HashCodeBuilder(17, 37)
                .append( getUrl() )
                .append( getDaoType() )
                .append( getProperties() )
                .toHashCode();
    }

}
