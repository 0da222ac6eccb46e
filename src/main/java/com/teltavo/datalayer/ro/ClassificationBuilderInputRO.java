package com.teltavo.datalayer.ro;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Represents the input used when creating a classification builder
 *
 */
public class ClassificationBuilderInputRO extends TeltavoResourceObject
        implements Named {

    private String name;
    private String description;
    private Map<String, String> nodeDescription;
    /**
     * Per the constructor docs, this maps each level node to its sub-nodes, each with a Double
     * value.
     */
    private Map<String, Map<String, Double>> hierarchy;
    private Map<String, String> nodeAttributeNames;
    /**
     * Order is significant: the levels list is compared by position in equals.
     */
    private List<String> levels;
    private Set<String> tags;

    /**
     * Constructor
     */
    public ClassificationBuilderInputRO() {
    }

    /**
     * Constructor
     *
     * @param name
     *            Name of the classification to create
     * @param description
     *            Description of the classification
     * @param nodeDescription
     *            Map of node names to their descriptions
     * @param hierarchy
     *            The hierachy of the classification consists of level nodes and
     *            sub-nodes
     * @param nodeAttributeNames
     *            Map of node names to their node attributes
     * @param levels
     *            Ordered list of the level nodes in the hierarchy
     * @param tags
     *            Set of tags attached to the classification
     */
    public ClassificationBuilderInputRO(String name, String description,
            Map<String, String> nodeDescription,
            Map<String, Map<String, Double>> hierarchy,
            Map<String, String> nodeAttributeNames, List<String> levels,
            Set<String> tags) {
        this.name = name;
        this.description = description;
        this.nodeDescription = nodeDescription;
        this.hierarchy = hierarchy;
        this.nodeAttributeNames = nodeAttributeNames;
        this.levels = levels;
        this.tags = tags;
    }

    /**
     * Returns the name of the attribute
     *
     * @see com.teltavo.datalayer.ro.Named#getName()
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the attribute
     *
     * @param name Name of the attribute
     *
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the description
     *
     * @return Description of the attribute
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description
     *
     * @param description
     *            Description of the attribute
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the nodeDescription
     *
     * @return Map of node names to their descriptions
     */
    public Map<String, String> getNodeDescription() {
        return nodeDescription;
    }

    /**
     * Sets the node description
     *
     * @param nodeDescription
     *            Map of node names to their descriptions
     */
    public void setNodeDescription(Map<String, String> nodeDescription) {
        this.nodeDescription = nodeDescription;
    }

    /**
     * Gets the hierarchy of the level nodes and sub-nodes
     *
     * @return The hierarchy of the classification consists of level nodes and
     *         sub-nodes
     */
    public Map<String, Map<String, Double>> getHierarchy() {
        return hierarchy;
    }

    /**
     * Sets the hierarchy of the level nodes and sub-nodes
     *
     * @param hierarchy
     *            The hierarchy of the classification consists of level nodes
     *            and sub-nodes
     */
    public void setHierarchy(Map<String, Map<String, Double>> hierarchy) {
        this.hierarchy = hierarchy;
    }

    /**
     * Gets the map of node names to their node attributes
     *
     * @return nodeAttributeNames Map of node names to their node attributes
     */
    public Map<String, String> getNodeAttributeNames() {
        return nodeAttributeNames;
    }

    /**
     * Sets the map of node names to their node attributes
     *
     * @param nodeAttributeNames
     *            Map of node names to their node attributes
     */
    public void setNodeAttributeNames(Map<String, String> nodeAttributeNames) {
        this.nodeAttributeNames = nodeAttributeNames;
    }

    /**
     * Gets the ordered list of the level nodes in the hierarchy
     *
     * @return levels
     */
    public List<String> getLevels() {
        return levels;
    }

    /**
     * Sets the ordered list of the level nodes in the hierarchy
     *
     * @param levels
     */
    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    /**
     * Gets the tags associated with the classification
     *
     * @return tags Set of tags attached to the classification
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * Sets the tags associated with the classification
     *
     * @param tags
     *            Set of tags attached to the classification
     */
    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

      /**
       * @see java.lang.Object#hashCode()
       */
      @Override
      public int hashCode() {
              // Links are left out of the hash, which agrees with equals because equal objects
              // must already have equal links.
              return Objects.hash(name, description, nodeDescription, hierarchy,
                              nodeAttributeNames, levels, tags);
      }

      /**
       * @see java.lang.Object#equals(java.lang.Object)
       */
      @Override
      public boolean equals(Object obj) {
              if (this == obj)
                      return true;
              // super.equals compares the HATEOAS links, so link differences make otherwise equal
              // inputs unequal.
              if (!super.equals(obj))
                      return false;
              if (getClass() != obj.getClass())
                      return false;
              ClassificationBuilderInputRO other = (ClassificationBuilderInputRO) obj;
              return Objects.equals(name, other.name)
                              && Objects.equals(description, other.description)
                              && Objects.equals(nodeDescription,
                                              other.nodeDescription)
                              && Objects.equals(hierarchy, other.hierarchy)
                              && Objects.equals(nodeAttributeNames,
                                              other.nodeAttributeNames)
                              && Objects.equals(levels, other.levels)
                              && Objects.equals(tags, other.tags);
      }

      /**
       * @see java.lang.Object#toString()
       */
      @Override
      public String toString() {
              return "ClassificationBuilderInputRO [name=" + name
                              + ", description=" + description
                              + ", nodeDescription=" + nodeDescription
                              + ", hierarchy=" + hierarchy
                              + ", nodeAttributeNames=" + nodeAttributeNames
                              + ", levels=" + levels + ", tags=" + tags + "]";
      }

}
