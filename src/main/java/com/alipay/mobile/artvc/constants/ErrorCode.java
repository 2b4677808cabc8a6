/*
 * Integer result codes for the client: ERROR_NULL is 0 and the other sixteen are distinct negative
 * values, some just below -100 and the rest just below -1000.
 */
package com.alipay.mobile.artvc.constants;

public class ErrorCode {
    public static final int ERROR_NULL = 0;
    public static final int ERROR_CAMERA_PERMISSION = -104;
    public static final int ERROR_MIC_PERMISSION = -105;
    public static final int ERROR_READ_PHONE_STATE_PERMISSION = -106;
    public static final int ERROR_PARAMETER = -103;
    public static final int ERROR_TIMEOUT = -108;
    public static final int ERROR_LEAVE_ROOM = -1002;
    public static final int ERROR_NETWORK = -1004;
    public static final int ERROR_ROOM_INVALID = -114;
    public static final int ERROR_CREATE_ROOM = -115;
    public static final int ERROR_JOIN_ROOM = -116;
    public static final int ERROR_INVITE = -119;
    public static final int ERROR_REPLY_OF_INVITE = -120;
    public static final int ERROR_INVITE_INVALID = -121;
    public static final int ERROR_OPEN_CAMERA = -1007;
    public static final int ERROR_OPEN_MIC = -1008;
    public static final int ERROR_NOT_SUPPORT = -1009;

}
