package com.alibaba.pictures.dolores.response;

/** The kinds of outcome a request can have, each with the code a failed response carries. */
public enum BizResponseType {
    RESULT_SUCCESS(0),
    RESULT_FAIL(1),
    NET_WORK_ERROR(2),
    MTOP_LIMIT_ERROR(3),
    RESULT_CODE_SESSION_EXPIRED(4),
    RESULT_CODE_LOGIN_CANCELED(5),
    RESULT_CACHED(6);

    public final int code;

    BizResponseType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
