package com.youku.oneadsdkbase.bid;

import androidx.annotation.Keep;

/**
 * 客户端竞价相关接口
 */
@Keep
public interface IClientBidding {
    /**
     * 广告竞价胜利时回调
     * @param bidAmount 比价过程中的第二价格
     */
    void win(Double bidAmount);

    /**
     * 广告竞价失败时回调
     * @param winBidAmount 比价过程中的第一价格
     * @param winAdnId 比价胜利的adn_id
     * @param lossReason 竞胜失败原因
     */
    void loss(Double winBidAmount, String winAdnId, String lossReason);

    /**
     * 广告比价时设置媒体原始出价
     * @param bidPrice 媒体原始出价
     */
    void setPrice(Double bidPrice);
}
