/*
 * Result of joining a room: a base response plus session id, config and extra strings. toString
 * throws NullPointerException when baseResponseInfo is null.
 */
package com.alipay.mobile.artvc.params;

public class JoinRoomRespInfo{

    public BaseResponseInfo      baseResponseInfo;
    public String                sessionId;
    public String                config;
    public String                extraInfo;

    @Override
    public String toString() {
        return "JoinRoomRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo.toString() +
                ", sessionId='" + sessionId + '\'' +
                ", config='" + config + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
