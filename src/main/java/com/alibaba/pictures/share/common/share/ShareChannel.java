package com.alibaba.pictures.share.common.share;

/**
 * Share channels. A channel list travels as one string of hex digits, one digit a channel (see
 * {@link #getHexValueString()}). REPORT, ORIGNALURL and NO_INTERESTED are panel actions, not
 * share targets; their codes follow the share channels (12 to 14).
 */
public enum ShareChannel {
    NONE(0, ""),
    WEIXIN(1, "微信好友"),
    WEIXIN_FRIEND(2, "朋友圈"),
    WEIBO(3, "微博"),
    ALIPAY(4, "支付宝好友"),
    QQ(5, "QQ"),
    QZONE(6, "QQ空间"),
    SAVELOCAL(7, "保存到手机"),
    COPYLINK(8, "复制链接"),
    DD(9, "钉钉"),
    ALIPAY_TIMELINE(11, "生活圈"),
    ORIGNALURL(12, "原始链接"),
    NO_INTERESTED(13, "不感兴趣"),
    REPORT(14, "举报"),
    ALL(10, "");

    public final int value;
    private final String channelName;

    ShareChannel(int value, String channelName) {
        this.value = value;
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getHexValueString() {
        return Integer.toHexString(value);
    }

    /** The channel of a code; NONE for an unknown code. */
    public static ShareChannel fromValue(int value) {
        for (ShareChannel channel : values()) {
            if (channel.value == value) {
                return channel;
            }
        }
        return NONE;
    }

    public static final class Companion {
        private Companion() {
        }

        public static ShareChannel fromValue(int value) {
            return ShareChannel.fromValue(value);
        }
    }
}
