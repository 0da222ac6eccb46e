package com.teltavo.idatacontroller.exception;

/**
 * Unchecked, so that transformers can throw it; wraps the exception that rejected the data.
 */
public class DataException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a cause, so the message is the cause's toString.
     */
    public DataException(Throwable cause) {
        super(cause);
    }
}
