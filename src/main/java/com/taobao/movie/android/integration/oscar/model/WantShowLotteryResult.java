/*
 * Serializable lottery outcome holding several groups of values. These are the result and
 * hit-history flags, an expiry date, reward and tip texts, an extra button's text, URL and color,
 * a cost, and display assets such as animation, background and motion URLs.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.Date;

public class WantShowLotteryResult implements Serializable {
    public boolean result;
    public String animationUrl;
    public String showImgUrl;
    public boolean historyHit;
    public Date gmtExpired;
    public String rewardDesc;
    public String extraBtnText;
    public String extraBtnUrl;
    public String extraBtnColor;
    public String fCode;
    public String successTip;
    public String failTip;
    public int costPrice;
    public String alreadyWantedColor;
    public String acceptBtxColor;

    public String overAmountText;
    public String bgImage;
    public String bgColor;
    public String showMotionUrl;
}
