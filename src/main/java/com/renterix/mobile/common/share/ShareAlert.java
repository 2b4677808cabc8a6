package com.renterix.mobile.common.share;

/**
 * 分享Alert回调接口
 */
public interface ShareAlert {

    /**
     * alert内容回调接口
     */
    String loadAlert(String type);
}
