/*
 * Hash set of ClassificationRO values. toString prefixes each element's text with three spaces and
 * inserts CRLF only between entries, so there is no trailing line break. The order follows HashSet
 * iteration; an empty set gives "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.ClassificationRO;

import java.util.HashSet;
import java.util.Iterator;

public class ClassificationROSet extends HashSet<ClassificationRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<ClassificationRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         ClassificationRO classif = it.next();
         buff.append("   ").append(classif.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
