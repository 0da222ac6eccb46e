/*
 * Hash set of FactorRiskModelEntityRO values. Its toString prints each element after three spaces,
 * with TeltavoResourceObject.CRLF between entries and none after the last. The line order follows
 * the HashSet, and an empty set yields an empty string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.FactorRiskModelEntityRO;

import java.util.HashSet;
import java.util.Iterator;

public class FactorRiskModelEntityROSet extends HashSet<FactorRiskModelEntityRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<FactorRiskModelEntityRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         FactorRiskModelEntityRO frm = it.next();
         buff.append("   ").append(frm.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
