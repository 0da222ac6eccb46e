/*
 * Checks link escaping and comparison, date comparison that copes with nulls, and a JSON round
 * trip of a resource object that carries links.
 */
package com.teltavo.datalayer.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.springframework.hateoas.Link;

public class TeltavoResourceObjectTest {

    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test starts with a
     * fresh ro.
     */
    private final TeltavoResourceObject ro = new TeltavoResourceObject();

    @Test
    public void spacesInLinksAreEscapedAndLinksCompareAfterTheMarker() {
        ro.add(new Link("http://a/teltavo-websrv/my portfolio", "self"));
        assertEquals("http://a/teltavo-websrv/my%20portfolio", ro.getLink("self").getHref());
        // Links whose scheme, host and port differ still compare equal, because the comparison
        // looks at the path after the service marker.
        assertTrue(ro.compareLinks(ro.getLinks(), Arrays.asList(new Link("https://b:8080/teltavo-websrv/my%20portfolio"))));
        assertFalse(ro.compareLinks(ro.getLinks(), Arrays.asList(new Link("http://a/teltavo-websrv/other"))));
        // A list holding one link compared against an empty list is unequal.
        assertFalse(ro.compareLinks(ro.getLinks(), Arrays.<Link>asList()));
    }

    @Test
    public void datesCompareWithNulls() {
        // The cast selects the LocalDate overload; two nulls compare equal, and a value against
        // null does not.
        assertTrue(ro.compareDates((LocalDate) null, null));
        assertFalse(ro.compareDates(new LocalDate(2026, 1, 1), null));
        assertTrue(ro.compareDates(new LocalDate(2026, 1, 1), new LocalDate(2026, 1, 1)));
        assertFalse(ro.compareDates(null, new DateTime(0)));
        assertTrue(ro.compareDates(new DateTime(0), new DateTime(0)));
    }

    @Test
    public void anROWithALinkAndADateSurvivesJson() throws Exception {
        LocalDateRO dateRO = new LocalDateRO(new LocalDate(2026, 12, 1));
        dateRO.add(new Link("http://a/teltavo-websrv/dates/2026-12-01"));
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(dateRO);
        // A LocalDate is written as plain year-month-day text under "date".
        assertTrue(json, json.contains("\"date\":\"2026-12-01\""));
        LocalDateRO back = mapper.readValue(json, LocalDateRO.class);
        assertEquals(dateRO, back);
        assertEquals(dateRO.getLinks(), back.getLinks());
    }
}
