/*
 * Serializable home benefit item covering profit texts, poster and button settings, a profitType
 * code, the user's score against the required score, and ids for prize pool, spread, combo
 * dispatch and project.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class HomeBenefitItemVO implements Serializable {

    /**
     * Codes matched against profitType; the value 2 is not defined among them.
     */
    public static final int PROFIT_TYPE_MEMBER_BENEFIT = 1;
    public static final int PROFIT_TYPE_PRIORITY = 3;
    public static final int PROFIT_TYPE_EXCLUSIVE = 4;
    public static final int PROFIT_TYPE_ACTIVITY = 5;
    public static final int PROFIT_TYPE_LOTTERY = 6;
    public static final int PROFIT_TYPE_RECEIVE  = 7;

    /**
     * Boxed, so profitId can be null, unlike the primitive ids here, which default to 0.
     */
    public Long profitId;

    public String asac;

    public String profitTitle;

    public String profitName;

    public String profitSubTitle;

    public String profitDesc;

    /**
     * 0藏羚羊弹窗、1转场页
     */
    public int posterType;

    public String posterTitle;

    public String poster;

    public int buttonAction;

    public String buttonText;

    public String buttonUrl;

    /**
     * 1：会员权益
     * 3：优先购
     * 4：专属活动
     */
    public int profitType;

    /**
     * 用户等级
     */
    public int userScore;

    /**
     * 等级要求
     */
    public int profitScore;

    public long prizePoolId;

    public String spreadId;

    public long ipvuv;

    public long comboDispatchId;

    public String comboDispatchSystem;

    public long countDownTime;

    public long projectId;

    public int memberFlag;
}
