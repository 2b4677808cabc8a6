package com.alibaba.ariver.commonability.bluetooth.bt;

/**
 * The outcome of a Bluetooth operation: success, or an error with its message (code and text).
 */
public class Response {

    /** An error of the Bluetooth API: its code and text. */
    public static final class Message {
        public final int code;
        public final String message;

        public Message(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static final Message USER_DENIED = new Message(10020, "user denied pairing");
    public static final Message PAIR_EXCEPTION = new Message(10021, "pairing failed");
    public static final Message OPERATION_TIMEOUT = new Message(10012, "operation timed out");

    public final boolean success;
    public final Message error;

    private Response(boolean success, Message error) {
        this.success = success;
        this.error = error;
    }

    public static Response success() {
        return new Response(true, null);
    }

    public static Response error(Message message) {
        return new Response(false, message);
    }
}
