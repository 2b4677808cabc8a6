/*
 * Serializable payload for the order-success page, made of a benefit block with a button and a
 * profit list, and a score banner block. Both blocks reuse the link and text pair held in BtnItem.
 * Only BenefitItem carries a check of its own, isValid, which a caller can use to drop incomplete
 * list entries.
 */
package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSuccessVipCoinBenefitMo implements Serializable{
    public OrderSuccessVipBenefit payResultProfitVO;
    public OrderSuccessVipCoin scoreBannerVO;

    public static class OrderSuccessVipBenefit implements Serializable{
        public String title;
        public String totalScoreDesc;
        public BtnItem button;
        public ArrayList<BenefitItem> profitList;
    }
    public static class OrderSuccessVipCoin implements Serializable{
        public String title;
        public String subTitle;
        /**
         * Marked deprecated, so new code should not read it. The banner also carries
         * backgroundImgBgUrl and backgroundImgTitleUrl.
         */
        @Deprecated
        public String backgroundImgUrl;
        public BtnItem button;
        public int memberFlag; // 1：是、2：否
        public int score;
        public String backgroundImgBgUrl;
        public String backgroundImgTitleUrl;
    }
    public static class BtnItem implements Serializable {
        public String btnLink;
        public String btnText;
    }
    public static class BenefitItem implements Serializable {
        public String prizePoolId;
        public String profitName;
        public String postImg;
        public BtnItem button;

        /**
         * TextUtils.isEmpty is true for null or "", so this needs both profitName and postImg to
         * be non-empty. For example, profitName "x" with postImg null gives false. prizePoolId and
         * button are not checked.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(profitName) && !TextUtils.isEmpty(postImg);
        }
    }
}
