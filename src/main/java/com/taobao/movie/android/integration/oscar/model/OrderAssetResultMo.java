/*
 * Serializable holder for a Lottie animation URL, summary and button text, a target URL, red
 * packet text and a boxed count that may be null.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public final class OrderAssetResultMo implements Serializable {

    /**
     * 动画链接
     */
    public String showLottieUrl;
    /**
     * 次数
     */
    public Long operationNumOfOrder;
    /**
     * 摘要文本
     */
    public String summaryText;

    /**
     * 按钮文本
     */
    public String actionButtonText;

    /**
     * 点击按钮跳转的链接
     */
    public String actionUrl;

    /**
     * 红包提示文案
     */
    public String redPacketText;
}
