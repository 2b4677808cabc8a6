package com.ali.user.mobile.rpc.exception;

/**
 * A failed rpc of the account SDK: a code (network unavailable, bad status, parse error, ...) and
 * a message.
 */
public class RpcException extends RuntimeException {

    private final int code;

    private final String msg;

    public RpcException(Integer code, String msg) {
        super(msg);
        this.code = code == null ? 0 : code;
        this.msg = msg;
    }

    public RpcException(String msg) {
        this(0, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
