/*
 * Extends AbstractPeriodDataRO with an entity name. It also exposes the inherited data map under
 * the entityData getter and setter, which pass straight through to getData and setData. equals and
 * hashCode add the entity name to the parent's result. Apart from the field and property names, it
 * has the same shape as PeriodAssetDataRO.
 */
package com.teltavo.datalayer.ro;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One named entity's data over its period dates: one list per data key, aligned with the dates.
 */
public class PeriodEntityDataRO extends AbstractPeriodDataRO {

    private String entityName;

    public PeriodEntityDataRO() {
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Map<String, List<Object>> getEntityData() {
        return getData();
    }

    public void setEntityData(Map<String, List<Object>> entityData) {
        setData(entityData);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast runs only when super.equals returns true, because && stops at the first false
        // result. A null entity name equals only another null one.
        return super.equals(obj) && Objects.equals(entityName, ((PeriodEntityDataRO) obj).entityName);
    }

    @Override
    public int hashCode() {
        // The parent's hash is folded in first, then the entity name. So the same data under two
        // names usually hashes differently.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(entityName).toHashCode();
    }

    @Override
    public String toString() {
        return "PeriodEntityDataRO [entityName=" + entityName + ", periodDates=" + getPeriodDates() + ", entityData=" + getData() + "]";
    }
}
