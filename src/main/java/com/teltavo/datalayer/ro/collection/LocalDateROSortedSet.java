/*
 * TreeSet of LocalDateRO values kept in their natural ordering, so toString lists them in
 * ascending order, with three spaces before each and CRLF between entries. With no comparator,
 * elements must be Comparable, and compareTo rather than equals decides which ones count as
 * duplicates.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.LocalDateRO;

import java.util.Iterator;
import java.util.TreeSet;

public class LocalDateROSortedSet extends TreeSet<LocalDateRO> {
    
    private static final long serialVersionUID = 6411675606447587442L;

    @Override
    public String toString() {
        Iterator<LocalDateRO> it = iterator();
        StringBuilder buff = new StringBuilder();
        while (it.hasNext()) {
            LocalDateRO p = it.next();
            buff.append("   ").append(p.toString());
            if(it.hasNext()) {
                buff.append(TeltavoResourceObject.CRLF);
            }
        }
        return buff.toString();
    }

}
