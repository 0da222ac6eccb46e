/*
 * Hash set of PeriodSummaryDataRO values whose toString lists each element on its own line after
 * three spaces, joined by CRLF with none after the last entry. The order follows the HashSet; an
 * empty set yields "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.PeriodSummaryDataRO;

import java.util.HashSet;
import java.util.Iterator;

public class PeriodSummaryDataROSet extends HashSet<PeriodSummaryDataRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<PeriodSummaryDataRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         PeriodSummaryDataRO summaryData = it.next();
         buff.append("   ").append(summaryData.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
