/*
 * An upgrade package offer: tip, title and title image, a status, an expiry time in milliseconds,
 * a profit id, and the normal and promotional prices in fen.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class YoukuPackageVo implements Serializable {
    public String packageTip;//升级套餐的显示的文字
    public int price;//价格单位：分
    public int status;
    public long expireTime;//过期的时间（毫秒数）
    public String packageTitleImage;//付款状态显示的图标
    public String packageTitle;//付款状态显示的标题
    public long profitId;
    public int discountPrice;//促销价格，单位：分
}
