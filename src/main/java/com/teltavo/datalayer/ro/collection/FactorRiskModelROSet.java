/*
 * Hash set of FactorRiskModelRO values whose text form puts each element on its own line behind
 * three spaces, separated by CRLF with no trailing one. The order follows HashSet iteration; an
 * empty set prints "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.FactorRiskModelRO;

import java.util.HashSet;
import java.util.Iterator;

public class FactorRiskModelROSet extends HashSet<FactorRiskModelRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<FactorRiskModelRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         FactorRiskModelRO frm = it.next();
         buff.append("   ").append(frm.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
