/*
 * Holds one tag or coupon entry as plain serializable fields, with small helpers that pick a
 * display name and read the button status and tag type.
 */
package com.taobao.movie.android.integration.profile.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TagVO implements Serializable {

    public static int HIGH_LIGHT_TYPE = -2;

    public Integer tagType;
    public String tag;
    public String tagName;
    public String tagUrl;
    public Long profitId;
    public String desc;
    public Integer buttonStatus;
    public String buttonDesc;
    public String benefitTag;
    public String levelTag;
    public String tagTip;
    public String lottie; // lottie动画文件
    public Integer tagWidth;
    public Integer tagHeight;
    public String tagJumpUrl;
    public String activePrizePoolSpreadId;//红点的曝光码
    public Integer exchangeScore;//兑换所需积分；
    public Integer userScore;//，用户当前攒的积分；
    public String scoreNotEnoughTip;//，引导去攒积分的话术；
    public String exchangeNotices;//，兑换须知
    /**
     * Returns tagName when it is non-empty, otherwise falls back to tag, which may itself be null.
     */
    public String getTagName(){
        if (!TextUtils.isEmpty(tagName))
            return tagName;
        else
            return tag;
    }

    // 是否已使用
    public boolean hasUsed() {
        // The null check must come first, because comparing a null Integer with 2 would unbox it
        // and throw a NullPointerException.
        if (buttonStatus == null) {
            return false;
        }
        return buttonStatus == 2 || buttonStatus == 5;
    }

    // 是否未使用
    public boolean isNotUsed() {
        if (buttonStatus == null) {
            return false;
        }
        // Statuses 1 and 4 count as unused; any other value, such as 3, makes both this and
        // hasUsed return false.
        return buttonStatus == 1 || buttonStatus == 4;
    }

    //是否是VIP卡券
    public boolean isVipVoupon(){
        return tagType != null && tagType==201;

    }
}
