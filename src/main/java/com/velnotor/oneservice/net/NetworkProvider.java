/*
 * Lets the network layer delegate request parameter signing and error-code translation to an
 * implementation.
 */
package com.velnotor.oneservice.net;

import java.util.Map;

public interface NetworkProvider {

    /**
     * 沟通网络层参数签名
     */
    Map<String, String> signParams(final String url, final Map<String, String> params);

    /**
     * 沟通网络层错误码翻译
     */
    String getErrorMsg(final String code, final String message);
}
