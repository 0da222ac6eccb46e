/*
 * Base for hash sets of TeltavoResourceObject subtypes whose text form lists each element on its
 * own line, indented by three spaces. The order in that text follows HashSet iteration and is not
 * fixed.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;

import java.util.HashSet;
import java.util.Iterator;

abstract public class AbstractROSet<T extends TeltavoResourceObject> extends HashSet<T> {
   
   private static final long serialVersionUID = -5467176247145370948L;

   @Override
   public String toString() {
      // A separator is appended only when another element follows, so there is no trailing CRLF;
      // an empty set yields "".
      Iterator<T> it = iterator();
      StringBuilder buff = new StringBuilder();
      while (it.hasNext()) {
         T p = it.next();
         buff.append("   ").append(p.toString());
         if(it.hasNext()) {
            buff.append(TeltavoResourceObject.CRLF);
         }
      }
      return buff.toString();
   }

}
