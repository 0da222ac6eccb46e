/*
 * Accumulates per-date data maps and reshapes them from date-major to key-major form, keeping the
 * union of every key seen so that getData returns, for each key, a list of values in ascending
 * date order.
 */
package com.teltavo.datalayer.transform;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public class PeriodDataTransformations {
	private final Map<LocalDate, Map<String, Object>> data = Maps.newHashMap();
	private final Set<String> keys = Sets.newHashSet();

	/**
	 * A repeated date replaces the earlier map, but the replaced map's keys stay in the key set
	 * and come out as null for that date.
	 */
	public void addDate(LocalDate periodDate, Map<String, Object> data) {
		this.data.put(periodDate, data);
		keys.addAll(data.keySet());
	}

	public List<LocalDate> getDates() {
		List<LocalDate> dates = Lists.newArrayList(data.keySet());
		Collections.sort(dates);
		return dates;
	}

	public Map<String, List<Object>> getData() {
		Map<String, List<Object>> retVal = Maps.newHashMap();
		List<LocalDate> dates = getDates();
		for (LocalDate date : dates) {
			Map<String, Object> map = data.get(date);
			for (String key : keys) {
				if (!retVal.containsKey(key)) {
					retVal.put(key, Lists.newArrayList());
				}
				List<Object> list = retVal.get(key);
				// Missing keys give null, so d1 -> {p: 2, q: 3} and d2 -> {p: 1} produce p -> [2,
				// 1] and q -> [3, null].
				list.add(map.get(key));
			}
		}
		return retVal;
	}

}
