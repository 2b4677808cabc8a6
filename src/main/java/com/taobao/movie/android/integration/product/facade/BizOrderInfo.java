/*
 * Order page holder that mirrors BizOrdersListMo's paging flag, mark, orders and banner, and adds
 * an int orderPageType. Like that class it is not Serializable.
 */
package com.taobao.movie.android.integration.product.facade;

import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.profile.model.SimpleVO;

import java.util.List;

public class BizOrderInfo {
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

    public int orderPageType;
}
