/*
 * Result of creating a room: a base response plus room id, session id, rtoken, config and extra
 * strings.
 */
package com.alipay.mobile.artvc.params;

public class CreateRoomRespInfo {

    public BaseResponseInfo      baseResponseInfo;
    public String                roomId;
    public String                sessionId;
    public String                rtoken;          //rtoken签名串
    public String                config;          //config配置串
    public String                extraInfo;       //扩展信息

    @Override
    public String toString() {
        // baseResponseInfo is dereferenced, so printing throws NullPointerException if it was
        // never set; null string fields print as 'null'.
        return "CreateRoomRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo.toString() +
                ", roomId='" + roomId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", config='" + config + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
