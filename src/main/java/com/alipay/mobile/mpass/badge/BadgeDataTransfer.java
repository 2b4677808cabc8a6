package com.alipay.mobile.mpass.badge;

import java.util.List;

/**
 * 角标数据中转层接口定义。
 *
 */
public interface BadgeDataTransfer {
    /**
     * ack接口。
     * @param remoteBadgePaths 全部待确认的角标标识，其中每一个元素都是一个被持久化了的角标。
     * @param callback 回调接口，用于通知调用方接口调用成功或者失败。
     */
    void ack(List<String> remoteBadgePaths, Callback callback);

    /**
     * 回调接口定义。
     */
    public interface Callback {
        /**
         * On success BadgeManager clears its pending ack store; after fail the paths are resent
         * with the next ack.
         */
        void success();

        void fail();
    }
}
