/*
 * Set of PortfolioRO values whose toString prints each element on its own line, indented by three
 * spaces, with CRLF between lines; an empty set prints an empty string.
 */
package com.teltavo.datalayer.ro.collection;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.teltavo.datalayer.ro.PortfolioRO;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Wrapper Class for a <code>Set</code> of {@link PortfolioRO} instances.
 */
public final class PortfolioROSet extends HashSet<PortfolioRO> {

	private static final long serialVersionUID = 1L;

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		Iterator<PortfolioRO> it = iterator();
		StringBuilder buff = new StringBuilder();
		while (it.hasNext()) {
			PortfolioRO p =  it.next();
			buff.append("   ").append(p.toString());
			// The separator is added only when another element follows, so the text never ends
			// with a trailing CRLF.
			if (it.hasNext()) {
				buff.append(TeltavoResourceObject.CRLF);
			}
		}
		return buff.toString();
	}
}
