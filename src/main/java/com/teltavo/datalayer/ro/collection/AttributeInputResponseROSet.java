/*
 * Final hash set of AttributeInputResponseRO values. Its toString writes three spaces before each
 * element's own text and puts TeltavoResourceObject.CRLF between consecutive entries but not after
 * the last. Lines come in HashSet iteration order, and an empty set produces an empty string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.AttributeInputResponseRO;
import com.teltavo.datalayer.ro.TeltavoResourceObject;

import java.util.HashSet;
import java.util.Iterator;

public final class AttributeInputResponseROSet extends HashSet<AttributeInputResponseRO> {

   private static final long serialVersionUID = 1L;

   public AttributeInputResponseROSet(){
      super();
   }

   @Override
   public String toString() {
      Iterator<AttributeInputResponseRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         AttributeInputResponseRO a = it.next();
         buff.append("   ").append(a.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
