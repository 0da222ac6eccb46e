/*
 * Hash set of ClassificationEntityRO values whose text form gives each element its own line, three
 * spaces in, joined by TeltavoResourceObject.CRLF with no separator after the last entry. The line
 * order follows the HashSet, and an empty set prints nothing.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.ClassificationEntityRO;

import java.util.HashSet;
import java.util.Iterator;

public class ClassificationEntityROSet extends HashSet<ClassificationEntityRO> {

    private static final long serialVersionUID = 1L;

    @Override
   public String toString() {
      Iterator<ClassificationEntityRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         ClassificationEntityRO rp = it.next();
         buff.append("   ").append(rp.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
