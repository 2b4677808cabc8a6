/*
 * Renders one coupon row by copying a CouponPayTool into a CouponVO that the inner CouponView
 * draws, and passes taps on the row to a CouponHandler. bindData must run before a tap is handled:
 * it stores the pay tool, handler, type, index, coin and sale flag, works out isEnable, and makes
 * the row its own click listener, and onClick then reads those fields. One CouponVO is created in
 * init and refilled on every bind, so bindData sets or resets many of its fields so that values
 * from an earlier bind do not stay. An exposure event is sent on each bind and a click event on
 * each tap.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.pictures.ut.ClickCat;
import com.taobao.movie.android.app.ui.coupon.CouponStyle;
import com.taobao.movie.android.app.ui.coupon.CouponVO;
import com.taobao.movie.android.app.ui.coupon.CouponView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.trade.R;

import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import com.alibaba.pictures.ut.DogCat;
import unnamed.StatsHub;
import unnamed.ToastHelper2;

public class CommonCouponView extends FrameLayout implements View.OnClickListener {
    private int mHappyIcon;
    /**
     * Chooses in onClick between selecting the coupon and showing a toast; bindData works it out
     * again on every bind.
     */
    private boolean isEnable = true;
    private BaseActivity baseActivity;
    private CouponView couponView;
    private TextView tvRestrictDec;
    private CouponHandler mCouponHandler;              // 选中优惠券的回调
    private CouponPayTool couponPayTool;
    /**
     * Created once in init and reused by every bindData call, so stale values stay unless a branch
     * overwrites them.
     */
    private CouponVO couponVO;
    /**
     * mType, mIndex and mCoin are only stored, and are handed back unchanged to
     * CouponHandler.hasSelectedCoupon on a tap.
     */
    private int mType;
    private int mIndex;
    private int mCoin;
    private String showId;
    private boolean isSale = false;
    public CommonCouponView(Context context) {
        super(context);
        init(context);
    }
    public CommonCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public CommonCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        // attachToRoot is true, so the inflated children belong to this FrameLayout and the
        // findViewById calls below find them at once.
        LayoutInflater.from(context).inflate(R.layout.order_coupon_item, this, true);
        couponView =  findViewById(R.id.order_coupon_view);
        tvRestrictDec = findViewById(R.id.restrict_text);
        couponVO = new CouponVO();
    }
    /**
     * 绑定数据
     */
    public void bindData(CouponPayTool couponPayTool, int HappyCoinIcon, BaseActivity baseActivity, CouponHandler mCouponHandler, int mType, int mIndex,int mCoin,boolean isSale,String showId) {
        // The exposure control name depends on isSale, and the event fires on every bind,
        // including rebinds of the same row.
        StatsHub.INSTANCE.exposeView(this).setControlName(isSale ? "SaleCashcouponExpose" : "CashcouponExpose").setSpm("cashcoupon.dbutton").addArgument("show_id",showId).send();
        this.couponPayTool = couponPayTool;
        this.baseActivity = baseActivity;
        this.mHappyIcon = HappyCoinIcon;
        this.mCouponHandler = mCouponHandler;
        this.mType = mType;
        this.mIndex = mIndex;
        this.mCoin = mCoin;
        this.isSale = isSale;
        // The row listens to its own clicks, and onClick relies on the fields assigned around this
        // line.
        this.setOnClickListener(this);
        this.showId = showId;
        if (!TextUtils.isEmpty(couponPayTool.title)) {
            couponVO.hint = couponPayTool.title;
        } else {
            couponVO.hint = "";
        }
        if (!TextUtils.isEmpty(couponPayTool.logoUrl)) {
            couponVO.title = couponPayTool.logoUrl;
        } else {
            couponVO.title = "";
        }
        // selectable is true only when merchantType is 2.
        couponVO.selectable = couponPayTool.fCodeLabel != null && couponPayTool.fCodeLabel.merchantType == 2;
        // Cleared first, so a seat-dimension coupon without discountSeatDesc shows no price text
        // and keeps none from a previous bind.
        couponVO.priceText = "";
        if (couponPayTool.applyDimension !=null && couponPayTool.applyDimension == 1) {
            if (couponPayTool.fCodeLabel != null) {
                if (!TextUtils.isEmpty(couponPayTool.fCodeLabel.discountSeatDesc)) {
                    couponVO.priceText = couponPayTool.fCodeLabel.discountSeatDesc.replace("\n", " ");
                }
            }
        } else {
            // priceText joins startFee and startTicket: "A" and "B" give "A B", and startFee alone
            // gives "A " with a trailing space.
            if (couponPayTool.fCodeLabel != null) {
                StringBuilder builder = new StringBuilder();
                if(!TextUtils.isEmpty(couponPayTool.fCodeLabel.startFee)) {
                    builder.append(couponPayTool.fCodeLabel.startFee);
                    builder.append(" ");
                }
                if(!TextUtils.isEmpty(couponPayTool.fCodeLabel.startTicket)) {
                    builder.append(couponPayTool.fCodeLabel.startTicket);
                }
                couponVO.priceText = builder.toString();
            }
        }
        // Cleared before adding, because the reused VO would otherwise pile up labels across
        // binds.
        couponVO.tags.clear();
        if (couponPayTool.fCodeLabel != null && !CollectionUtils6.isEmpty(couponPayTool.fCodeLabel.supportLabels)) {
            couponVO.tags.addAll(couponPayTool.fCodeLabel.supportLabels);
        }
        couponVO.expireDate = couponPayTool.getExpireDate();
        couponVO.quantity = couponPayTool.fCodeLabel != null ? couponPayTool.fCodeLabel.validDurationType : null;
        // extraInfo order: festival coupons use the config title or fall back to the resource
        // string, then tagDesc, else empty; the lucky-multiple check below can still replace it.
        if (couponPayTool.festivalCoupon) {
            String couponTitle = ConfigUtil.getConfigCenterString("sCardTagTitle", "");
            couponVO.extraInfo = TextUtils.isEmpty(couponTitle) ? ResourceUtils.getString4(R.string.festival_coupon) : couponTitle;
        } else if (!TextUtils.isEmpty(couponPayTool.tagDesc)) {
            couponVO.extraInfo = couponPayTool.tagDesc;
        } else {
            couponVO.extraInfo = "";
        }
        // Replaces extraInfo when luckyMultipleStatus is set to any value other than 2 and a
        // description exists.
        if (couponPayTool.fCodeLabel != null && couponPayTool.fCodeLabel.luckyMultipleStatus != null && couponPayTool.fCodeLabel.luckyMultipleStatus != 2 && !TextUtils.isEmpty(couponPayTool.fCodeLabel.luckyMultipleDesc)) {
            couponVO.extraInfo = couponPayTool.fCodeLabel.luckyMultipleDesc;
        }
        // Disabled wins over selectFlag; selectFlag 1 means selected, and null or any other value
        // means unselected.
        if (couponPayTool.isDisabled()){//不可用券
            couponVO.selectorState = CouponVO.SelectorState.DISABLED;
        } else {
            if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1){
                couponVO.selectorState = CouponVO.SelectorState.SELECTED;
            } else {
                couponVO.selectorState = CouponVO.SelectorState.UNSELECTED;
            }
        }
        // The VIP style chosen here also picks the reason text colour further down.
        if (TextUtils.equals(couponPayTool.fromSource,"memberCoin")){
            couponVO.imageStyle = CouponStyle.VipCouponStyle.INSTANCE;
        } else {
            couponVO.imageStyle = CouponStyle.NormalCouponStyle.INSTANCE;
        }
        //使用条件优惠券金额
        if (couponPayTool.qualificationType == 3) { // 折扣券
            // Discount coupons show the number in tenths with no currency sign, for example a
            // costPrice of 85 gives rule "8.5" followed by "折".
            float discountNum = couponPayTool.costPrice.intValue() / 10f;
            couponVO.validPeriod = null;
            couponVO.rule = "" + discountNum;
            couponVO.useLimit = "折";
        } else {
            String price = CollectionUtils6.formatPrice(couponPayTool.costPrice.intValue());
            couponVO.validPeriod = "¥";
            couponVO.rule = price;
            couponVO.useLimit = null;
            if (couponPayTool.qualificationType == 2) {
                // The span 0 to 3 covers "减至 " at 11dp and the span 3 to 4 covers "¥" at 13dp.
                SpannableString spannableString = new SpannableString("减至 ¥");
                spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                couponVO.validPeriod = spannableString.toString();
            } else {
                couponVO.validPeriod = "¥";
            }
        }
        //现金券后端特化
        if (couponPayTool.fCodeLabel != null && !TextUtils.isEmpty(couponPayTool.fCodeLabel.typeDesc)) {
            couponVO.rule = couponPayTool.fCodeLabel.typeDesc;
        }
        //积分券
        if (couponPayTool.fromHappyCoin) {
            // For example, a userScore of 80 against an activityHappyCoin of 100 gives the "积分不足"
            // label, while 100 or more gives "兑换".
            couponVO.actionUrl = couponPayTool.userScore < couponPayTool.activityHappyCoin ? "积分不足" : "兑换";
            couponVO.shopName = couponPayTool.scoreDiscountDesc;
            couponVO.maxCount = couponPayTool.activityHappyCoin;
            couponVO.description = couponPayTool.couponExpireDate;
            // Visibility, the VO click listener and isEnable all depend on disabledStatus being 0.
            couponVO.visible = couponPayTool.disabledStatus == 0;
            couponVO.clickListener =  couponPayTool.disabledStatus == 0 ? this :null;
            isEnable = couponPayTool.disabledStatus == 0;
        } else {
            // A null or unlisted selectableStatus leaves isEnable at true.
            isEnable = true;
            // The happy-coin fields go back to their defaults, so a row bound to a happy-coin coupon
            // before does not keep them.
            couponVO.actionUrl = null;
            couponVO.shopName = null;
            couponVO.maxCount = -1;
            couponVO.description = null;
            couponVO.visible = true;
            couponVO.clickListener = null;
            couponVO.originalPriceText = "";
            // selectableStatus 0 disables the row and shows the reason, 1 enables it, and 2, 3 or
            // 5 enable it but still show the reason from subTitle.
            if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus == 0) {
                //不可用原因描述
                if (!TextUtils.isEmpty(couponPayTool.subTitle)) {
                    couponVO.originalPriceText = getContext().getString(R.string.order_coupon_gantan_tip, couponPayTool.subTitle);
                } else {
                    couponVO.originalPriceText = "";
                }
                isEnable = false;
            } else if (couponPayTool.selectableStatus != null && couponPayTool.selectableStatus == 1) {
                isEnable = true;
            } else if (couponPayTool.selectableStatus != null && (couponPayTool.selectableStatus == 2 || couponPayTool.selectableStatus == 3 || couponPayTool.selectableStatus == 5)) {
                //不可用原因描述
                if (!TextUtils.isEmpty(couponPayTool.subTitle)) {
                    couponVO.originalPriceText = getContext().getString(R.string.order_coupon_gantan_tip, couponPayTool.subTitle);
                } else {
                    couponVO.originalPriceText = "";
                }
                isEnable = true;
            }
        }
         // The restriction text goes in a separate TextView outside CouponView, and it is hidden
         // when the text is empty.
         if (!TextUtils.isEmpty(couponPayTool.restrictDescription)){
             tvRestrictDec.setVisibility(VISIBLE);
             tvRestrictDec.setText(couponPayTool.restrictDescription);
         } else {
             tvRestrictDec.setVisibility(GONE);
         }
        // The reason is coloured only when disabledStatus is 1, in the VIP colour for member
        // coupons and in the theme primary colour otherwise.
        if (!TextUtils.isEmpty(couponVO.originalPriceText) && couponPayTool.disabledStatus == 1) {
            SpannableString spannableString = new SpannableString(couponVO.originalPriceText);
            int color = couponVO.imageStyle == CouponStyle.VipCouponStyle.INSTANCE ? ResourceUtils.getColor(R.color.color_vip_2) : ColorTheme.primaryColor();
            spannableString.setSpan(new ForegroundColorSpan(color), 0, couponVO.originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponVO.originalPriceText = spannableString;
        }
        // An icon size of 39dp is converted to pixels for CouponView.
        couponVO.iconSizePx = DensityUtil4.dp2px(39.0F);
        // Reset on every bind, and set only for package list items whose payToolTypeValue is 2 or
        // 4; other values leave it null but still set amount.
        couponVO.couponCode = null;
        if (mType == OrderingCouponReducePopupWindow925.COUPON_LIST_ITEM_TYPE_PACKAGE) {
            if (couponPayTool.payToolTypeValue != null){
                if(couponPayTool.payToolTypeValue == 2){
                    couponVO.couponCode = "平台券包";
                }else if(couponPayTool.payToolTypeValue == 4){
                    couponVO.couponCode = "商家券包";
                }
                couponVO.amount = couponPayTool.payToolTypeValue;
            }
        }
        // Pushed to CouponView last, after every VO field for this bind has been filled.
        couponView.bindData(couponVO);
    }
    @Override
    public void onClick(View v) {
        // The click event is sent before the isEnable check, so taps on disabled rows are tracked
        // too; show_id is added only when it is non-null.
        ClickCat view = DogCat.INSTANCE.clickView(v).setControlName(isSale? "SaleCashcouponClick":"CashcouponClick").setSpm("cashcoupon.dbutton").useSpm(true);
        if (showId != null){
            view.addParam("show_id",showId);
        }
        view.send();
        // Enabled rows pass the stored pay tool and the three ints from bindData to the handler,
        // and nothing happens when no handler was given.
        if (isEnable) {
            if (mCouponHandler != null) {
                mCouponHandler.hasSelectedCoupon(couponPayTool, mType, mIndex, mCoin);
            }
        } else {
            // For disabled rows, happy-coin coupons show content first; otherwise subTitle is
            // shown, and with neither there is no feedback.
            if (couponPayTool != null && couponPayTool.fromHappyCoin && !TextUtils.isEmpty(couponPayTool.content)) {
                ToastHelper2.show(Toast.LENGTH_SHORT, couponPayTool.content, false);
            } else if (couponPayTool != null && !TextUtils.isEmpty(couponPayTool.subTitle)) {
                ToastHelper2.show(Toast.LENGTH_SHORT, couponPayTool.subTitle, false);
            }
        }
    }
    /**
     * The three ints arrive in the order bindData stored them: mType, mIndex, mCoin.
     */
    public interface CouponHandler {
        void hasSelectedCoupon(CouponPayTool couponPayTool, int mType, int mBGCoinIndex, int mCoinIndex);
    }
}
