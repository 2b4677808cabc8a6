/*
 * Lists the targets content can be shared to, pairing a numeric code with a display label; the
 * code can also be read as lowercase hex.
 */
package com.renterix.mobile.common.share;

public enum ShareChannel {
    // 无
    NONE(0, ""),
    // 微信好友
    WEIXIN(1, "微信好友"),
    // 微信朋友圈
    WEIXIN_FRIEND(2, "朋友圈"),
    // 微博
    WEIBO(3, "微博"),
    // 支付宝好友
    ALIPAY(4, "支付宝好友"),
    // QQ好友
    QQ(5, "QQ"),
    // QQ空间
    QZONE(6, "QQ空间"),
    // 保存到本地
    SAVELOCAL(7, "保存到手机"),
    // 拷贝链接,
    COPYLINK(8, "复制链接"),
    // 钉钉好友,
    DD(9, "钉钉"),
    // 生活圈
    ALIPAY_TIMELINE(11, "生活圈"),

    /**
     * ALL is declared last but carries 10, so ordinal order differs from code order.
     */
    ALL(10, "");


    public int    value;
    public String name;

    /**
     * 分享渠道的hex String类型
     */
    public String getHexValueString() {
        // For example, ALIPAY_TIMELINE's code 11 yields "b".
        return Integer.toHexString(value);
    }

    ShareChannel(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
