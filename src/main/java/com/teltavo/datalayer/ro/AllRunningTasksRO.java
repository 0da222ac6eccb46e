/*
 * Holds two RunningTaskROSet values in separate fields as a single resource object, serialized
 * with null fields left out.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.datalayer.ro.collection.RunningTaskROSet;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Class AllRunningTasksRO, representation of all web/non-web service 
 * tasks that are running.  
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class AllRunningTasksRO extends TeltavoResourceObject {

    private RunningTaskROSet webServiceTasks;

    private RunningTaskROSet nonWebServiceTasks;

    /**
     * Both sets start empty, so the getters return non-null until a setter stores null. With
     * NON_NULL inclusion an empty set is still written to JSON, while a null one is left out.
     */
    public AllRunningTasksRO() {
        this.webServiceTasks = new RunningTaskROSet();
        this.nonWebServiceTasks = new RunningTaskROSet();
    }

    public RunningTaskROSet getWebServiceTasks() {
        return webServiceTasks;
    }

    public void setWebServiceTasks(RunningTaskROSet webServiceTasks) {
        this.webServiceTasks = webServiceTasks;
    }

    public RunningTaskROSet getNonWebServiceTasks() {
        return nonWebServiceTasks;
    }

    public void setNonWebServiceTasks(RunningTaskROSet nonWebServiceTasks) {
        this.nonWebServiceTasks = nonWebServiceTasks;
    }

}
