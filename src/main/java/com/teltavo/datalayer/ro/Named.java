/*
 * Contract for objects whose name can be read and replaced.
 */
package com.teltavo.datalayer.ro;

public interface Named
{
    public String getName();
    public void setName(String name);
}
