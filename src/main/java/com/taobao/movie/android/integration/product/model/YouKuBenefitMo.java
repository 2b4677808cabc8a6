/*
 * Benefit offer data: a list of YoukuPackageVO packages, user-type codes and a tip.
 * YoukuPackageDrawResult carries a result's status, message and jump link.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class YouKuBenefitMo implements Serializable {
    public int hasSCard;
    public List<YoukuPackageVO> packages;
    public String tip;
    public int userType;
    public int youkuUserType;

    public static class YoukuPackageDrawResult implements Serializable {
        public String jumpUrl;
        public String message;
        public int status;
    }

    public static class YoukuPackageVO implements Serializable {
        /**
         * Prices are boxed, so they can be null when absent, while expireTime and profitId are
         * primitive longs that default to 0.
         */
        public Integer discountPrice;
        public long expireTime;
        public String h5JumpUrl;
        /**
         * hasSCard, userType and youkuUserType repeat the outer class's fields at package level.
         */
        public int hasSCard;
        public String nativeJumpUrl;
        public String packageTip;
        public String packageTitle;
        public String packageTitleImage;
        public Integer price;
        public long profitId;
        public int status;
        public int userType;
        public int youkuUserType;
    }
}
