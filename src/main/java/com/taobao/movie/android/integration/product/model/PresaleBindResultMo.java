/*
 * Result of binding a presale code: a numeric return code, a message and the code's detail, plus
 * named constants for the failure codes.
 */
package com.taobao.movie.android.integration.product.model;

public class PresaleBindResultMo {
    /**
     * The constants are plain ints, so returnCode can hold any value, including ones not listed
     * here.
     */
    public static final int FCODE_NOT_EXIST = 41001;
    public static final int FCODE_COMMON_ERROR = 40000;
    public static final int FCODE_CODE_BUYER_NOT_EXIST = 40007;
    public static final int FCODE_CODE_BUYER_BIND_ERROR = 40008;
    public static final int FCODE_CODE_BUYER_UNBIND_ERROR = 40009;
    public static final int FCODE_USER_BIND_LARGE_NUMBER = 40021;
    public static final int FCODE_USER_UNBIND_SELF_ERROR = 40022;
    public static final int FCODE_COUPON_BIND_ERROR = 40046;

    public static final int FCODE_USER_BIND_APPROVED_ERROR = 40024;//已发放 请去影院使用或者联系影院客服。
    public static final int FCODE_USER_BIND_INVALID_ERROR = 40025;//已作废 请联系影院客服。
    public static final int FCODE_USER_BIND_EXPIRE_ERROR = 40026;//已过期

    public static final int FCODE_USER_BIND_LOCKED_ERROR = 40027;//冻结中 暂不能绑定


    public static final int FCODE_USER_BIND_DOUBLE_ERROR = 40028;

    /**
     * Unlike the other models here, this class does not implement Serializable.
     */
    public int returnCode;
    public String returnMessage;
    public FCodeDetailMo returnValue;

}
