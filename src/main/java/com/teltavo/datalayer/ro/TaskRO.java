/*
 * Extends the task key with a map of named parameter values for a task. The main constructor fills
 * the inherited name, description, type and archive flag through their setters and keeps the
 * caller's map as given. Null fields are left out of the JSON, and the parameters map is also left
 * out when it is empty.
 */
package com.teltavo.datalayer.ro;

import com.teltavo.model.task.Task;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaskRO extends TaskKeyRO {

    /**
     * The field-level NON_EMPTY setting also drops an empty parameters map from the JSON, which
     * the class-level NON_NULL setting would not do.
     */
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
    private Map<String, Object> parameters;  // Parameter Name & Value

    public TaskRO() {
    }

    /**
     * The parameters map is stored as the caller's reference, so later changes to it show through
     * this task.
     */
    public TaskRO(final String name, final String description, final String type, final Boolean archiveFlag, final Map<String, Object> parameters) {
        setName(name);
        setDescription(description);
        setType(type);
        setArchiveFlag(archiveFlag);
        this.parameters = parameters;
    }

    public TaskRO(final Task task) {
    }

    public Map<String, Object> getParameters() {
        return this.parameters;
    }

    public void setParameters(final Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        // Prints the name followed by description and type in parentheses, for example load (daily
        // import,IMPORT).
        return getName() + " (" + getDescription() + "," + getType() + ")";
    }
}
