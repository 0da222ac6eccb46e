/*
 * Hash set of PeriodEntityDataRO values. toString writes three spaces before each element's own
 * text and puts TeltavoResourceObject.CRLF only between entries. Lines follow HashSet iteration
 * order, and an empty set gives an empty string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.PeriodEntityDataRO;

import java.util.HashSet;
import java.util.Iterator;

public class PeriodEntityDataROSet extends HashSet<PeriodEntityDataRO> {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        Iterator<PeriodEntityDataRO> it = iterator();
        StringBuilder buff = new StringBuilder();
        while (it.hasNext()) {
            PeriodEntityDataRO a = it.next();
            buff.append("   ").append(a.toString());
            if (it.hasNext()) {
                buff.append(TeltavoResourceObject.CRLF);
            }
        }
        return buff.toString();
    }
}
