package com.teltavo.datalayer.transform.utility;

/**
 * Thrown when a value cannot be transformed between its model and its RO form.
 */
public class TransformationException extends RuntimeException {

    private static final long serialVersionUID = 2740853921843658421L;

    public TransformationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying cause, so its stack trace prints along with this one.
     */
    public TransformationException(String message, Throwable cause) {
        super(message, cause);
    }
}
