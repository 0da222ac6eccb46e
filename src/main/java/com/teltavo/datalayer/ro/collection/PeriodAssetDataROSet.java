/*
 * Hash set of PeriodAssetDataRO values that prints one element per line, indented by three spaces
 * and separated by CRLF, and can collect the asset of every element.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.PeriodAssetDataRO;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PeriodAssetDataROSet extends HashSet<PeriodAssetDataRO> {

   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      Iterator<PeriodAssetDataRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         PeriodAssetDataRO periodAssetData = it.next();
         buff.append("   ").append(periodAssetData.toString());
         if (it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

   /**
    * Iterables.transform gives a lazy view and Sets.newHashSet copies it at once, so the result is
    * detached from this set; repeated assets collapse, for example elements with assets A, A and B
    * give {A, B}.
    */
   public Set<String> getAssetSymbols() {

      return Sets.newHashSet(Iterables.transform(this, new Function<PeriodAssetDataRO, String>() {

         @Override
         public String apply(PeriodAssetDataRO input) {
            return input.getAsset();
         }

      }));
   }
}
