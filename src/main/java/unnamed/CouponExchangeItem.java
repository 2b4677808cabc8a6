/*
 * Renders one exchangeable-coupon row in a list and handles taps on it. bindView looks up every
 * child view of the inflated layout and fills price, validity, tags, points and status from the
 * ExchangableCouponMo held in data, then sends an exposure event. The helper binders are called
 * from bindView in a fixed order, and later steps overwrite earlier ones (price text, button
 * colours, limit labels), so moving a call changes what is shown. The view fields set in bindView
 * are shared with the click handlers, the timeout listener and showLotteryToast, which all rely on
 * bindView having run on the current holder. A tap on the action button opens a lottery dialog,
 * runs a draw through LotteryDrawViewModel, or opens a points-exchange dialog, and then records a
 * click event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OrderVipExchangeCouponDialog;
import com.taobao.movie.android.app.presenter.schedule.model.ExchangeHappyCoinMo;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDialogFragment;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.commonui.widget.MoShadowDrawable;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.commonui.widget.richtext.RadiusBackgroundSpan;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * data and viewHolder come from BaseCouponItem; this class adds the page context values that the
 * tracking events and the two dialogs need.
 */
public class CouponExchangeItem extends BaseCouponItem<ExchangableCouponMo> {

    /**
     * Consulted at the top of each instance method: when InstrumentAPI.support accepts that
     * method's key, the call is handed to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public LinearLayout couponParent;
    public TextView costPricePre;
    public TextView costPrice;
    public TextView costPriceSuf;
    public TextView limitAmount;
    public TextView limitTicketsNum;
    public SimpleDraweeView typeIcon;
    public TextView titleView;
    public LinearLayout limitTagContainer;
    public MoCardTextView overlayTag;
    public MoCardTextView couponTypeTag;
    public MoCardTextView targetTag;
    public TimerTextView validDateView;
    public TextView validDateTag;

    public TextView subtitleView;

    public TextView tvVipDesc;// Mate会员 积分兑换券 描述

    public MoCardTextView actionButton;
    private ProgressBar loadingView;

    public IconFontTextView statusIcon;

    public LinearLayout integralZone;
    public ImageView coinIcon;
    public TextView needIntegral;
    public TextView originalIntegral;
    private TextView discountSeatDesc;
    public TextView memberTagDes;
    public TextView luckyDesView;

    /**
     * Member points, reported as point or points in events and passed into the lottery and
     * exchange dialogs.
     */
    private int memberScore;

    /**
     * Only read when building the exposure and click events.
     */
    private String cinemaId;

    /**
     * Zero-based row position; every event sends orderIndex + 1, so the first row is reported as
     * "1".
     */
    private int orderIndex;

    /**
     * Reported in events and handed to both the lottery dialog and the exchange dialog.
     */
    private String showId; //场次id

    /**
     * Taken from the hosting activity in bindView; the direct-draw branch of handleActionClick
     * calls it, so bindView must have run before that tap.
     */
    private LotteryDrawViewModel lotteryViewModel;

    /**
     * Made visible by bindActionButton when isExpire is true, and by the timer's timeout listener
     * when a countdown runs out.
     */
    private View maskInvalidView;// 无效状态的蒙层

    /**
     * The default of 1 is replaced by the constructor argument; it is posted inside
     * LotteryResultEvent after a successful draw call.
     */
    private int showType = 1;

    /**
     * Only stores the context values; the coupon, selected position and showZone flag are passed
     * to BaseCouponItem.
     */
    public CouponExchangeItem(final ExchangableCouponMo exchangableCouponMo, int selPosition, boolean showZone, int memberScore, String examId, String cinemaId, String showId, int orderIndex, int showType) {
        super(exchangableCouponMo, selPosition, showZone);
        this.memberScore = memberScore;
        this.cinemaId = cinemaId;
        this.showId = showId;
        this.orderIndex = orderIndex;
        this.showType = showType;
    }

    /**
     * Set on validDateView on every bind; when a countdown finishes it switches the status icon to
     * the expired glyph and shows the invalid mask, and does nothing if no holder is bound yet.
     */
    private TimerTextView.OnTimeoutListener timeoutListener = new TimerTextView.OnTimeoutListener() {

        @Override
        public void onTimeout() {
            if (viewHolder == null) {
                return;
            }
            View parent = viewHolder.rootView;
            if (parent != null && UiUtils.isContextAlive(parent.getContext())) {
                statusIcon.setText(ResourceUtils.getString4(R.string.icon_font_status_expire));
                maskInvalidView.setVisibility(View.VISIBLE);
            } else {
                statusIcon.setText(ResourceUtils.getString4(R.string.icon_font_status_expire));
                maskInvalidView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void bindView(ItemViewHolder holder) {
        // When the hook supports this key the whole bind is forwarded and none of the view lookups
        // below happen.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // 初始化控件
        couponParent = holder.rootView.findViewById(R.id.ll_coupon_parent);
        costPricePre = holder.rootView.findViewById(R.id.cost_price_pre);
        costPrice = holder.rootView.findViewById(R.id.cost_price);
        costPriceSuf = holder.rootView.findViewById(R.id.cost_price_suf);
        limitAmount = holder.rootView.findViewById(R.id.coupon_limit_amount);
        limitTicketsNum = holder.rootView.findViewById(R.id.coupon_limit_ticketsnum);
        typeIcon = holder.rootView.findViewById(R.id.coupon_type_icon);
        titleView = holder.rootView.findViewById(R.id.title);
        limitTagContainer = holder.rootView.findViewById(R.id.coupon_limit_tagview_container);
        overlayTag = holder.rootView.findViewById(R.id.coupon_item_limit_tagview_overlay);
        couponTypeTag = holder.rootView.findViewById(R.id.coupon_item_limit_tagview_coupontype);
        targetTag = holder.rootView.findViewById(R.id.coupon_item_limit_tagview_target);
        validDateView = holder.rootView.findViewById(R.id.valid_date);
        validDateTag = holder.rootView.findViewById(R.id.valid_date_tag);
        subtitleView = holder.rootView.findViewById(R.id.subtitle);
        LinearLayout exchangeZone = holder.rootView.findViewById(R.id.exchange_zone);
        actionButton = holder.rootView.findViewById(R.id.coupon_action_button);
        loadingView = holder.rootView.findViewById(R.id.coupon_action_loading);
        integralZone = holder.rootView.findViewById(R.id.integral_zone);
        coinIcon = holder.rootView.findViewById(R.id.iv_integral_coin);
        needIntegral = holder.rootView.findViewById(R.id.need_integral);
        originalIntegral = holder.rootView.findViewById(R.id.original_integral);
        tvVipDesc = holder.rootView.findViewById(R.id.tv_vip_desc);
        LinearLayout selectZone = holder.rootView.findViewById(R.id.select_zone);
        IconFontTextView checkIcon = holder.rootView.findViewById(R.id.selector_item_check);
        memberTagDes = holder.rootView.findViewById(R.id.coupon_member_tag_des);
        luckyDesView = holder.rootView.findViewById(R.id.tv_coupon_member_lucky_des);
        statusIcon = holder.rootView.findViewById(R.id.coupon_status);
        TextView restrictText = holder.rootView.findViewById(R.id.restrict_text);
        discountSeatDesc = holder.rootView.findViewById(R.id.tv_discount_seat_desc);
        maskInvalidView = holder.rootView.findViewById(R.id.mask_invalid);
        // This context is cast to BaseActivity further down, so the row must be hosted in a
        // BaseActivity or the cast throws.
        final Context context = holder.rootView.getContext();
        // Strike-through marks the original points price; both point views start hidden and are
        // only shown by the branches below.
        originalIntegral.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalIntegral.getPaint().setAntiAlias(true);
        originalIntegral.setVisibility(View.GONE);
        needIntegral.setVisibility(View.GONE);
        costPricePre.setTextColor(ColorTheme.primaryColor());
        costPrice.setTextColor(ColorTheme.primaryColor());
        costPriceSuf.setTextColor(ColorTheme.primaryColor());

        // Negative values mean no price. Example: activityHappyCoin 80, oriHappyCoin 100 and
        // baseScore null shows 80 plus a struck-through 100; with activityHappyCoin -1 and
        // oriHappyCoin 100 only 100 is shown, unstruck.
        if (data.activityHappyCoin >= 0) {
            needIntegral.setText(data.activityHappyCoin + "");
            needIntegral.setVisibility(View.VISIBLE);
            if (data.oriHappyCoin >= 0 && data.baseScore == null) {
                originalIntegral.setVisibility(View.VISIBLE);
                originalIntegral.setText(data.oriHappyCoin + "");
            }
        } else {
            if (data.oriHappyCoin >= 0) {
                needIntegral.setText(data.oriHappyCoin + "");
                needIntegral.setVisibility(View.VISIBLE);
            }
        }
        // The zone is hidden only when neither figure is shown; nothing in this method makes it
        // visible again.
        if (originalIntegral.getVisibility() == View.GONE && needIntegral.getVisibility() == View.GONE) {
            integralZone.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.scoreDiscountDesc)) {
            tvVipDesc.setVisibility(View.GONE);
        } else {
            tvVipDesc.setVisibility(View.VISIBLE);
            tvVipDesc.setText(data.scoreDiscountDesc);
        }
        // INVISIBLE keeps its layout space; a direct draw shows this spinner and blanks the button
        // text, so both are reset on every bind.
        loadingView.setVisibility(View.INVISIBLE);
        actionButton.setText(data.buttonDesc);
        // One view model per activity, shared by every row on the same screen.
        lotteryViewModel = ViewModelExt.obtainViewModel((BaseActivity) context, LotteryDrawViewModel.class);

        // The lambdas pass this item and the context to the static handlers, which read the item's
        // fields at tap time.
        couponParent.setOnClickListener(v -> handleUrlClick(this, context, v));
        actionButton.setOnClickListener(v -> handleActionClick(this, context, v));
        // 添加基本信息
        if (!TextUtils.isEmpty(data.title)) {
            titleView.setText(data.title);
        } else {
            titleView.setText(R.string.coupon_item_title);
        }

        subtitleView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.logoUrl)) {
            typeIcon.setVisibility(View.VISIBLE);
            typeIcon.setUrl(data.logoUrl);
        } else {
            typeIcon.setVisibility(View.GONE);
        }
        // gmtExpire is read as epoch milliseconds.
        final Date endTime = new Date(data.gmtExpire);
        // 是否过期
        boolean isExpire = false;
        // Stops any countdown already running on this view before the new text and listener are
        // applied.
        validDateView.stopTimer();
        validDateView.setOnTimeoutListener(timeoutListener);
        changeValidDateColor();
        // A label with a nonzero validDurationType means validity counts from the moment of
        // claiming rather than from a fixed date.
        if (data.fCodeLabel != null && data.fCodeLabel.validDurationType != null && data.fCodeLabel.validDurationType != 0) {
            // Statuses 1, 3, 4 and 6 get static text; all other statuses show a live expiry or
            // countdown against endTime.
            if (data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 || data.buttonStatus == 6) {
                // Without a duration the fixed end date is shown as "valid until" plus the
                // formatted date.
                if (data.fCodeLabel.validDuration == null) {
                    validDateView.setText(new StringBuilder("有效期至").append(DateUtils.formatDate(endTime)).toString());
                } else if (data.fCodeLabel.validDurationType == 1) {
                    if (data.fCodeLabel.validDuration == 1) {
                        validDateView.setText("领取当日24:00前有效");
                    } else if (data.fCodeLabel.validDuration == 2) {
                        validDateView.setText("领取次日24:00前有效");
                    } else if (data.fCodeLabel.validDuration > 2) {
                        validDateView.setText("领取后第" + data.fCodeLabel.validDuration + "日24:00前有效");
                    } else {
                        validDateView.setText("");
                    }
                } else {

                    // Other types count minutes. Example: 90 gives 1.5 hours, since 90 / 60f = 1.5
                    // and the "0.#" pattern keeps one decimal; 120 prints as 2; 45 stays as 45
                    // minutes.
                    if (data.fCodeLabel.validDuration >= 60) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.#");
                        validDateView.setText(new StringBuilder("领取后").append(decimalFormat.format(data.fCodeLabel.validDuration / 60f)).append("小时有效").toString());
                    } else {
                        validDateView.setText(new StringBuilder("领取后").append(data.fCodeLabel.validDuration).append("分钟有效").toString());
                    }
                }

            } else {
                // Type 1 shows an expiry text and other types a running countdown; both are driven
                // by CouponTimerHelper.
                if (data.fCodeLabel.validDurationType == 1) {
                    CouponTimerHelper.showExpiryText(validDateView, endTime);
                } else {
                    CouponTimerHelper.showTimerText(validDateView, endTime);
                }
                // Compared with the synced server clock rather than the device clock, so a wrong
                // phone time does not change the result.
                isExpire = endTime.getTime() < TimeSyncer.INSTANCE.getServerTime();
            }
        } else {
            // Without a relative duration the same split applies: a fixed date for statuses 1, 3,
            // 4 and 6, otherwise CouponTimerHelper's expiry text.
            if (data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 || data.buttonStatus == 6) {
                validDateView.setText(new StringBuilder("有效期至").append(DateUtils.formatDate(endTime)).toString());
            } else {
                CouponTimerHelper.showExpiryText(validDateView, endTime);
            }

        }
        // The tag is only hidden here, never shown, so it keeps the layout's visibility for
        // coupons the user already holds.
        if (!data.fromExistCoupon) {
            validDateTag.setVisibility(View.GONE);
        }
        //兑换按钮
        if (!TextUtils.isEmpty(data.buttonDesc)) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }

        // Control name and unique key switch on isFromFoodActivity; the key is the name, a dot and
        // productId, so each product is counted once per name.
        ExposureDog builder = DogCat.INSTANCE.exposure(holder.rootView).setControlName(data.isFromFoodActivity ? "GoodsCouponExpose" : "CouponExpose").uniqueKey((data.isFromFoodActivity ? "GoodsCouponExpose." : "CouponExpose.") + data.productId);
        if (data.isFromFoodActivity) {
            // Exposure is sent before the status switch runs, so status reflects only whether
            // buttonDesc was non-empty.
            builder.setArgs("status", actionButton.getVisibility() == View.VISIBLE ? "2" : "1", "order", (orderIndex + 1) + "").expose();
        } else {
            String luckyType = null;
            if (data.fCodeLabel != null) {
                // Left null when there is no label, so lucky_type is sent without a value.
                luckyType = data.fCodeLabel.luckyMultipleStatus + "";
            }
            // vipType is "1" only for a visible button with buttonStatus 1; every other case
            // reports "2".
            String vipType = "2";
            if (actionButton.getVisibility() == View.VISIBLE && data.buttonStatus == 1) {
                vipType = "1";
            }
            // status is "2" for buttonStatus 1, 3 or 4 (6 counts as "1" here), can_draw is "0"
            // only for 3, and is_sale is "1" whenever tagDesc is non-empty.
            builder.setArgs("coupon_code", data.code, "lottery_mix_id", data.lotteryMixId, "vip_type", vipType, "type", data.fundSource + "", "order", (orderIndex + 1) + "", "lucky_type", luckyType, "city", RegionInfoProxy.INSTANCE.getCityCode(), "show_id", showId, "vip_level", LoginManagerProxy.instance.getMemberLevel() + "", "status", data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 ? "2" : "1", "can_draw", data.buttonStatus == 3 ? "0" : "1", "cinema_id", cinemaId, "point", memberScore + "", "is_sale", TextUtils.isEmpty(data.tagDesc) ? "0" : "1", "vipitem_id", BooleanUtil.safeString(data.profitId)).expose();
        }
        //mate vip 积分兑换券
        if (TextUtils.equals(data.fromSource, "memberCoin")) {
            couponParent.setBackgroundResource(R.drawable.common_coupon_bg_member);

            costPrice.setTextColor(ResourceUtils.getColor(R.color.color_vip_7));
            costPricePre.setTextColor(ResourceUtils.getColor(R.color.color_vip_7));
            costPriceSuf.setTextColor(ResourceUtils.getColor(R.color.color_vip_7));

            limitTicketsNum.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
            limitAmount.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
            discountSeatDesc.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));

            coinIcon.setImageResource(R.drawable.ic_member_coin_v2);
            needIntegral.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
            originalIntegral.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
            tvVipDesc.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
        } else {
            costPrice.setTextColor(ColorTheme.primaryColor());
            costPricePre.setTextColor(ColorTheme.primaryColor());
            costPriceSuf.setTextColor(ColorTheme.primaryColor());

            limitTicketsNum.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
            limitAmount.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
            discountSeatDesc.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));

            coinIcon.setImageResource(R.drawable.ic_member_coin_v2);
            needIntegral.setTextColor(ResourceUtils.getColor(R.color.ticket_detail_member_benefit_title_50));
            originalIntegral.setTextColor(ResourceUtils.getColor(R.color.ticket_detail_member_benefit_title_50));
            tvVipDesc.setTextColor(ResourceUtils.getColor(R.color.ticket_detail_member_benefit_title_50));
        }
        // Festival coupons take priority over tagDesc; the title comes from the sCardTagTitle
        // config entry and falls back to a string resource when that entry is empty.
        if (data.festivalCoupon) {
            memberTagDes.setVisibility(View.VISIBLE);
            String configCardTitle = ConfigUtil.getConfigCenterString("sCardTagTitle", "");
            memberTagDes.setText(TextUtils.isEmpty(configCardTitle) ? ResourceUtils.getString4(R.string.festival_coupon) : configCardTitle);
            memberTagDes.setBackgroundResource(R.drawable.product_coupon_festival_tag_bg);
            memberTagDes.setTextColor(ResourceUtils.getColor(R.color.mine_coupon_festival_tag));
        } else if (TextUtils.isEmpty(data.tagDesc)) {
            memberTagDes.setVisibility(View.GONE);
        } else {
            memberTagDes.setVisibility(View.VISIBLE);
            memberTagDes.setText(data.tagDesc);
        }
        // The lucky multiple note is hidden once the coupon counts as expired, even if the label
        // has text.
        if (data.fCodeLabel != null && !TextUtils.isEmpty(data.fCodeLabel.luckyMultipleDesc) && !isExpire) {
            luckyDesView.setVisibility(View.VISIBLE);
            luckyDesView.setText(data.fCodeLabel.luckyMultipleDesc);
        } else {
            luckyDesView.setVisibility(View.GONE);
        }
        // Status 3 leaves the button visible but unclickable and half transparent; statuses 2, 5
        // and 6 replace the button with a status glyph; 4 and any other value keep it clickable.
        // bindActionButton runs afterwards and sets the text colour to white in every case.
        if (data.buttonStatus == 3) {
            actionButton.setClickable(false);
            actionButton.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_invalid));
            actionButton.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_invalid));
            statusIcon.setVisibility(View.GONE);
            actionButton.setAlpha(0.5f);
        } else if (data.buttonStatus == 4) {
            actionButton.setClickable(true);
            actionButton.setTextColor(ColorTheme.primaryColor());
            actionButton.setStrokeColor(ColorTheme.primaryColor());
            statusIcon.setVisibility(View.GONE);
        } else if (data.buttonStatus == 5) {
            // Status 5 shows the collected glyph, or the expired glyph when isExpire is true.
            actionButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            if (isExpire) {
                statusIcon.setText(ResourceUtils.getString4(R.string.icon_font_status_expire));
            } else {
                statusIcon.setText(ResourceUtils.getString4(R.string.icon_font_collected));
            }
        } else if (data.buttonStatus == 2) {
            actionButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            if (isExpire) {
                statusIcon.setText(ResourceUtils.getString4(R.string.icon_font_status_expire));
            } else {
                statusIcon.setText(ResourceUtils.getString4(R.string.icon_font_status_exchanged));
            }
        } else if (data.buttonStatus == 6) {
            actionButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setText(ResourceUtils.getString4(R.string.icon_font_status_robbed));
        } else {
            actionButton.setClickable(true);
            actionButton.setTextColor(ResourceUtils.getColor(R.color.common_exchange_btn_color));
            actionButton.setStrokeColor(ResourceUtils.getColor(R.color.common_exchange_btn_color));
            statusIcon.setVisibility(View.GONE);
        }

        // Must follow the status switch: it repaints the button, background and tag colours from
        // fromSource and sets the invalid mask from isExpire.
        bindActionButton(isExpire);

        // Runs before the seat description check, which may hide the limit texts this call has
        // just shown.
        bindLimitLabels(data);

        // For applyDimension 1 with a seat description, that text replaces both the minimum-fee
        // and minimum-ticket lines.
        if (data.applyDimension == 1 && data.fCodeLabel != null && !TextUtils.isEmpty(data.fCodeLabel.discountSeatDesc)) {
            discountSeatDesc.setText(data.fCodeLabel.discountSeatDesc);
            discountSeatDesc.setVisibility(View.VISIBLE);
            limitAmount.setVisibility(View.GONE);
            limitTicketsNum.setVisibility(View.GONE);
        } else {
            discountSeatDesc.setVisibility(View.GONE);
        }

        // Type 2 shows a price, type 1 the fixed exchange text, and any other type shows a price
        // but hides the action button.
        if (data.type == 2) {
            bindPrice(data);
        } else if (data.type == 1) {
            setExchangeText(data);
        } else {
            bindPrice(data);
            actionButton.setVisibility(View.GONE);
        }

        // A typeDesc overrides whatever price layout was chosen above, shown alone at 21dp.
        if (data.fCodeLabel != null && !TextUtils.isEmpty(data.fCodeLabel.typeDesc)) {
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuf.setVisibility(View.GONE);
            costPricePre.setVisibility(View.GONE);
            costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            costPrice.setText(data.fCodeLabel.typeDesc);
        }
        // The span covers exactly the 3 characters of "商家券". The label is put before data.title and
        // replaces the fallback title set earlier.
        if (data.fCodeLabel != null && data.fCodeLabel.merchantType == 2) {
            SpannableStringBuilder sps = new SpannableStringBuilder();
            sps.append("商家券");
            RadiusBackgroundSpan backgroundColorSpan = new RadiusBackgroundSpan(ResourceUtils.getColor(R.color.tpp_secondary_green), DensityUtil4.dp2pxInt(4), DensityUtil4.dp2pxInt(10));
            sps.setSpan(backgroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.append(data.title != null ? data.title : "");
            titleView.setText(sps);
        }
        // Always hidden after binding, whatever bindLimitLabels set on the tags inside it.
        limitTagContainer.setVisibility(View.GONE);

    }

    /**
     * Replaces the price with a fixed exchange-coupon string at 21dp, hiding the prefix and suffix
     * views.
     */
    private void setExchangeText(ExchangableCouponMo mo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, mo});
            return;
        }
        costPrice.setText(R.string.product_exchange_coupon);
        costPricePre.setVisibility(View.GONE);
        costPrice.setVisibility(View.VISIBLE);
        costPriceSuf.setVisibility(View.GONE);
        costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
    }

    /**
     * Member-points coupons use a member colour for the validity text, all others the assist
     * colour.
     */
    private void changeValidDateColor() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (TextUtils.equals(data.fromSource, "memberCoin")) {
            validDateView.setTextColor(ResourceUtils.getColor(R.color.color_vip_2));
        } else {
            validDateView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
        }
    }


    /**
     * Failure path of a direct draw: restores the button text and hides the spinner, but only
     * while the activity is alive and the row is still attached, so a recycled or detached row is
     * left untouched.
     */
    private void showLotteryToast(BaseActivity context, String title) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, context, title});
            return;
        }
        if (viewHolder == null) {
            return;
        }

        if (UiUtils.isContextAlive(context) && viewHolder != null && viewHolder.rootView != null && viewHolder.rootView.isAttachedToWindow()) {
            loadingView.setVisibility(View.GONE);
            actionButton.setText(data.buttonDesc);
            ToastHelper2.showToast(0, title, false);
        }

        //统计抽奖结果
        UtTracker2.trackControl("CouponDrawStatusClick", "lottery_mix_id", data.lotteryMixId, "city", RegionInfoProxy.INSTANCE.getCityCode(), "points", memberScore + "", "vip_level", LoginManagerProxy.instance.getMemberLevel() + "", "show_id", showId, "vip_type", "2", "type", data.fundSource + "", "lucky_type", "2", "draw_result", "2");
    }

    /**
     * Chooses one of three layouts from qualificationType and sets sizes to 30dp for the price and
     * 13dp for the prefix before any branch shrinks them.
     */
    private void bindPrice(ExchangableCouponMo coupon) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, coupon});
            return;
        }
        costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        costPricePre.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // Type 3 is a discount: costPrice / 10F, so a costPrice of 85 shows 8.5 and 80 shows 8.0,
        // followed by the suffix view.
        if (coupon.qualificationType == 3) {
            costPricePre.setVisibility(View.GONE);
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuf.setVisibility(View.VISIBLE);
            float price = coupon.costPrice / 10F;
            costPrice.setText(price + "");     // 折扣
        } else if (coupon.qualificationType == 11) {
            costPricePre.setVisibility(View.GONE);
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuf.setVisibility(View.GONE);
            costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            costPrice.setText(R.string.product_buyone_giveone);        // 买一赠一
        } else {
            costPricePre.setVisibility(View.VISIBLE);
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuf.setVisibility(View.GONE);
            String price = CollectionUtils6.formatPrice(coupon.costPrice);
            costPrice.setText(price);
            // Long prices are shrunk to 21dp: for type 2 when the formatted price has more than 2
            // characters, otherwise more than 4. A price string such as 12.5 (4 characters)
            // shrinks for type 2 but stays at 30dp for other types.
            if (coupon.qualificationType == 2) {  // 减价
                if (!TextUtils.isEmpty(price)) {
                    if (price.length() > 2) {
                        costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                    }
                }
                // The prefix has 4 characters: the first 3 (two characters and the space) are
                // sized 11dp and the currency sign at index 3 is sized 13dp.
                SpannableString ss = new SpannableString("减至 ¥");
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(11, true);
                ss.setSpan(ass, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ass = new AbsoluteSizeSpan(13, true);
                ss.setSpan(ass, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                costPricePre.setText(ss);
            } else {
                if (!TextUtils.isEmpty(price)) {
                    if (price.length() > 4) {
                        costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                    }
                }
                // All other types show only the currency sign before the price.
                costPricePre.setText("¥");      // 直减券
            }
        }
    }

    /**
     * Fills the minimum-fee, minimum-ticket and stacking labels from fCodeLabel; without a label
     * all of them except targetTag are hidden.
     */
    private void bindLimitLabels(ExchangableCouponMo coupon) {

        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, coupon});
            return;
        }
        if (coupon.fCodeLabel == null) {
            limitAmount.setVisibility(View.GONE);
            limitTicketsNum.setVisibility(View.GONE);
            couponTypeTag.setVisibility(View.GONE);
            overlayTag.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(coupon.fCodeLabel.startFee)) {
                limitAmount.setVisibility(View.GONE);
            } else {
                limitAmount.setText(coupon.fCodeLabel.startFee);
                limitAmount.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(coupon.fCodeLabel.startTicket)) {
                limitTicketsNum.setVisibility(View.GONE);
            } else {
                limitTicketsNum.setText(coupon.fCodeLabel.startTicket);
                limitTicketsNum.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(coupon.fCodeLabel.complexLabel)) {
                overlayTag.setVisibility(View.GONE);
            } else {
                // The two stackable wordings get one colour and any other text the subtitle
                // colour; the stroke is only changed when the view has a shadow property.
                if (TextUtils.equals(coupon.fCodeLabel.complexLabel, "可叠加") || TextUtils.equals(coupon.fCodeLabel.complexLabel, "可与特惠活动叠加")) {
                    overlayTag.setTextColor(ResourceUtils.getColor(R.color.common_color_1049));
                    MoShadowDrawable.Property property = overlayTag.getProperty();
                    if (property != null) {
                        property.setStrokeColor(ResourceUtils.getColor(R.color.common_color_1049));
                        overlayTag.setProperty(property);
                    }
                } else {
                    overlayTag.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                    MoShadowDrawable.Property property = overlayTag.getProperty();
                    if (property != null) {
                        property.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                        overlayTag.setProperty(property);
                    }
                }
                overlayTag.setText(coupon.fCodeLabel.complexLabel);
                overlayTag.setVisibility(View.VISIBLE);
            }

            // For applyDimension 1 the target text comes from the merchant type description,
            // defaulting to a general-coupon string, and the method returns before the
            // getTargetDes path.
            if (coupon.applyDimension == 1) {
                targetTag.setVisibility(View.VISIBLE);
                String tag = coupon.fCodeLabel != null ? coupon.fCodeLabel.getMerchantTypeDes(coupon.target, coupon.applyDimension) : "";
                if (TextUtils.isEmpty(tag)) {
                    tag = "通用券";
                }
                targetTag.setText(tag);
                targetTag.setVisibility(View.GONE);
                couponTypeTag.setVisibility(View.GONE);
                return;
            }

            // In every branch that has a label, targetTag and couponTypeTag end hidden even though
            // their text is still filled in.
            String targetText = coupon.getTargetDes();
            if (!TextUtils.isEmpty(targetText)) {
                targetTag.setVisibility(View.GONE);
                targetTag.setText(targetText);
            } else {
                targetTag.setVisibility(View.GONE);
            }

            String typeText = coupon.fCodeLabel.getMerchantTypeDes(coupon.target, coupon.applyDimension);
            // target 2 or an empty type description hides the type tag without setting its text.
            if (TextUtils.isEmpty(typeText) || coupon.target == 2) {
                couponTypeTag.setVisibility(View.GONE);
            } else {
                couponTypeTag.setText(typeText);
                couponTypeTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the colour scheme for member-points or regular coupons to the title, the three tags,
     * the subtitle and the button, then shows or hides the invalid mask.
     */
    private void bindActionButton(boolean isExpire) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isExpire)});
            return;
        }
        // The button's shadow property is edited in place and written back at the end, so
        // background colour, gradient and radius take effect together.
        MoShadowDrawable.Property property = actionButton.getProperty();
        if (TextUtils.equals(data.fromSource, "memberCoin")) {
            couponParent.setBackgroundResource(R.drawable.common_coupon_bg_member);
            //文字的颜色
            titleView.setTextColor(ResourceUtils.getColor(R.color.color_vip_7));
            targetTag.setTextColor(ResourceUtils.getColor(R.color.color_vip_2));
            targetTag.setStrokeColor(ResourceUtils.getColor(R.color.color_vip_2));
            overlayTag.setTextColor(ResourceUtils.getColor(R.color.color_vip_2));
            overlayTag.setStrokeColor(ResourceUtils.getColor(R.color.color_vip_2));
            couponTypeTag.setTextColor(ResourceUtils.getColor(R.color.color_vip_2));
            couponTypeTag.setStrokeColor(ResourceUtils.getColor(R.color.color_vip_2));

            subtitleView.setTextColor(ResourceUtils.getColor(R.color.color_vip_2));

            actionButton.setTextColor(ResourceUtils.getColor(R.color.white));
            // The member button has no stroke and no flat fill; its background is a gradient
            // between the two member colours.
            actionButton.setStrokeColor(0);
            property.setBgColor(0);
            property.setLinearGradientStart(ResourceUtils.getColor(R.color.color_vip_gradient_button_start));
            property.setLinearGradientEnd(ResourceUtils.getColor(R.color.color_vip_gradient_button_end));
            // Corner radius is 6dp in dark mode and 15dp otherwise, in both palettes.
            property.setBgRadius(DensityUtil4.dp2px(ColorTheme.isDarkMode() ? 6 : 15));
        } else {

            //文字的颜色
            titleView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
            targetTag.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
            targetTag.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
            overlayTag.setTextColor(ResourceUtils.getColor(R.color.common_color_1049));
            overlayTag.setStrokeColor(ResourceUtils.getColor(R.color.common_color_1049));
            couponTypeTag.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
            couponTypeTag.setStrokeColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));

            subtitleView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));

            actionButton.setTextColor(ResourceUtils.getColor(R.color.white));
            actionButton.setStrokeColor(ColorTheme.primaryColor());
            property.setBgColor(ColorTheme.primaryColor());
            // Zero gradient ends clear any member gradient left from an earlier bind of this view,
            // leaving the flat primary fill.
            property.setLinearGradientStart(0);
            property.setLinearGradientEnd(0);
            property.setBgRadius(DensityUtil4.dp2px(ColorTheme.isDarkMode() ? 6 : 15));
        }
        actionButton.setProperty(property);
        // Expiry is decided in bindView; the timeout listener can show this mask later when a
        // countdown ends.
        maskInvalidView.setVisibility(isExpire ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            // When the hook supports this key it supplies the layout id instead.
            return (int) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return R.layout.common_coupon_exchange_item;
    }

    /**
     * Opens the coupon's url through the app session; a null or empty url makes the tap do
     * nothing.
     */
    public static void handleUrlClick(CouponExchangeItem item, Context ctx, View view) {
        if (!TextUtils.isEmpty(item.data.url)) {
            AppEntry.getSession().handleUrl(ctx, item.data.url);
        }
    }

    /**
     * Dispatches a button tap by buttonStatus and then logs a click; status 3, and status 4 with a
     * dead context, return before any logging.
     */
    public static void handleActionClick(CouponExchangeItem couponExchangeItem, Context ctx, View v) {
        if (couponExchangeItem.data.buttonStatus == 3) {
            return;
        }
        if (couponExchangeItem.data.buttonStatus == 4) {
            if (!UiUtils.isContextAlive(ctx)) {
                return;
            }
            ExchangableCouponMo data = couponExchangeItem.data;
            // A non-null luckyMultipleStatus other than 2 opens the lottery dialog instead of
            // drawing at once; null or 2 goes to the direct draw.
            if (data.fCodeLabel != null && data.fCodeLabel.luckyMultipleStatus != null && data.fCodeLabel.luckyMultipleStatus != 2) {
                BaseActivity context = (BaseActivity) ctx;
                ISurgeon iSurgeon = $surgeonFlag;
                // Only this branch is routed through the hook; when it is taken the dialog is not
                // shown here.
                if (InstrumentAPI.support(iSurgeon, "8")) {
                    iSurgeon.surgeon$dispatch("8", new Object[]{couponExchangeItem, context, data});
                } else {
                    LotteryDialogFragment newInstance = LotteryDialogFragment.newInstance(data, couponExchangeItem.memberScore, "8783911", couponExchangeItem.showId);
                    newInstance.show(context.getSupportFragmentManager(), "lottery");
                }
            } else {
                // Blanks the button text and shows a white-tinted spinner in its place while the
                // draw request runs.
                couponExchangeItem.actionButton.setText("");
                couponExchangeItem.loadingView.getIndeterminateDrawable().setColorFilter(ResourceUtils.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                couponExchangeItem.loadingView.setVisibility(View.VISIBLE);
                // The first callback receives the draw result and the second an error code and
                // message; both go through the ISurgeon-free path of this item.
                couponExchangeItem.lotteryViewModel.doLottery(couponExchangeItem.data.lotteryMixId, couponExchangeItem.data.asac, new Function1<LotteryDrawResultModel, Unit>() {
                    @Override
                    public Unit invoke(LotteryDrawResultModel result) {
                        // The result event carries showType and is only posted while the context
                        // is alive.
                        if (UiUtils.isContextAlive(ctx)) {
                            EventBus.getDefault().post(new LotteryResultEvent(couponExchangeItem.showType));
                        }

                        // A null result skips the success event; coupon_code is the first reward's
                        // code, or empty when there are no rewards.
                        if (result != null) {
                            UtTracker2.trackControl("CouponDrawStatusClick", "lottery_mix_id", couponExchangeItem.data.lotteryMixId, "city", RegionInfoProxy.INSTANCE.getCityCode(), "points", couponExchangeItem.memberScore + "", "vip_level", LoginManagerProxy.instance.getMemberLevel() + "", "show_id", couponExchangeItem.showId, "vip_type", "2", "type", couponExchangeItem.data.fundSource + "", "lucky_type", "2", "draw_result", "1", "track_info", result.trackInfo, "coupon_code", !CollectionUtils6.isEmpty(result.rewards) ? result.rewards.get(0).code : "");
                        }
                        return Unit.INSTANCE;
                    }
                }, new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer s, String s2) {
                        // Code 20003 gets an already-claimed message asking for a refresh; any
                        // other code gets a generic try-later message.
                        if (s == 20003) {
                            couponExchangeItem.showLotteryToast((BaseActivity) ctx, "你已领取该券，请刷新");
                        } else {
                            couponExchangeItem.showLotteryToast((BaseActivity) ctx, "领取失败，请稍后再试");
                        }

                        return Unit.INSTANCE;
                    }
                }, null, null);
            }
        } else if (ctx instanceof BaseActivity) {
            ExchangeHappyCoinMo happyCoinMo = new ExchangeHappyCoinMo();
            happyCoinMo.costPrice = couponExchangeItem.data.costPrice;
            happyCoinMo.qualificationType = couponExchangeItem.data.qualificationType;
            happyCoinMo.memberScore = couponExchangeItem.memberScore;
            happyCoinMo.title = couponExchangeItem.data.title;
            happyCoinMo.showName = couponExchangeItem.data.showName;
            happyCoinMo.singleShow = couponExchangeItem.data.singleShow;
            happyCoinMo.lotteryMixId = couponExchangeItem.data.lotteryMixId;
            happyCoinMo.activityHappyCoin = couponExchangeItem.data.activityHappyCoin;
            happyCoinMo.oriHappyCoin = couponExchangeItem.data.oriHappyCoin;
            happyCoinMo.type = couponExchangeItem.data.type;
            happyCoinMo.fundSource = couponExchangeItem.data.fundSource;
            happyCoinMo.applyDimension = couponExchangeItem.data.applyDimension;
            // fromSchedulePage is always true here, whichever page hosts the row.
            happyCoinMo.fromSchedulePage = true;
            happyCoinMo.showId = couponExchangeItem.showId;
            happyCoinMo.couponRule = couponExchangeItem.data.couponRule;
            happyCoinMo.asac = couponExchangeItem.data.asac;
            happyCoinMo.baseScore = couponExchangeItem.data.baseScore;
            happyCoinMo.scoreDiscount = couponExchangeItem.data.scoreDiscount;
            happyCoinMo.reductionScore = couponExchangeItem.data.reductionScore;
            happyCoinMo.scoreDiscountDesc = couponExchangeItem.data.scoreDiscountDesc;
            happyCoinMo.memberLevel = couponExchangeItem.data.memberLevel;
            OrderVipExchangeCouponDialog.Companion.show((BaseActivity) ctx, "8783911", happyCoinMo, OrderVipExchangeCouponDialog.DialogType.ScheduleCoupon.INSTANCE, null);
        }

        // status is "2" only when the action button is visible at tap time.
        String status = "1";
        if (couponExchangeItem.data.isFromFoodActivity) {
            if (couponExchangeItem.actionButton.getVisibility() == View.VISIBLE) {
                status = "2";
            }
            UtTracker2.trackControl("GoodsCouponClick", "order", (couponExchangeItem.orderIndex + 1) + "", "status", status);
        } else {
            String vipType = "2";
            // Same rule as the exposure event: "1" only for a visible button with buttonStatus 1.
            if (couponExchangeItem.actionButton.getVisibility() == View.VISIBLE && couponExchangeItem.data.buttonStatus == 1) {
                vipType = "1";
            }
            ClickCat cat = UtClickHelper.buildClickCat(UtTracker.INSTANCE, "CouponClick", "couponget.dbutton");
            String luckyType = null;
            String onlyFood = null;
            String happyCoinStatus = null;
            if (couponExchangeItem.data.fCodeLabel != null && couponExchangeItem.data.fCodeLabel.luckyMultipleStatus != null) {
                // 1 gives lucky "1" and food "2"; 2 gives lucky "2"; 3 and 4 give lucky "1" and
                // food "1" with happy-coin status "1" or "2"; any other value leaves all three
                // null.
                switch (couponExchangeItem.data.fCodeLabel.luckyMultipleStatus) {
                    case 1:
                        luckyType = "1";
                        onlyFood = "2";
                        break;
                    case 2:
                        luckyType = "2";
                        break;
                    case 3:
                        luckyType = "1";
                        happyCoinStatus = "1";
                        onlyFood = "1";
                        break;
                    case 4:
                        luckyType = "1";
                        happyCoinStatus = "2";
                        onlyFood = "1";
                        break;
                }
            }
            // The status rule matches the exposure event (1, 3 or 4 give "2"), and can_draw is "0"
            // only for 3, which never reaches this point because of the early return.
            cat.args("coupon_code",
                    couponExchangeItem.data.code,
                    "lottery_mix_id",
                    couponExchangeItem.data.lotteryMixId,
                    "vip_type",
                    vipType,
                    "type",
                    couponExchangeItem.data.fundSource + "",
                    "order",
                    (couponExchangeItem.orderIndex + 1) + "",
                    "lucky_type",
                    luckyType,
                    "city",
                    RegionInfoProxy.INSTANCE.getCityCode(),
                    "show_id",
                    couponExchangeItem.showId,
                    "vip_status",
                    LoginManagerProxy.instance.getMemberLevel() + "",
                    "lucky_happy_coin",
                    onlyFood,
                    "happy_coin_status",
                    happyCoinStatus,
                    "is_sale",
                    TextUtils.isEmpty(couponExchangeItem.data.tagDesc) ? "0" : "1",
                    "can_draw",
                    couponExchangeItem.data.buttonStatus != 3 ? "1" : "0",
                    "status",
                    couponExchangeItem.data.buttonStatus == 4 || couponExchangeItem.data.buttonStatus == 1 || couponExchangeItem.data.buttonStatus == 3 ? "2" : "1",
                    "cinema_id",
                    couponExchangeItem.cinemaId,
                    "point",
                    couponExchangeItem.memberScore + "",
                    "vipitem_id",
                    BooleanUtil.safeString(couponExchangeItem.data.profitId)).enable(true).click();
        }
    }
}
