/*
 * Final AttributeROSet subtype that adds no behaviour of its own and keeps the inherited
 * one-line-per-element toString.
 */
package com.teltavo.datalayer.ro.collection;

public final class CurrencyAttributeROSet extends AttributeROSet {

   private static final long serialVersionUID = 1L;

   public CurrencyAttributeROSet(){
      super();
   }

}
