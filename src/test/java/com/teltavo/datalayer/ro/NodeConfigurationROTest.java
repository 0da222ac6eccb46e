/*
 * Checks the node configuration defaults used when JSON or the four-string constructor leaves
 * counts unset, and the case-insensitive lookup in NodeConfigurationROSet.
 */
package com.teltavo.datalayer.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.teltavo.datalayer.ro.collection.NodeConfigurationROSet;
import com.teltavo.model.Constants;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;

import org.junit.Test;

public class NodeConfigurationROTest {

    @Test
    public void missingCountsAndFormatTakeTheDefaults() throws Exception {
        // The unknown "extra" field is accepted, and the value of numberOfAnalyticsThreads
        // surfaces through getNumberOfPAProcesses, so 8 comes back there.
        NodeConfigurationRO node = new ObjectMapper().readValue("{\"name\":\"node-A\",\"numberOfAnalyticsThreads\":8,\"extra\":1}", NodeConfigurationRO.class);
        assertEquals(Integer.valueOf(Constants.DEFAULT_NUMBER_OF_RMM_PROCESSES), node.getNumberOfRMMProcesses());
        assertEquals(Integer.valueOf(8), node.getNumberOfPAProcesses());
        assertEquals(Integer.valueOf(Constants.DEFAULT_NUMBER_OF_TELTAVO_DATA_IMPORT_THREADS), node.getNumberOfImportThreads());
        // The Excel version falls back to "xlsx" when the JSON leaves it out.
        assertEquals("xlsx", node.getExcelVersion());
        // When built without JSON, the PA-process count falls back to the analytics-thread
        // default.
        assertEquals(Integer.valueOf(Constants.DEFAULT_NUMBER_OF_ANALYTICS_THREADS),
                new NodeConfigurationRO("node-B", "UP", "host", "8080").getNumberOfPAProcesses());
    }

    @Test
    public void nodesAreFoundByNameIgnoringCase() {
        NodeConfigurationRO a = new NodeConfigurationRO("node-A", "UP", "host-a", "8080");
        NodeConfigurationROSet nodes = new NodeConfigurationROSet(Arrays.asList(a, new NodeConfigurationRO("node-B", "UP", "host-b", "8080")));
        // The mixed-case "NODE-a" finds the stored instance itself, and an unknown name gives null
        // rather than failing.
        assertSame(a, nodes.findByNodeName("NODE-a"));
        assertNull(nodes.findByNodeName("node-C"));
    }
}
