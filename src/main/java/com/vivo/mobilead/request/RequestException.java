/*
 * Carries a failed request's code and message; each is exposed under two getter names returning
 * the same value, and the message also reaches getMessage.
 */
package com.vivo.mobilead.request;

/** A request that failed: its error code and message. */
public class RequestException extends Exception {
    private final int code;
    private final String errorMessage;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
        this.errorMessage = message;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMsg() {
        return errorMessage;
    }
}
