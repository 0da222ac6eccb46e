/*
 * Hash set of CorporateActionRO values printed one per line: each element's text follows three
 * spaces, and CRLF appears only between entries. The line order follows the HashSet; an empty set
 * yields an empty string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.CorporateActionRO;

import java.util.HashSet;
import java.util.Iterator;

public class CorporateActionROSet extends HashSet<CorporateActionRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<CorporateActionRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         CorporateActionRO p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
