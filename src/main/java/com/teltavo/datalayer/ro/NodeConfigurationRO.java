/*
 * Carries one node's settings and status between JSON and Java, and fills in default process and
 * thread counts when the input leaves them out. Jackson builds instances through the annotated
 * constructor, whose JSON keys differ from some field names. The annotated getters write those
 * same keys back, so a round trip keeps the wire names. Both shorter constructors delegate to the
 * main one, so defaulting happens in a single place. After construction only the name can change.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.model.Constants;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NodeConfigurationRO extends TeltavoResourceObject implements Named {
    /**
     * Left non-final because setName, required by Named, can rename the node after construction;
     * every other field is fixed once built.
     */
    private String name;
    private final String status;
    private final String host;
    private final String port;
    /**
     * Per-key integer settings kept as the same map reference the caller passed, possibly null; no
     * default is applied to it.
     */
    private final Map<String, Integer> configuration;
    private final Integer numberOfRMMProcesses;
    private final Integer numberOfPAProcesses;
    private final Integer numberOfImportThreads;
    private final String excelVersion;

    /**
     * Jackson binds JSON keys to these parameters, so numberOfAnalyticsThreads fills
     * numberOfPAProcesses, numberOfTeltavoDataImportThreads fills numberOfImportThreads and
     * excelFormat fills excelVersion; keys not listed here are ignored because of the class
     * annotation.
     */
    @JsonCreator
    public NodeConfigurationRO(@JsonProperty("name") final String name, @JsonProperty("status") final String status,
                               @JsonProperty("host") final String host, @JsonProperty("port") final String port,
                               @JsonProperty("numberOfRMMProcesses") final Integer numberOfRMMProcesses,
                               @JsonProperty("numberOfAnalyticsThreads") final Integer numberOfPAProcesses,
                               @JsonProperty("numberOfTeltavoDataImportThreads") final Integer numberOfImportThreads,
                               @JsonProperty("excelFormat") final String excelVersion,
                               @JsonProperty("configuration") final Map<String, Integer> configuration) {
        this.name = name;
        this.status = status;
        this.host = host;
        this.port = port;
        // A missing count falls back to the shared default in Constants, so JSON without
        // numberOfRMMProcesses still yields a non-null value. An explicit 0 is kept, because only
        // null triggers the default.
        this.numberOfRMMProcesses = (numberOfRMMProcesses != null) ? numberOfRMMProcesses : Constants.DEFAULT_NUMBER_OF_RMM_PROCESSES;
        this.numberOfPAProcesses = (numberOfPAProcesses != null) ? numberOfPAProcesses : Constants.DEFAULT_NUMBER_OF_ANALYTICS_THREADS;
        this.numberOfImportThreads = (numberOfImportThreads != null) ? numberOfImportThreads : Constants.DEFAULT_NUMBER_OF_TELTAVO_DATA_IMPORT_THREADS;
        // The same rule applies to the spreadsheet format: null becomes xlsx, while an empty
        // string is kept as given.
        this.excelVersion = (excelVersion != null) ? excelVersion : "xlsx";
        this.configuration = configuration;
    }

    /**
     * Builds a node from identity and status only. Passing nulls through the main constructor
     * gives every count and the format their defaults and leaves configuration null.
     */
    public NodeConfigurationRO(final String name, final String statusMsg, final String host, final String port) {
        this(name, statusMsg, host, port, null, null, null, null, null);
    }

    /**
     * Takes new identity and status but reuses the input's counts, format and configuration map.
     * Those values were already defaulted when the input was built, so the copy gets the same
     * numbers. The input must be non-null because its fields are read directly.
     */
    public NodeConfigurationRO(final String name, final String status, final String host, final String port,
                               final NodeConfigurationRO inputConfiguration) {
        this(name, status, host, port, inputConfiguration.numberOfRMMProcesses, inputConfiguration.numberOfPAProcesses, inputConfiguration.numberOfImportThreads,
            inputConfiguration.excelVersion, inputConfiguration.configuration);
    }

    @Override
    public String getName() {
        return name;
    }

    public Map<String, Integer> getConfiguration() {
        return configuration;
    }

    @JsonProperty("numberOfRMMProcesses")
    public Integer getNumberOfRMMProcesses() {
        return numberOfRMMProcesses;
    }

    public String getStatus() {
        return status;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    /**
     * These getter annotations repeat the creator's key names, so serialization writes
     * numberOfAnalyticsThreads, numberOfTeltavoDataImportThreads and excelFormat rather than names
     * derived from the getter names.
     */
    @JsonProperty("numberOfAnalyticsThreads")
    public Integer getNumberOfPAProcesses() {
        return this.numberOfPAProcesses;
    }

    @JsonProperty("numberOfTeltavoDataImportThreads")
    public Integer getNumberOfImportThreads() {
        return this.numberOfImportThreads;
    }

    @JsonProperty("excelFormat")
    public String getExcelVersion() {
        return this.excelVersion;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Hashes only three of the fields that equals compares. Equal objects still hash alike,
     * because all three are among the compared fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.numberOfRMMProcesses, this.configuration);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class test and can reject the object first. If it
        // passes, every field must match, including status, host and port.
        if (!super.equals(obj)) {
            return false;
        }
        if (!Objects.equals(getClass(), obj.getClass())) {
            return false;
        }
        final NodeConfigurationRO other = (NodeConfigurationRO) obj;
        return new EqualsBuilder()
                .append(this.name, other.name)
                .append(this.status, other.status)
                .append(this.host, other.host)
                .append(this.port, other.port)
                .append(this.numberOfRMMProcesses, other.numberOfRMMProcesses)
                .append(this.numberOfPAProcesses, other.numberOfPAProcesses)
                .append(this.numberOfImportThreads, other.numberOfImportThreads)
                .append(this.excelVersion, other.excelVersion)
                .append(this.configuration, other.configuration)
                .isEquals();
    }

    @Override
    public String toString() {
        // Builds JSON-like text with the shared JSON_STYLE instance. Port is not included, so two
        // nodes that differ only by port print the same.
        final StringBuffer buffer = new StringBuffer();
        final ToStringStyle style = ToStringStyle.JSON_STYLE;
        style.appendStart(buffer, this);
        style.append(buffer, "name", name, null);
        style.append(buffer, "status", status, null);
        style.append(buffer, "host", host, null);
        style.append(buffer, "configuration", configuration, null);
        style.append(buffer, "numberOfRMMProcesses", numberOfRMMProcesses, null);
        style.append(buffer, "numberOfAnalyticsThreads", numberOfPAProcesses, null);
        style.append(buffer, "numberOfTeltavoDataImportThreads", numberOfImportThreads, null);
        style.append(buffer, "excelFormat", excelVersion, null);
        style.appendEnd(buffer, this);

        return buffer.toString();
    }
}
