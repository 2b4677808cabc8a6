/*
 * Serializable model of one profit entry for a show order, with its display texts, member-score
 * fields and lists of detail contents and film shows. Only two methods hold logic, and both read
 * drawStatus alone: one decides whether the action button can be tapped, the other picks the
 * redeem label. The two nested classes are separate holders, and only MemberComponent is
 * Serializable.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderShowProfitDetailVO implements Serializable {
    public String profitName;
    public Long profitId;
    public String profitTitle;
    public String profitDesc;
    public String newDetailPoster;
    public int profitType;
    public long poolRemainingCount;
    public String spreadId;
    public String postImgUrl;
    public int buttonAction;
    public String buttonUrl;
    public String drawButtonText;
    public String drawButtonTextExt;
    public int drawStatus;
    public Integer baseScore;
    public int score;
    public int reductionScore;
    public int scoreDiscount;
    public String asac;
    public String memberVersion;
    public int requiredMemberLevel;
    public int memberLevel;
    public int userScore;
    public MemberComponent memberComponent;
    public String discountDesc;
    public String profitMarkTypeTag;
    public String profitActionSheetTitle;



    public List<OrderProfitDetailContent> contents;
    public List<ProfitDetailFilmShow> movieShowComponent;

    /**
     * Returns true for drawStatus 0, 1, 18 or 21, and false for any other value. The result is
     * boxed but never null. It ignores the score fields, so a caller that needs a points check
     * must do that itself.
     */
    public Boolean buttonIsClickable(){
        return drawStatus == 0 || drawStatus == 1 || drawStatus == 18 || drawStatus == 21;
    }

    /**
     * Maps drawStatus 0 to "Redeem now" and 4 to "Insufficient points". Every other value,
     * including 1, 18 and 21, which buttonIsClickable accepts, gets "Not redeemable for now".
     */
    public String getVipExchangeStatusText() {
        switch (drawStatus) {
            case 0:
                return "立即兑换";
            case 4:
                return "积分不足";
            default:
                return "暂不可兑";
        }
    }

    public static class MemberComponent implements Serializable{
        public String profitTitle;
        public String profitSubTitle;
        public String userScoreGreeting;
        public String buttonText;
    }

    public static class ProfitHeaderItem {
        public String localProfitName;
        public String localProfitDesc;
    }
}
