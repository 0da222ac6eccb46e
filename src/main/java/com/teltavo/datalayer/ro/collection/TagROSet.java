/*
 * HashSet of TagRO whose toString yields one indented line per tag, joined by CRLF; with two tags
 * the result is three spaces, one tag, CRLF, three spaces, the other tag, in hash order.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.TagRO;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Wrapper Class for a <code>Set</code> of {@link TagRO} instances
 */
public class TagROSet extends HashSet<TagRO> {

	private static final long serialVersionUID = 1L;

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<TagRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			TagRO tag = it.next();
			buff.append("   ").append(tag.toString());
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}

}
