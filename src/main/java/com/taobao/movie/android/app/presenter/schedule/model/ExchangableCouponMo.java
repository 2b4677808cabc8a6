/*
 * Serializable data holder for one exchangeable coupon or item: public fields carry its product,
 * display text, point cost, button state, type and expiry, and two constants give status codes. It
 * has no behavior of its own. Most fields start at zero, null or false, but type,
 * qualificationType, oriHappyCoin and activityHappyCoin start at -1.
 */
package com.taobao.movie.android.app.presenter.schedule.model;

import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.io.Serializable;

public class ExchangableCouponMo implements Serializable {

    /**
     * 已兑换
     */
    public static final int HAPPY_COIN_EXCHANGED = 2;

    /**
     * 返回码: 3 哈皮币不足
     */
    public static final int HAPPY_COIN_NOT_ENOUGH = 3;

    public String productId;
    public String title;
    public String subTitle;
    public String lotteryMixId;//优惠券mixId
    public int costPrice;//积分数量
    public String logoUrl;//图片地址
    public String tagDesc;//限制描述，满元包邮等
    public String buttonDesc;//兑换按钮文字，已淘光等
    public int buttonStatus;//兑换按钮状态，0：立即兑换 ，1：已兑光，2:已兑换，4:去选座抽取
    public String showName;//券文案，领取成功提示文案

    public int type = -1;//-1：没有赋值战默认，0:补录物品 1:优惠券
    public int qualificationType = -1;//通兑哈皮币兑换优惠，type=1的时候有值,0普通、1用户专属、2刷票用户
    public BizCouponsMo.FCodeLabel fCodeLabel;
    public boolean singleShow;

    public String code;
    public long gmtExpire;
    /**
     * 是否来自于哈皮币兑换
     */
    public boolean fromHappyCoin;

    /**
     * 原始哈皮币数值
     */
    public int oriHappyCoin = -1;

    /**
     * 活动哈皮币数值
     */
    public int activityHappyCoin = -1;

    public boolean fromExistCoupon = false;
}
