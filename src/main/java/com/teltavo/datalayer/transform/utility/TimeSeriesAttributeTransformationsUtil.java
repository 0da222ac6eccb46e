/*
 * Maps a set of tags to the set of their names, so tags sharing a name collapse into one entry. A
 * null or empty input yields a new empty set.
 */
package com.teltavo.datalayer.transform.utility;

import com.teltavo.model.Tag;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.stream.Collectors;

public final class TimeSeriesAttributeTransformationsUtil {

	private TimeSeriesAttributeTransformationsUtil() {}

	public static Set<String> convertTagsToTagStrings(Set<Tag> tags) {
		Set<String> tagStrs = Sets.newHashSet();
		if (tags == null || tags.isEmpty()) {
			return tagStrs;
		}
		return tags.stream().map(t -> t.getName()).collect(Collectors.toSet());
	}

}
