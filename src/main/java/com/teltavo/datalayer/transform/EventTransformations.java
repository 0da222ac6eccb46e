package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.EventRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.event.Event;

/**
 * Converts events to EventRO; there is no reverse direction.
 */
public final class EventTransformations {

	/**
	 * Empty private constructor. Since this class only consists of static members and does not represent neither state nor behavior of an entity.
	 */
	private EventTransformations() {
		super();
	}

	/**
	 * Transformer from {@link Event} to {@link EventRO}.
	 */
	public final static Transformer<Event<?>, EventRO> EventtoROv1 = new Transformer<Event<?>, EventRO>() {

		/**
		 * Transforms a given {@link Event} into a RO.
		 * 
		 * @param input
		 *            the event to transform.
		 * @return the equivalent RO.
		 */
		@Override
		public EventRO transform(final Event<?> input) {
			if (input == null) {
				return null;
			}
			// An iteration count of -1 becomes null in the RO, so "not set" is sent as absent
			// rather than as -1.
			Integer currentIteration = input.getCurrentIteration() == -1 ? null : input.getCurrentIteration();
			Integer totalIterations = input.getTotalIterations() == -1 ? null : input.getTotalIterations();
			// A null priority throws a NullPointerException here.
			return new EventRO(input.getDateTime(), input.getPriority().toString(), input.getMessage(), currentIteration, totalIterations);
		}
	};

}
