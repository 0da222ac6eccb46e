/*
 * Hash set of AttributeRO values, also extended by the currency and factor attribute sets.
 * toString indents each element by three spaces and separates entries with CRLF, without a
 * trailing one. An empty set yields "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.ro.TeltavoResourceObject;

import java.util.HashSet;
import java.util.Iterator;

public class AttributeROSet extends HashSet<AttributeRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<AttributeRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         AttributeRO p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
