package com.alipay.android.app.json;

/**
 * Thrown when the cashier's JSON text cannot be parsed or a value is missing or of another type
 * (unchecked: the cashier calls put, get and the parsing constructors without a try).
 */
public class JSONException extends RuntimeException {

    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
