/*
 * Hash set of AttributeEntityRO values printed one per line: each entry is prefixed by three
 * spaces, and a CRLF is placed only between entries. The iteration order of the backing HashSet
 * decides the line order, and an empty set gives "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.AttributeEntityRO;
import com.teltavo.datalayer.ro.TeltavoResourceObject;

import java.util.HashSet;
import java.util.Iterator;

public class AttributeEntityROSet extends HashSet<AttributeEntityRO> {

   private static final long serialVersionUID = 117064359090968985L;

   @Override
   public String toString() {
      Iterator<AttributeEntityRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         AttributeEntityRO p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }
}
