/*
 * Hash set of PortfolioEntityRO values printed one per line: each element follows three spaces,
 * and TeltavoResourceObject.CRLF separates consecutive entries. The line order is HashSet
 * iteration order, and an empty set prints "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.PortfolioEntityRO;

import java.util.HashSet;
import java.util.Iterator;

public class PortfolioEntityROSet extends HashSet<PortfolioEntityRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<PortfolioEntityRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         PortfolioEntityRO p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
