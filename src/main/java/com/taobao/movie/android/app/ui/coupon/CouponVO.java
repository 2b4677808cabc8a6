/*
 * Holds the display state of a single coupon as public mutable fields, with defaults chosen so a
 * freshly built instance shows as a visible, enabled, normal-style coupon with quantity 1, a
 * yellow tag and an empty tag list. selectorState, couponStatus, expireDate and the string fields
 * other than hint start out null, so readers must handle null for them.
 */
package com.taobao.movie.android.app.ui.coupon;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DensityUtil4;

public class CouponVO {
    /*
     * 券样式
     */
    public CouponStyle imageStyle = CouponStyle.NormalCouponStyle.INSTANCE;
    /*
     * 券展开态
     */
    public boolean expanded;
    /*
     * 券选择框状态
     */
    public SelectorState selectorState;
    /*
     * 券点击事件
     */
    public View.OnClickListener clickListener;

    /*
     * 券icon
     */
    @IdRes
    public int iconResId;

    /*
     * 券来源
     */
    public String sourceLabel;
    /*
     * 券价值
     */
    public int amount;
    /*
     * 是否允许选择
     */
    public boolean selectable;
    /*
     * 券标题
     */
    public String title;
    /*
     * 券描述
     */
    public CharSequence description;
    /*
     * 券code
     */
    public String couponCode;
    /**
     * Starts true, so a coupon is shown unless a caller clears this.
     */
    public boolean visible = true;
    public String extraInfo;
    /*
     * 券id
     */
    public String couponId;
    /*
     * 券面值
     */
    public String couponValue;
    public String badgeUrl;
    public String validPeriod;
    public String useLimit;
    public String actionUrl;
    /**
     * Defaults to the empty string rather than null, unlike the other string fields.
     */
    public String hint = "";
    /*
     * 券失效时间
     */
    public Date expireDate;

    public CharSequence priceText;
    public CharSequence originalPriceText;
    /**
     * Boxed Integer starting at 1; it can still be assigned null, so unboxing reads need a null
     * check.
     */
    public Integer quantity = 1;
    /*
     * 券标签
     */
    public List<String> tags = new ArrayList<>();
    @NonNull
    public TagColor tagColor = TagColor.YELLOW;
    /*
     * 券状态
     */
    public CouponStatus couponStatus;

    /*
     * 券可用
     */
    public boolean enabled = true;
    /*
     * 券最大使用个数
     */
    public int maxCount = -1;
    /*
     * 券icon尺寸，42dp
     */
    public int iconSizePx = DensityUtil4.dp2px(42.0F);
    /*
     * 券面值文案，及其前缀、后缀（如 "¥"、"折"）
     */
    public String rule;
    public String pricePre;
    public String priceSuffix;
    /*
     * 券面值图片地址；非空时以图片代替面值文案
     */
    public String cinemaName;
    /*
     * 标题前的图片地址
     */
    public String titleImageUrl;
    /*
     * 券品牌标签文案，空时用默认的 "商家券"/"平台券"
     */
    public String preTag;
    /*
     * 会员券说明文案
     */
    public String shopName;

    /**
     * Three states of the selection box: UNSELECTED, SELECTED or DISABLED.
     */
    public enum SelectorState {
        UNSELECTED,
        SELECTED,
        DISABLED
    }

    public enum CouponStatus {
        USING, // 在用
        EXPIRED, // 已过期
        EXCHANGED, // 已兑换
        INVALID, // 已失效
        /**
         * USED has no label, unlike the four states above it.
         */
        USED,
    }

    public enum TagColor {
        YELLOW,
        GREEN,
    }
}
