/*
 * Serializable marketing or coupon module entry that also derives its button text and whether the
 * default coupon view applies.
 */
package com.taobao.movie.android.app.presenter.community;

import android.text.TextUtils;

import com.alibaba.pictures.ut.dmtr.DMTRInfoMo;

import java.io.Serializable;

public class CommunityHomeMarketingVO implements Serializable {
    public int moduleType;//0:正常（包含：优惠券（普通） + 优惠券（限时特价）） 1:默认优惠券 2：默认yilian club优惠券

    public String moduleSubtitle;

    public boolean defaultFlag;

    public String spreadId;
    public String openSaleTime;
    public String closeSaleTime;
    public String subTitle;
    public long denomination;
    public String title;
    public String typeDesc;
    public String startFee;
    public String itemUrl;
    public int coupeType;
    public String productId;
    public String productPicture;
    public String promotionText;
    public String expireTime;
    public String startTicket;
    public int buttonStatus;
    public DMTRInfoMo dmtr;

    /**
     * Returns the lottery label only when buttonStatus equals GOOD_LUCK's status of 7; any other
     * value, such as 4 for SECKILL, yields null.
     */
    public String getBtnText() {
        if (buttonStatus == ButtonStatusEnum.GOOD_LUCK.status) {
            return "去抽奖";
        }

        return null;

    }

    /**
     * True only with defaultFlag set and picture, title and item link all non-empty;
     * TextUtils.isEmpty treats null and the empty string alike, so either one makes this false.
     */
    public boolean isShowCouponDefaultView() {
        return defaultFlag && !TextUtils.isEmpty(productPicture) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(itemUrl);
    }

}
