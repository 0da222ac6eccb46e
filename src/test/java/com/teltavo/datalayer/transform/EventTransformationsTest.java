/*
 * Converts Event objects to EventRO and checks how EventRO and EventOutputRO compare by value.
 * Timestamps that are the same instant in different zones must give equal objects with equal hash
 * codes.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teltavo.datalayer.ro.EventOutputRO;
import com.teltavo.datalayer.ro.EventRO;
import com.teltavo.event.Event;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class EventTransformationsTest {

    @Test
    public void eventBecomesAnROWithUnsetIterationsLeftOut() {
        DateTime at = new DateTime(2026, 3, 31, 9, 0);
        // Priority is written as its name, and the counters 2 and 5 pass through unchanged. A null
        // priority is expected to become "INFO", and counters of -1 are left out as null.
        assertEquals(new EventRO(at, "WARNING", "step 2 of 5", 2, 5),
                EventTransformations.EventtoROv1.transform(new Event<String>("job", at, Event.Priority.WARNING, "step 2 of 5", 2, 5)));
        assertEquals(new EventRO(at, "INFO", "started", null, null),
                EventTransformations.EventtoROv1.transform(new Event<Void>(null, at, null, "started", -1, -1)));
    }

    @Test
    public void eventsAtOneInstantInOtherZonesAreEqualAndHashAlike() {
        DateTime at = new DateTime(2026, 3, 31, 9, 0, DateTimeZone.UTC);
        // Same instant at UTC+2, so the local time fields differ while equality must still hold.
        DateTime sameInstant = at.withZone(DateTimeZone.forOffsetHours(2));
        EventOutputRO output = new EventOutputRO("job", "ANALYSIS", at, "lc-1", null);
        EventOutputRO elsewhere = new EventOutputRO("job", "ANALYSIS", sameInstant, "lc-1", null);
        assertEquals(output, elsewhere);
        assertEquals(output.hashCode(), elsewhere.hashCode());
        EventRO event = new EventRO(at, "INFO", "started", null, null);
        assertEquals(event.hashCode(), new EventRO(sameInstant, "INFO", "started", null, null).hashCode());
        // Two empty ROs are equal, but an empty RO does not equal the populated one, and no RO
        // equals null.
        assertEquals(new EventOutputRO(), new EventOutputRO());
        assertFalse(new EventOutputRO().equals(output));
        assertFalse(output.equals(null));
    }
}
