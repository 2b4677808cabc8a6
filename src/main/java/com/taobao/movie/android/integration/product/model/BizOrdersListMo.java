package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.profile.model.SimpleVO;

import java.util.List;

/**
 * Same fields as BizOrderInfo except orderPageType.
 */
public class BizOrdersListMo {
    /**
     * 是否加载完毕 最后一页时会置为true
     */
    public boolean isEnd;
    /**
     * 翻页需要用到
     */
    public String mark;
    /**
     * 订单数据
     */
    public List<BizOrdersMo> orders;
    /**
     * 全价提货区块相关信息
     */
    public SimpleVO ffBannerVo;
}
