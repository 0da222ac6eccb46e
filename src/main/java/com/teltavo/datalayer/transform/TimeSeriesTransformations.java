package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.TimeSeriesRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.attribute.TimeSeries;

/**
 * TimeSeriesTransformations
 * 
 * <p>Description: Contains static utility methods and types to transform TimeSeries instances to TimeSeriesRO instances. <br><br>
 */
public final class TimeSeriesTransformations {
	
	private TimeSeriesTransformations() { }
	
	/**
	 * A generic Transformer subtype that transforms {@link com.teltavo.model.attribute.TimeSeries TimeSeries} instances to 
	 * {@link com.teltavo.datalayer.ro.TimeSeriesRO TimeSeriesRO} instances. version 1 transformer type. 
	 * See {@link com.teltavo.datalayer.transform.utility.Transformer Transformer} for an explanation of 
	 * terms and expectations of transformations.
	 */
	public static final Transformer<TimeSeries, TimeSeriesRO> TStoROv1 = new Transformer<TimeSeries, TimeSeriesRO>() {
		
		@Override
		public TimeSeriesRO transform(TimeSeries input) {
			// A null input maps to a null result instead of throwing.
			if(input == null) {
				return null;
			}
			TimeSeriesRO timeSeriesRO = new TimeSeriesRO();
			// This uses the unit type's name, whereas the attribute transformers use its
			// description. A null unit type throws NullPointerException.
			timeSeriesRO.setUnitType(input.getUnitType().getName());
			timeSeriesRO.setValues(input.getTimeSeriesMap());

			return timeSeriesRO;
		}
	};
}
