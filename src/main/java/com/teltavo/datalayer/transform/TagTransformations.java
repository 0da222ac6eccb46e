package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.TagRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;

/**
 * The class responsible for all Tag related transformations.
 */
public final class TagTransformations
{

    private TagTransformations()
    {
    }

    /**
     * The transformer that transforms a Tag into a TagRO.
     */
    public static final Transformer<Tag, TagRO> TagtoROv1 = new Transformer<Tag, TagRO>()
    {
        @Override
        public TagRO transform(Tag input)
        {
            if (input == null)
                return null;
            // Only the name and the description are carried over in either direction.
            return new TagRO(input.getName(), input.getDescription());
        }
    };

    /**
     * The transformer that transforms a TagRO into a Tag.
     */
    public static final Transformer<TagRO, Tag> ROv1ToTag = new Transformer<TagRO, Tag>()
    {
        @Override
        public Tag transform(TagRO input)
        {
            if (input == null)
                return null;
            return new Tag(input.getName(), input.getDescription());
        }
    };

}
