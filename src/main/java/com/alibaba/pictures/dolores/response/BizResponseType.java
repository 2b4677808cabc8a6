package com.alibaba.pictures.dolores.response;

/** The kinds of outcome a request can have, each with the code a failed response carries. */
public enum BizResponseType {
    RESULT_SUCCESS(0, "success", "请求成功"),
    RESULT_FAIL(1, "fail", "请求失败，请稍后重试"),
    NET_WORK_ERROR(2, "network error", "网络不给力，请稍后重试"),
    MTOP_LIMIT_ERROR(3, "mtop limit", "当前访问人数过多，请稍后重试"),
    RESULT_CODE_SESSION_EXPIRED(4, "session expired", "登录已过期，请重新登录"),
    RESULT_CODE_LOGIN_CANCELED(5, "login canceled", "登录已取消"),
    RESULT_CACHED(6, "cached", "缓存数据");

    public final int code;
    /** A short name of the outcome, and the text a user is shown for it. */
    private final String desc;
    private final String localDes;

    BizResponseType(int code, String desc, String localDes) {
        this.code = code;
        this.desc = desc;
        this.localDes = localDes;
    }

    public String getDesc() {
        return desc;
    }

    public String getLocalDes() {
        return localDes;
    }

    public int getCode() {
        return code;
    }
}
