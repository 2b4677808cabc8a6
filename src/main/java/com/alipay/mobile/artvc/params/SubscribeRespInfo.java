/*
 * Result of subscribing to a feed. toString prints feedId under the key feedInfo, omits config,
 * and throws NullPointerException when baseResponseInfo is null.
 */
package com.alipay.mobile.artvc.params;

/**
 * 订阅回复信息
 */
public class SubscribeRespInfo {

    public BaseResponseInfo      baseResponseInfo;
    public String                feedId;    //订阅的feedId
    public String                streamId;       //订阅的流ID
    public String                iceServers;
    public String                config;

    @Override
    public String toString() {
        return "SubscribeRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo.toString() +
                ", feedInfo='" + feedId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", iceServers='" + iceServers + '\'' +
                '}';
    }
}
