/*
 * Final hash set of CountryRO values. toString emits three spaces and then each country's own
 * text, joining entries with TeltavoResourceObject.CRLF and adding none at the end. The order
 * follows HashSet iteration, and an empty set prints as "".
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.CountryRO;

import java.util.HashSet;
import java.util.Iterator;

public final class CountryROSet extends HashSet<CountryRO> {

   private static final long serialVersionUID = 1L;

   public CountryROSet(){
      super();
   }

   @Override
   public String toString() {
      Iterator<CountryRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         CountryRO country = it.next();
         buff.append("   ").append(country.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
