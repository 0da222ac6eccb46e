/*
 * Hash set of NodeConfigurationRO values with the one-line-per-element toString, plus a lookup of
 * a node by its name.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.NodeConfigurationRO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class NodeConfigurationROSet extends HashSet<NodeConfigurationRO> {

   private static final long serialVersionUID = 1L;
   
   public NodeConfigurationROSet() {
      super();
   }
   
   /**
    * Copies the elements of the given collection into the new set, dropping duplicates.
    */
   public NodeConfigurationROSet(Collection<? extends NodeConfigurationRO> c) {
      super(c);
   }

   @Override
   public String toString() {
      Iterator<NodeConfigurationRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         NodeConfigurationRO p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

   /**
    * Scans in HashSet iteration order and returns the first node whose name matches ignoring case,
    * or null if none does; a null name never matches. If two node names differ only by case, which
    * node is returned is not fixed.
    */
   public NodeConfigurationRO findByNodeName(String name) {

      Iterator<NodeConfigurationRO> it = iterator();
      while (it.hasNext()) {
         NodeConfigurationRO node = it.next();
         if (node.getName().equalsIgnoreCase(name)) {
            return node;
         }
      }
      return null;
   }

}
