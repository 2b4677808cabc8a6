/*
 * Result of publishing a stream. toString prints the base response, stream id and ICE servers but
 * omits tag and config, and it needs baseResponseInfo to be set.
 */
package com.alipay.mobile.artvc.params;

public class PublishRespInfo {

    public BaseResponseInfo      baseResponseInfo;
    public String                streamId;
    public String                iceServers;
    public String                tag;
    public String                config;

    @Override
    public String toString() {
        return "PublishRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo.toString() +
                ", streamId='" + streamId + '\'' +
                ", iceServers='" + iceServers + '\'' +
                '}';
    }

}
