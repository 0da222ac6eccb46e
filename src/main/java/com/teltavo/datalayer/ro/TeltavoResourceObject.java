package com.teltavo.datalayer.ro;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.ResourceSupport;

/**
 * This resource object must be extended by all RO to include Spring HATEOAS functionality,
 * to override the implementation of the "add" method, to replace white spaces in URL with "%20" escape character.
 *
 */
public class TeltavoResourceObject extends ResourceSupport {

    /**
     * CRLF: static constant variable declared in this class,
     * this value is platform dependent value, in case of unix they might have like
     * \n, or \r or \r\n. So to keep platform independent we have declared this
     * static constant variable.
     */
    public static final String CRLF = System.getProperty("line.separator");

    /**
     * Marker split on in getSubStringOfLink, so link comparison ignores whatever host and prefix
     * come before it.
     */
    private static final String TELTAVO_WEBSRV = "teltavo-websrv";

    @Override
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
    public List<Link> getLinks() {
        return super.getLinks();
    }

    /**
     * Overriding the implementation of HATEOAS "add" to replace white spaces in URL with "%20" escape character.
     * @see org.springframework.hateoas.ResourceSupport#add(org.springframework.hateoas.Link)
     */
    @Override
    public void add(Link link) {
        // Only spaces are escaped; any other character in the href goes through unchanged, and the
        // rel is kept.
        Link newLink = null;
        if(link.getHref() != null) {
            newLink = new Link(link.getHref().replaceAll(" ", "%20"), link.getRel());
        } else {
            newLink = link;
        }
        super.add(newLink);
    }

    @Override
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
    public Link getId() {
        return super.getId();
    }

    /**
     * Two nulls count as equal and one null as unequal; isEqual compares the dates regardless of
     * chronology.
     */
    public boolean compareDates(org.joda.time.LocalDate date1, org.joda.time.LocalDate date2)
    {
      if(date1 == null && date2 == null) { 
        return true;
      }
    
      if(date1 == null || date2 == null) { 
        return false;
      }
    
      return date1.isEqual(date2);
    }

    /**
     * Compare the list of Links
     * @param listoflinks1
     * @param listoflinks2
     * @return compare output
     */
    public boolean compareLinks(List<Link> listoflinks1, List<Link> listoflinks2) {
        // Order matters: links are compared pairwise by position, so the same links in another
        // order do not match.
        if (listoflinks1.size() != listoflinks2.size()) {
            return false;
        }
        for (int i = 0; i < listoflinks1.size(); i++) {
            Link link1 = listoflinks1.get(i);
            Link link2 = listoflinks2.get(i);
            if (!getSubStringOfLink(link1.getHref()).equals(getSubStringOfLink(link2.getHref()))) {
                return false;
            }
        }
        return true;
    }

    private String getSubStringOfLink(String link) {
        // Every href must contain the marker followed by more text, otherwise the index 1 access
        // throws ArrayIndexOutOfBoundsException.
        return link.split(TELTAVO_WEBSRV)[1];
    }

    /**
     * Compares two dates.
     * If both the dates are null, they are equal, otherwise if either of them is null, 
     * they are not equal.
     * @param dateTime1
     * @param dateTime2
     * @return true if the dates are equal.
     */
    public boolean compareDates(DateTime dateTime1, DateTime dateTime2) {

        if(dateTime1 == null && dateTime2 == null) {
            return true;
        }

        if(dateTime1 == null || dateTime2 == null) {
            return false;
        }

        return dateTime1.isEqual(dateTime2);
    }

}
