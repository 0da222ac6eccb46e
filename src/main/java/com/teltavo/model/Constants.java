/*
 * Holds fixed default counts of processes and threads for a node; the private constructor blocks
 * instances.
 */
package com.teltavo.model;

/**
 * Defaults for a node's configuration.
 */
public final class Constants {

    public static final int DEFAULT_NUMBER_OF_RMM_PROCESSES = 1;
    public static final int DEFAULT_NUMBER_OF_ANALYTICS_THREADS = 4;
    public static final int DEFAULT_NUMBER_OF_TELTAVO_DATA_IMPORT_THREADS = 2;

    private Constants() {
    }
}
