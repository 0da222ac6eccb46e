/*
 * Final hash set of ClassificationSchemeEntityRO values. Its toString lists each element after
 * three spaces of indentation and separates entries with TeltavoResourceObject.CRLF, adding none
 * after the last. The line order is the HashSet's iteration order, and an empty set yields an
 * empty string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.ClassificationSchemeEntityRO;

import java.util.HashSet;
import java.util.Iterator;

public final class ClassificationSchemeEntityROSet extends HashSet<ClassificationSchemeEntityRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<ClassificationSchemeEntityRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         ClassificationSchemeEntityRO p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
