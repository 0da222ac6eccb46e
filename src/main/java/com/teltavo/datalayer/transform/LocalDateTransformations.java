package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.LocalDateRO;
import com.teltavo.datalayer.transform.utility.Transformer;

import org.joda.time.LocalDate;

/**
 * Contains the code for the transformation of {@link LocalDate} objects into
 * {@link LocalDateRO} and viceversa.
 *
 */
public final class LocalDateTransformations {

    //no instances
    private LocalDateTransformations() {
    }

    /**
     * A null date maps to a null RO rather than failing.
     */
    public static final Transformer<LocalDate, LocalDateRO> LocalDatetoROv1 = new Transformer<LocalDate, LocalDateRO>() {
        /**
         * <p>
         * Transforms a {@link LocalDate} instance into a {@link LocalDateRO} instance
         * </p>
         *
         * @param input the {@link LocalDate} instance to be transformed
         * @return the corresponding {@link LocalDateRO} instance or null in case the passed instance was null
         *
         */
        @Override
        public LocalDateRO transform(LocalDate input) {
            if (input == null)
                return null;

            // The RO wraps the date value as given, with no conversion.
            return new LocalDateRO(input);
        }

    };

    /**
     * The reverse returns the wrapped date itself, so a round trip gives back an equal date.
     */
    public static final Transformer<LocalDateRO, LocalDate> ROv1ToLocalDate = new Transformer<LocalDateRO, LocalDate>() {
        /**
         * <p>
         * Transforms the passed {@link LocalDateRO} instance into a {@link LocalDate}.
         * </p>
         *
         * @param input the {@link LocalDateRO} instance to be transformed
         * @return the corresponding {@link LocalDate} instance or null in case the passed instance was null
         *
         */
        @Override
        public LocalDate transform(LocalDateRO input) {
            // A null RO maps to a null date, matching the forward direction.
            if (input == null)
                return null;

            return input.getDate();
        }
    };

}
