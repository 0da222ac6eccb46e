/*
 * Hash set of CurrencyRO values whose toString indents each element by three spaces and joins
 * entries with CRLF, leaving no trailing separator. Lines come in HashSet iteration order, and an
 * empty set gives "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.CurrencyRO;

import java.util.HashSet;
import java.util.Iterator;

public class CurrencyROSet extends HashSet<CurrencyRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<CurrencyRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         CurrencyRO currency = it.next();
         buff.append("   ").append(currency.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
