/*
 * Exposes an ad's creative material (title, description, images, icon, logo, filter words, extra
 * event data) and inherits the bidding callbacks of IClientBidding.
 */
package com.youku.oneadsdkbase;

import com.youku.oneadsdkbase.bid.IClientBidding;

import java.util.List;
import java.util.Map;

/**
 * 广告创意信息对外接口，继承了竞价相关接口
 */
public interface ICreativeAd extends IClientBidding {

    int getImageMode();

    /**
     * 交互方式类型
     */
    int getInteractionType();

    /**
     * 获取广告主自定义的标题
     */
    String getTitle();

    /**
     * 获取广告主自定义的描述信息
     */
    String getDescription();

    /**
     * 广告来源
     */
    String getSource();

    String getAdLogoUrl();

    List<IFilterWord> getFilterWords();

    /**
     * Each entry reports its own validity through IImageInfo.isValid.
     */
    List<IImageInfo> getImageList();

    /**
     * AdEvent时会携带的额外参数
     */
    Map<String, Object> getExtraInfo();

    IImageInfo getIcon();

}
