/*
 * Hash set of AssetRO values whose toString prints each element after three spaces and joins the
 * entries with TeltavoResourceObject.CRLF, with none at the end. The order follows HashSet
 * iteration, and an empty set prints as an empty string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.AssetRO;
import com.teltavo.datalayer.ro.TeltavoResourceObject;

import java.util.HashSet;
import java.util.Iterator;

public final class AssetROSet extends HashSet<AssetRO> {

   private static final long serialVersionUID = 1L;

   public AssetROSet(){
      super();
   }

   @Override
   public String toString() {
      Iterator<AssetRO> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         AssetRO a = it.next();
         buff.append("   ").append(a.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
