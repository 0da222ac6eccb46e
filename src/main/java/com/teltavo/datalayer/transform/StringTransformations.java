package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.StringRO;
import com.teltavo.datalayer.transform.utility.Transformer;

/**
 * The class responsible for all String related transformations.
 */
public final class StringTransformations
{

    private StringTransformations()
    {
    }

    /**
     * The transformer that transforms a String into a StringRO.
     */
    public static final Transformer<String, StringRO> StringtoROv1 = new Transformer<String, StringRO>()
    {
        @Override
        public StringRO transform(String input)
        {
            // A null string maps to null rather than to a StringRO that wraps null.
            if (input == null)
                return null;
            return new StringRO(input);
        }
    };

    /**
     * The transformer that transforms a StringRO into a String.
     */
    public static final Transformer<StringRO, String> ROv1ToString = new Transformer<StringRO, String>()
    {
        @Override
        public String transform(StringRO input)
        {
            // This is the inverse of StringtoROv1, so a round trip returns the same string.
            if (input == null)
                return null;
            return input.getString();
        }
    };

}
