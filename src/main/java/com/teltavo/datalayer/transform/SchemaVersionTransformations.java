/*
 * Converts API schema versions to and from SchemaVersionRO by copying the major, minor and
 * revision components one to one. A round trip therefore keeps all three numbers.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.SchemaVersionRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.ApiSchemaVersion;

/**
 * The class responsible for all SchemaVersion related transformations.
 */
public final class SchemaVersionTransformations
{
    private SchemaVersionTransformations()
    {
    };

    /**
     * The transformer that transforms a ApiSchemaVersion into a SchemaVersionRO.
     */
    public static final Transformer<ApiSchemaVersion, SchemaVersionRO> versionToROv1 = new Transformer<ApiSchemaVersion, SchemaVersionRO>()
    {
        @Override
        public SchemaVersionRO transform(ApiSchemaVersion input)
        {
            // A null input gives null in this direction and in the reverse one.
            if (input == null)
                return null;
            SchemaVersionRO ro = new SchemaVersionRO();
            ro.setMajor(input.getMajor());
            ro.setMinor(input.getMinor());
            ro.setRevision(input.getRevision());
            return ro;
        }
    };

    /**
     * The transformer that transforms a SchemaVersionRO into a ApiSchemaVersion.
     */
    public static final Transformer<SchemaVersionRO, ApiSchemaVersion> ROV1ToVersion = new Transformer<SchemaVersionRO, ApiSchemaVersion>()
    {
        @Override
        public ApiSchemaVersion transform(SchemaVersionRO input)
        {
            if (input == null)
                return null;
            // The constructor arguments are passed in major, minor, revision order, matching the
            // getters read in versionToROv1.
            return new ApiSchemaVersion(input.getMajor(), input.getMinor(), input.getRevision());
        }
    };
}
