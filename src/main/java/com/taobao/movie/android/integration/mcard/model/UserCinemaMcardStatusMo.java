/*
 * Serializable data holder for a user's cinema membership card: its identity, balances, usage
 * flags and a numeric status to compare against the constants declared here.
 */
package com.taobao.movie.android.integration.mcard.model;

import java.io.Serializable;

/**
 * 用户卡状态实体
 */
public class UserCinemaMcardStatusMo implements Serializable {
    /**
     * Negative, so it can never equal any positive status code below.
     */
    public static final int LOCAL_STATUS_INVALID_MCARD_PRICE = -1;
    public static final int STATUS_EXPRED = 4;
    public static final int STATUS_NO_CARD = 1;
    public static final int STATUS_NO_DEFINED = 999;
    public static final int STATUS_OPENING = 2;
    public static final int STATUS_OPEN_SUCCESS = 3;
    public static final int STATUS_RECHARGING = 5;
    public static final int MAX_TODAY_BALANCE = 9999;
    public String mcardId;//卡ID
    public String mcardType;//卡类型
    public String mcardName;//卡名称
    public int mcardBalance;//当前余额
    public String mcardDetailUrl;//卡详情URL
    public boolean mcardNoUseLimit;//是否有使用范围限制
    /**
     * Plain int compared against the STATUS_ constants; this class does not restrict it to them.
     */
    public int status;
    public String extMcardId;//卡号ID
    public int mcardTodayBalance;//今日可用余额，目前是消费一次，所以是单笔消费上限，无上限是0

    /**
     * Explicit defaults apply only on construction; useCard, left unset, starts false.
     */
    public boolean isShareBalance = true;
    public boolean canRecharge = false;
    public boolean useCard;
}
