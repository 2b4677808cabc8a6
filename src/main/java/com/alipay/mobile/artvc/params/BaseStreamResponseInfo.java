/*
 * Pairs a base response with a stream id; toString calls info.toString(), so info must be set
 * before printing.
 */
package com.alipay.mobile.artvc.params;

public class BaseStreamResponseInfo {

    public BaseResponseInfo      info;
    public String streamId;

    @Override
    public String toString() {
        return "BaseStreamResponseInfo{" +
                "info=" + info.toString() +
                ", streamId='" + streamId + '\'' +
                '}';
    }
}
