/*
 * Holds shared integer error codes: 10000 and 20000.
 */
package com.youku.oneadsdkbase.utils;

public interface ErrorCode {

    /**
     * ADM 解析异常
     */
    int CODE_ADM_PARSE_DATA = 10000;

    /**
     * 信息流广告异常
     */
    int CODE_FEED_AD_ERROR = 20000;

}
