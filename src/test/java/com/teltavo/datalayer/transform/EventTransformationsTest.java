package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;

import com.teltavo.datalayer.ro.EventRO;
import com.teltavo.event.Event;

import org.joda.time.DateTime;
import org.junit.Test;

public class EventTransformationsTest {

    @Test
    public void eventBecomesAnROWithUnsetIterationsLeftOut() {
        DateTime at = new DateTime(2026, 3, 31, 9, 0);
        assertEquals(new EventRO(at, "WARNING", "step 2 of 5", 2, 5),
                EventTransformations.EventtoROv1.transform(new Event<String>("job", at, Event.Priority.WARNING, "step 2 of 5", 2, 5)));
        assertEquals(new EventRO(at, "INFO", "started", null, null),
                EventTransformations.EventtoROv1.transform(new Event<Void>(null, at, null, "started", -1, -1)));
    }
}
