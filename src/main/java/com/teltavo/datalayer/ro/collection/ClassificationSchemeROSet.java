/*
 * Final hash set of ClassificationSchemeRO values whose toString writes one element per line, each
 * indented by three spaces and separated by CRLF with no trailing separator. The order follows
 * HashSet iteration, and an empty set returns "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.ClassificationSchemeRO;

import java.util.HashSet;
import java.util.Iterator;

public final class ClassificationSchemeROSet extends HashSet<ClassificationSchemeRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<ClassificationSchemeRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         ClassificationSchemeRO p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
