/*
 * Renders one exchangeable coupon as a row of a sticky combo list and handles the taps on it.
 * onBindView looks up the row's views on every bind and fills in the points cost, validity text,
 * tag labels, price and the status button or icon. It switches colors when fromSource is
 * "memberCoin" and sends an exposure tracking event, with bindPrice and handleLimitTagView as
 * helpers. The static onActionClick takes the item explicitly and branches on buttonStatus: it
 * opens a lottery dialog, runs an inline draw through the LotteryDrawViewModel fetched during
 * bind, or opens the points exchange dialog, and then sends click tracking. Most methods first ask
 * InstrumentAPI.support whether a handler exists for a string key, and if so pass their arguments
 * to $surgeonFlag instead of running their own code.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OrderVipExchangeCouponDialog;
import com.taobao.movie.android.app.presenter.schedule.model.ExchangeHappyCoinMo;
import com.taobao.movie.android.app.ui.coupon.CouponUtil;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDialogFragment;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.coupon.DrawCouponSuccessEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.commonui.widget.MoShadowDrawable;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.commonui.widget.richtext.RadiusBackgroundSpan;
import com.taobao.movie.android.commonutil.kotlin.ExtensionsKt;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.integration.product.model.FCodeLabel;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.Date;

import kotlin.Unit;

import unnamed.ClickCatFactory;
import unnamed.ItemClickListener;
import unnamed.ItemTimeoutListener;
import unnamed.NumberFormatUtil;
import unnamed.StringBuilderFactory;
import unnamed.TextValueSetter;

/**
 * The row item for one ExchangableCouponMo; the data, position and sticky flag go to StickyItem,
 * and the remaining constructor values are kept for tracking and for the dialogs opened on click.
 */
public class ExchangeTicketPopupTicketItem extends StickyItem<ExchangableCouponMo> {

    /**
     * This flag is consulted with a different string key in each method; when support passes,
     * surgeon$dispatch receives the listed arguments and the local code for that key is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * These public view references are null until the first onBindView, and each bind assigns them
     * again from the holder's item view; the static click handlers read actionButton and
     * actionLoading through them.
     */
    public LinearLayout couponParent;

    public TextView costPricePrefix;
    public TextView costPrice;
    public TextView costPriceSuffix;

    public TextView limitAmount;
    public TextView limitTicketsNum;

    public SimpleDraweeView couponTypeIcon;

    public TextView title;

    public LinearLayout limitTagContainer;
    public MoCardTextView limitOverlayTag;
    public MoCardTextView limitCouponTypeTag;
    public MoCardTextView limitTargetTag;

    public TimerTextView validDate;
    public TextView validDateTag;

    public TextView subtitle;

    public LinearLayout integralZone;
    public TextView needIntegral;
    public TextView originalIntegral;
    public TextView vipDesc;
    public MoCardTextView actionButton;
    /**
     * The spinner that takes the place of the button text while an inline lottery draw is in
     * progress.
     */
    private ProgressBar actionLoading;

    private TextView discountSeatDesc;
    /**
     * Obtained from the host activity in onBindView; onActionClick calls doLottery on it, so a
     * click only works after the item has been bound.
     */
    private LotteryDrawViewModel lotteryViewModel;

    /**
     * The cinema id, show id, member score and list index come from the constructor and are never
     * changed; they are used only in tracking arguments and dialog payloads.
     */
    private String cinemaId;
    private String showId;
    private int memberScore;
    /**
     * Reported to tracking as a 1-based position, so index 0 is sent as "1".
     */
    private int orderIndex;

    public TextView memberTagDesc;
    public TextView memberLuckyDesc;
    public IconFontTextView statusIcon;

    private View maskInvalid;

    /**
     * Built once per item and reattached to validDate on every bind.
     */
    private TimerTextView.OnTimeoutListener timeoutListener = new ItemTimeoutListener(this);

    /**
     * memberScore is the user's current points; it is passed to the lottery and exchange dialogs
     * and reported as "point" or "points".
     */
    public ExchangeTicketPopupTicketItem(ExchangableCouponMo data, int position, boolean sticky, int memberScore, String cinemaId, String showId, int orderIndex) {
        super(data, position, sticky);
        this.memberScore = memberScore;
        this.cinemaId = cinemaId;
        this.showId = showId;
        this.orderIndex = orderIndex;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        // Key "1" replaces the whole bind, including the view lookups below.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Views are looked up again on each call because the holder passed in can change from one
        // bind to the next.
        couponParent = (LinearLayout)holder.itemView.findViewById(R.id.ll_coupon_parent);
        costPricePrefix = (TextView)holder.itemView.findViewById(R.id.cost_price_pre);
        costPrice = (TextView)holder.itemView.findViewById(R.id.cost_price);
        costPriceSuffix = (TextView)holder.itemView.findViewById(R.id.cost_price_suf);
        limitAmount = (TextView)holder.itemView.findViewById(R.id.coupon_limit_amount);
        limitTicketsNum = (TextView)holder.itemView.findViewById(R.id.coupon_limit_ticketsnum);
        couponTypeIcon = (SimpleDraweeView)holder.itemView.findViewById(R.id.coupon_type_icon);
        title = (TextView)holder.itemView.findViewById(R.id.title);

        limitTagContainer = (LinearLayout)holder.itemView.findViewById(R.id.coupon_limit_tagview_container);
        limitOverlayTag = (MoCardTextView)holder.itemView.findViewById(R.id.coupon_item_limit_tagview_overlay);
        limitCouponTypeTag = (MoCardTextView)holder.itemView.findViewById(R.id.coupon_item_limit_tagview_coupontype);
        limitTargetTag = (MoCardTextView)holder.itemView.findViewById(R.id.coupon_item_limit_tagview_target);
        validDate = (TimerTextView)holder.itemView.findViewById(R.id.valid_date);
        validDateTag = (TextView)holder.itemView.findViewById(R.id.valid_date_tag);
        subtitle = (TextView)holder.itemView.findViewById(R.id.subtitle);
        LinearLayout exchangeZone = (LinearLayout)holder.itemView.findViewById(R.id.exchange_zone);
        actionButton = holder.itemView.findViewById(R.id.coupon_action_button);
        actionLoading = holder.itemView.findViewById(R.id.coupon_action_loading);
        integralZone = holder.itemView.findViewById(R.id.integral_zone);
        needIntegral = (TextView)holder.itemView.findViewById(R.id.need_integral);
        originalIntegral = (TextView)holder.itemView.findViewById(R.id.original_integral);
        vipDesc = holder.itemView.findViewById(R.id.tv_vip_desc);

        LinearLayout select_zone = holder.itemView.findViewById(R.id.select_zone);
        IconFontTextView selectorItemCheck = holder.itemView.findViewById(R.id.selector_item_check);

        memberTagDesc = (TextView)holder.itemView.findViewById(R.id.coupon_member_tag_des);

        memberLuckyDesc = (TextView)holder.itemView.findViewById(R.id.tv_coupon_member_lucky_des);

        statusIcon = holder.itemView.findViewById(R.id.coupon_status);
        TextView restrictText = holder.itemView.findViewById(R.id.restrict_text);
        discountSeatDesc = holder.itemView.findViewById(R.id.tv_discount_seat_desc);

        maskInvalid = holder.itemView.findViewById(R.id.mask_invalid);
        // The same context is cast to BaseActivity below, so the list has to be hosted by a
        // BaseActivity or the cast throws ClassCastException.
        final Context context = (Context)holder.itemView.getContext();

        // The original points count is drawn with a strike-through so that it reads as the price
        // before the activity price.
        originalIntegral.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalIntegral.getPaint().setAntiAlias(true);
        // Both counts start hidden so that nothing from an earlier bind stays visible when this
        // coupon has no count.
        originalIntegral.setVisibility(View.GONE);
        needIntegral.setVisibility(View.GONE);
        // A negative count means there is no value. For example, activity 80, original 100 and a
        // null baseScore show "80" next to a struck-through "100"; with a non-null baseScore only
        // "80" is shown.
        if (data.activityHappyCoin >= 0) {
            TextValueSetter.setText(new StringBuilder(), data.activityHappyCoin, "", needIntegral);
            needIntegral.setVisibility(View.VISIBLE);
            if (data.oriHappyCoin >= 0 && data.baseScore == null) {
                originalIntegral.setVisibility(View.VISIBLE);
                TextValueSetter.setText(new StringBuilder(), data.oriHappyCoin, "", originalIntegral);
            }
        } else  if (data.oriHappyCoin >= 0) {
            // With no activity count, the original count moves into the main slot and is drawn
            // without the strike-through.
            TextValueSetter.setText(new StringBuilder(), data.oriHappyCoin, "", needIntegral);
            needIntegral.setVisibility(View.VISIBLE);
        }

        // The zone is hidden when neither count is shown, and visible otherwise.
        if (originalIntegral.getVisibility() == View.GONE && needIntegral.getVisibility() == View.GONE) {
            integralZone.setVisibility(View.GONE);
        } else {
            integralZone.setVisibility(View.VISIBLE);
        }
        // The points discount description shows only when the server sends a non-empty text.
        if (TextUtils.isEmpty(data.scoreDiscountDesc)) {
            vipDesc.setVisibility(View.GONE);
        } else {
            vipDesc.setVisibility(View.VISIBLE);
            vipDesc.setText(data.scoreDiscountDesc);
        }
        // INVISIBLE rather than GONE, so the spinner keeps its layout space and the button does
        // not shift when a draw starts.
        actionLoading.setVisibility(View.INVISIBLE);

        actionButton.setText(data.buttonDesc);

        // The view model is scoped to the host activity, so every row in the same activity gets
        // the same LotteryDrawViewModel.
        lotteryViewModel = ViewModelExt.obtainViewModel((BaseActivity) context, LotteryDrawViewModel.class);

        // Card and button get separate listener instances that differ only in the trailing int
        // argument.
        couponParent.setOnClickListener(new ItemClickListener(this, context, 0));
        actionButton.setOnClickListener(new ItemClickListener(this, context, 1));

        // When the title is empty, the generic coupon title string is used.
        if (!TextUtils.isEmpty(data.title)) {
            title.setText(data.title);
        } else {
            title.setText(R.string.coupon_item_title);
        }

        // The subtitle is hidden on every bind; nothing later in this method shows it again.
        subtitle.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.logoUrl)) {
            couponTypeIcon.setVisibility(View.VISIBLE);
            couponTypeIcon.setUrl(data.logoUrl);
        } else {
            couponTypeIcon.setVisibility(View.GONE);
        }

        // gmtExpire is read as epoch milliseconds, which is what Date(long) expects.
        Date date = new Date(data.gmtExpire);
        // This stays false unless the fCodeLabel branch with a non-listed status runs below; the
        // lucky description, the status icon text and the invalid mask all read it.
        boolean isExpired = false;
        // The timer is stopped before the listener is replaced, so a countdown started for an
        // earlier bind does not keep running on this view.
        validDate.stopTimer();
        validDate.setOnTimeoutListener(timeoutListener);

        // Key "6" replaces only the choice of validity text color; the member palette uses a muted
        // title color and the others use the assist color.
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        } else {
            if (TextUtils.equals(data.fromSource, "memberCoin")) {
                validDate.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
            } else {
                validDate.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            }
        }

        FCodeLabel fCodeLabel = data.fCodeLabel;
        // This branch needs a label whose validDurationType is neither null nor 0; without one,
        // the simpler branch at the end of this block is used.
        if (fCodeLabel != null && fCodeLabel.validDurationType != null && fCodeLabel.validDurationType != 0) {
            // Statuses 1, 3, 4 and 6 get a static text built from the label; all other statuses go
            // through CouponUtil with the expiry date.
            if (data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 || data.buttonStatus == 6) {
                // With no duration the text falls back to the fixed expiry date, formatted after
                // the "有效期至" prefix.
                if (data.fCodeLabel.validDuration == null) {
                    validDate.setText(StringBuilderFactory.create("有效期至").append(DateUtil.formatDate(date)).toString());
                } else if (data.fCodeLabel.validDurationType == 1) {
                    validDate.setText(StringBuilderFactory.create("领取后").append(data.fCodeLabel.validDuration).append("日有效").toString());
                } else {
                    // Other types read the duration as minutes. 90 gives 90/60f = 1.5, which "0.#"
                    // formats as "1.5" hours; 120 gives "2", because "0.#" drops a zero decimal;
                    // 45 stays as "45" minutes.
                    if (data.fCodeLabel.validDuration >= 60) {
                        DecimalFormat df = new DecimalFormat("0.#");
                        validDate.setText(StringBuilderFactory.create("领取后").append(df.format(data.fCodeLabel.validDuration / 60f)).append("小时有效").toString());
                    } else {
                        validDate.setText(StringBuilderFactory.create("领取后").append(data.fCodeLabel.validDuration).append("分钟有效").toString());
                    }
                }
            } else {
                // Type 1 uses the full validity updater and other types use the compact one; both
                // get the expiry date.
                if (data.fCodeLabel.validDurationType == 1) {
                    CouponUtil.updateCouponValidity(validDate, date);
                } else {
                    CouponUtil.updateCouponValidityCompact(validDate, date);
                }
                // The coupon counts as expired only when its expiry is strictly earlier than the
                // synced server time, so an expiry equal to the server time is still valid.
                if (date.getTime() >= TimeSyncer.instance.getServerTime()) {
                    isExpired = false;
                } else {
                    isExpired = true;
                }
            }
        } else {
            // Without a usable label, the listed statuses show the fixed expiry date and the rest
            // use the full validity updater; isExpired stays false in this branch.
            if (data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 || data.buttonStatus == 6) {
                validDate.setText(StringBuilderFactory.create("有效期至").append(DateUtil.formatDate(date)).toString());
            } else {
                CouponUtil.updateCouponValidity(validDate, date);
            }
        }
        // The tag is only hidden here and never shown again, so when fromExistCoupon is true it
        // keeps its layout-defined visibility.
        if (!data.fromExistCoupon) {
            validDateTag.setVisibility(View.GONE);
        }

        // Button visibility so far depends only on buttonDesc; the buttonStatus chain and the type
        // branch below can still hide it.
        if (!TextUtils.isEmpty(data.buttonDesc)) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }

        // Food-activity coupons use the GoodsCouponExpose names, and all other coupons use
        // CouponExpose; the unique id adds the product id after the control name and a dot.
        ExposureDog dog = DogCat.instance.exposure(holder.itemView)
                              .setControlName(data.isFromFoodActivity ? "GoodsCouponExpose" : "CouponExpose")
                              .setUniqueId((data.isFromFoodActivity ? "GoodsCouponExpose." : "CouponExpose.") +
                                  data.productId);
        // The status argument reads the button visibility at this point, which is after the
        // buttonDesc check but before the status and type branches further down change it.
        if (data.isFromFoodActivity) {
            dog.setArgs(
                    "status", actionButton.getVisibility() == View.VISIBLE ? "2" : "1",
                    "order", "" + (orderIndex + 1)
            ).send();
        } else {
            // lucky_type is sent as null when the coupon has no label.
            String luckyStatus = null;
            if (data.fCodeLabel != null) {
                luckyStatus = "" + data.fCodeLabel.luckyMultipleStatus;
            }
            // vip_type is "1" only for a visible button with status 1; status is "2" for statuses
            // 1, 3 and 4; can_draw is "0" only for status 3; is_sale is "1" when tagDesc is
            // non-empty.
            dog.setArgs(
                    "coupon_code", data.code,
                    "lottery_mix_id", data.lotteryMixId,
                    "vip_type", actionButton.getVisibility() == View.VISIBLE && data.buttonStatus == 1 ? "1" : "2",
                    "type", NumberFormatUtil.appendToString(new StringBuilder(), data.fundSource,""),
                    "order", "" + (orderIndex + 1),
                    "lucky_type", luckyStatus,
                    "city", RegionInfoProxy.instance.getCityCode(),
                    "show_id", showId,
                    "vip_level", "" + LoginManagerProxy.instance.getMemberLevel(),
                    "status", data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 ? "2" : "1",
                    "can_draw", data.buttonStatus == 3 ? "0" : "1",
                    "cinema_id", cinemaId,
                    "point", NumberFormatUtil.appendToString(new StringBuilder(), memberScore,""),
                    "is_sale", TextUtils.isEmpty(data.tagDesc) ? "0" : "1",
                    "vipitem_id", ExtensionsKt.toStringOrNull(data.profitId)
            ).send();
        }

        // First part of the member palette: card background, member tag and price and limit
        // colors. The title, tags and button are styled in the key "2" block below.
        if (TextUtils.equals(data.fromSource, "memberCoin")) {
            couponParent.setBackgroundResource(R.drawable.common_coupon_bg_member);
            memberTagDesc.setBackgroundResource(R.drawable.produce_coupon_menmber_tab_exchange_bg_v2);
            memberTagDesc.setTextColor(com.alibaba.pictures.cornerstone.util.ResHelper.instance.parseColor("#c56a3e"));
            costPrice.setTextColor(ResHelper.getColor(R.color.member_main_title));
            costPricePrefix.setTextColor(ResHelper.getColor(R.color.member_main_title));
            costPriceSuffix.setTextColor(ResHelper.getColor(R.color.member_main_title));
            limitTicketsNum.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
            limitAmount.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
            discountSeatDesc.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));

        } else {
            // Non-member path; the card background is not set here, so the layout default or the
            // one from an earlier bind stays in place.
            memberTagDesc.setBackgroundResource(R.drawable.product_coupon_member_tag_bg);
            memberTagDesc.setTextColor(ResHelper.getColor(R.color.mine_coupon_member_tag));
            costPrice.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            costPricePrefix.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            costPriceSuffix.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            limitTicketsNum.setTextColor(ResHelper.getColor(R.color.tpp_gray_3));
            limitAmount.setTextColor(ResHelper.getColor(R.color.tpp_gray_3));
            discountSeatDesc.setTextColor(ResHelper.getColor(R.color.tpp_gray_3));
        }

        // A festival coupon replaces the background and color just given to the member tag. Its
        // text comes from the config key "sCardTagTitle", falling back to the festival_coupon
        // string when that key is empty.
        if (data.festivalCoupon) {
            memberTagDesc.setVisibility( View.VISIBLE);
            String tagTitle = ConfigUtil.getConfigCenterString("sCardTagTitle","");
            memberTagDesc.setText(TextUtils.isEmpty(tagTitle) ? ResHelper.getString3(R.string.festival_coupon) : tagTitle);
            memberTagDesc.setBackgroundResource(R.drawable.product_coupon_festival_tag_bg);
            memberTagDesc.setTextColor(ResHelper.getColor(R.color.mine_coupon_festival_tag));
        } else if (TextUtils.isEmpty(data.tagDesc)) {
            memberTagDesc.setVisibility(View.GONE);
        } else {
            memberTagDesc.setVisibility( View.VISIBLE);
            memberTagDesc.setText(data.tagDesc);
        }

        // The lucky multiple description shows only when the label has one and the coupon is not
        // expired.
        if (data.fCodeLabel != null && !TextUtils.isEmpty(data.fCodeLabel.luckyMultipleDesc) && !isExpired) {
            memberLuckyDesc.setVisibility(View.VISIBLE);
            memberLuckyDesc.setText(data.fCodeLabel.luckyMultipleDesc);
        } else {
            memberLuckyDesc.setVisibility(View.GONE);
        }

        // Alpha is reset on every bind because only status 3 lowers it, and a reused view would
        // otherwise keep 0.5.
        actionButton.setAlpha(1f);
        // Status 3 shows a non-clickable, faded button. Status 4 shows a clickable red button.
        // Statuses 5, 2 and 6 replace the button with a status icon, and any other value shows a
        // clickable button in the exchange color.
        if (data.buttonStatus == 3) {
            actionButton.setClickable(false);
            actionButton.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_invalid));
            actionButton.setStrokeColor(ResHelper.getColor(R.color.color_tpp_primary_invalid));
            statusIcon.setVisibility(View.GONE);
            actionButton.setAlpha(0.5f);
        } else if (data.buttonStatus == 4) {
            actionButton.setClickable(true);
            actionButton.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            actionButton.setStrokeColor(ResHelper.getColor(R.color.tpp_primary_red));
            statusIcon.setVisibility(View.GONE);
        } else if (data.buttonStatus == 5) {
            actionButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            // An expired coupon shows the expired icon instead of the collected one; for status 6
            // no expiry check is made.
            if (isExpired) {
                statusIcon.setText(ResHelper.getString3(R.string.icon_font_status_expire));
            } else {
                statusIcon.setText(ResHelper.getString3(R.string.icon_font_collected));
            }
        } else if (data.buttonStatus == 2) {
            actionButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            if (isExpired) {
                statusIcon.setText(ResHelper.getString3(R.string.icon_font_status_expire));
            } else {
                statusIcon.setText(ResHelper.getString3(R.string.icon_font_status_exchanged));
            }
        } else if (data.buttonStatus == 6) {
            actionButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setText(ResHelper.getString3(R.string.icon_font_status_robbed));
        } else {
            actionButton.setClickable(true);
            actionButton.setTextColor(ResHelper.getColor(R.color.common_exchange_btn_color));
            actionButton.setStrokeColor(ResHelper.getColor(R.color.common_exchange_btn_color));
            statusIcon.setVisibility(View.GONE);
        }

        // Key "2" replaces the second part of the palette and the invalid mask. The button text
        // and stroke colors set here override those chosen in the status chain above.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, isExpired});
        } else {
            // The shadow property is read, its background color is changed in one of the branches,
            // and it is written back with setProperty below.
            MoShadowDrawable.Property property = actionButton.getProperty();
            //member
            if (TextUtils.equals(data.fromSource, "memberCoin")) {
                couponParent.setBackgroundResource(R.drawable.common_coupon_bg_member);
                title.setTextColor(ResHelper.getColor(R.color.member_main_title));
                limitTargetTag.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
                limitTargetTag.setStrokeColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
                limitOverlayTag.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
                limitOverlayTag.setStrokeColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
                limitCouponTypeTag.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
                limitCouponTypeTag.setStrokeColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
                subtitle.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
                actionButton.setTextColor(ResHelper.getColor(R.color.member_exchange_btn_bg));
                actionButton.setStrokeColor(ResHelper.getColor(R.color.member_main_title));
                property.setBgColor(ResHelper.getColor(R.color.member_main_title));
                statusIcon.setTextColor(ResHelper.getColor(R.color.ticket_detail_member_benefit_title_50));
            } else {
                title.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
                limitTargetTag.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                limitTargetTag.setStrokeColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                limitOverlayTag.setTextColor(ResHelper.getColor(R.color.common_color_1049));
                limitOverlayTag.setStrokeColor(ResHelper.getColor(R.color.common_color_1049));
                limitCouponTypeTag.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                limitCouponTypeTag.setStrokeColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                subtitle.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                actionButton.setTextColor(ResHelper.getColor(R.color.white));
                actionButton.setStrokeColor(ResHelper.getColor(R.color.tpp_primary_red));
                property.setBgColor(ResHelper.getColor(R.color.tpp_primary_red));
            }
            actionButton.setProperty(property);
            // The invalid mask covers the card only when isExpired was set in the label branch
            // above.
            maskInvalid.setVisibility(isExpired ? View.VISIBLE : View.GONE);
        }

        // The limit texts and tags are filled before the seat-discount check below, because that
        // check hides the limit views this call may have shown.
        handleLimitTagView(data);

        // For applyDimension 1 with a seat description, that description replaces both the amount
        // limit and the ticket-count limit.
        if (data.applyDimension == 1 && data.fCodeLabel != null && !TextUtils.isEmpty(data.fCodeLabel.discountSeatDesc)) {
            discountSeatDesc.setText(data.fCodeLabel.discountSeatDesc);
            discountSeatDesc.setVisibility(View.VISIBLE);
            limitAmount.setVisibility(View.GONE);
            limitTicketsNum.setVisibility(View.GONE);
        } else {
            discountSeatDesc.setVisibility(View.GONE);
        }

        // Type 2 shows the computed price, type 1 shows a fixed exchange label at 21dip, and every
        // other type shows the price but hides the action button.
        if (data.type == 2) {
            bindPrice(data);
        } else if (data.type == 1) {
            if (InstrumentAPI.support($surgeonFlag, "7")) {
                $surgeonFlag.surgeon$dispatch("7", new Object[]{this, data});
            } else {
                costPrice.setText(R.string.product_exchange_coupon);
                costPricePrefix.setVisibility(View.GONE);
                costPrice.setVisibility(View.VISIBLE);
                costPriceSuffix.setVisibility(View.GONE);
                costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f);
            }
        } else {
            bindPrice(data);
            actionButton.setVisibility(View.GONE);
        }

        // A non-empty typeDesc runs after the type branch, so it overrides whatever price or label
        // was set there, showing only the middle text at 21dip.
        if (fCodeLabel != null && !TextUtils.isEmpty(fCodeLabel.typeDesc)) {
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuffix.setVisibility(View.GONE);
            costPricePrefix.setVisibility(View.GONE);
            costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f);

            costPrice.setText(data.fCodeLabel.typeDesc);
        }
        // For merchantType 2 the title gets a three-character label in front, and the rounded
        // green background span covers exactly characters 0 to 3, which is that label.
        if (fCodeLabel != null && fCodeLabel.merchantType == 2) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("商家券");
            builder.setSpan(new RadiusBackgroundSpan(ResHelper.getColor(R.color.tpp_secondary_green), DisplayUtil.dpToPxInt(4f), DisplayUtil.dpToPxInt(10f))
                    , 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A null title adds nothing, leaving just the label.
            builder.append(data.title == null ? "" : data.title);
            title.setText(builder);
        }
        // The tag container is hidden last, so none of the tags filled by handleLimitTagView are
        // visible.
        limitTagContainer.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        // Key "9" can supply a different layout id; otherwise the shared coupon exchange item
        // layout is used.
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        } else {
            return R.layout.common_coupon_exchange_item;
        }
    }

    /**
     * 绘制价格相关信息
     */
    private void bindPrice(ExchangableCouponMo data) {
        // Key "5" replaces the whole price layout.
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, data});
            return;
        }
        // Sizes are reset to 30dip and 13dip on every call, because some branches below shrink the
        // price to 21dip and a reused view would otherwise keep the smaller size.
        costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        costPricePrefix.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // Three cases are handled: type 3 shows costPrice divided by 10 followed by the suffix,
        // type 11 shows a fixed label, and all other types show a prefix and the formatted price.
        if (data.qualificationType == 3) {
            costPricePrefix.setVisibility(View.GONE);
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuffix.setVisibility(View.VISIBLE);
            // For example, a costPrice of 85 gives 8.5f, shown as "8.5"; a costPrice of 80 gives
            // "8.0", because float concatenation always keeps one decimal.
            float costPriceFloat = data.costPrice / 10f;
            costPrice.setText(costPriceFloat + "");
        } else if (data.qualificationType == 11) {
            costPricePrefix.setVisibility(View.GONE);
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuffix.setVisibility(View.GONE);
            costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            costPrice.setText(R.string.product_buyone_giveone);
        } else {
            costPricePrefix.setVisibility(View.VISIBLE);
            costPrice.setVisibility(View.VISIBLE);
            costPriceSuffix.setVisibility(View.GONE);
            // The text length from formatPrice decides whether the price shrinks to 21dip.
            String costPriceStr = DataUtil.formatPrice(data.costPrice);
            costPrice.setText(costPriceStr);
            // Type 2 shrinks when the text is longer than 2 characters and other types when it is
            // longer than 4, so "12.5" stays at 30dip for the default case but shrinks for type 2.
            if (data.qualificationType == 2) {
                if (!TextUtils.isEmpty(costPriceStr) && costPriceStr.length() > 2) {
                    costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                }
                // The prefix has four characters: the first three, the two-character word and its
                // space, are drawn at 11dip, and the yen sign at index 3 is drawn at 13dip; the
                // true flag makes both sizes dip.
                SpannableString spannableString = new SpannableString("减至 ¥");
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(11, true);
                spannableString.setSpan(sizeSpan1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(sizeSpan2, 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                costPricePrefix.setText(spannableString);
            } else {
                if (!TextUtils.isEmpty(costPriceStr) && costPriceStr.length() > 4) {
                    costPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                }
                costPricePrefix.setText("¥");
            }
        }
    }

    /**
     * Fills the amount and ticket-count limits and the overlay, target and coupon-type tags from
     * fCodeLabel; with no label, four of those views are hidden. Key "4" replaces it.
     */
    private void handleLimitTagView(ExchangableCouponMo data) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, data});
            return;
        }

        if (data.fCodeLabel != null) {
            // Each limit text shows only when its label field is non-empty.
            if (TextUtils.isEmpty(data.fCodeLabel.startFee)) {
                limitAmount.setVisibility(View.GONE);
            } else {
                limitAmount.setText(data.fCodeLabel.startFee);
                limitAmount.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(data.fCodeLabel.startTicket)) {
                limitTicketsNum.setVisibility(View.GONE);
            } else {
                limitTicketsNum.setText(data.fCodeLabel.startTicket);
                limitTicketsNum.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(data.fCodeLabel.complexLabel)) {
                limitOverlayTag.setVisibility(View.GONE);
            } else {
                // The two stacking labels get the 1049 color for text and stroke, and any other
                // label gets the subtitle color; the stroke is updated only when the tag already
                // has a shadow property.
                if (TextUtils.equals(data.fCodeLabel.complexLabel, "可叠加") ||
                        TextUtils.equals(data.fCodeLabel.complexLabel, "可与特惠活动叠加")) {
                    limitOverlayTag.setTextColor(ResHelper.getColor(R.color.common_color_1049));
                    MoShadowDrawable.Property property = limitOverlayTag.getProperty();
                    if (property != null) {
                        property.setStrokeColor(ResHelper.getColor(R.color.common_color_1049));
                        limitOverlayTag.setProperty(property);
                    }
                } else {
                    limitOverlayTag.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                    MoShadowDrawable.Property property = limitOverlayTag.getProperty();
                    if (property != null) {
                        property.setStrokeColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                        limitOverlayTag.setProperty(property);
                    }
                }
                limitOverlayTag.setText(data.fCodeLabel.complexLabel);
                limitOverlayTag.setVisibility(View.VISIBLE);
            }
            // For applyDimension 1 the target text comes from the label's merchant type
            // description, with "通用券" used when that is empty.
            if (data.applyDimension == 1) {
                limitTargetTag.setVisibility(View.VISIBLE);

                String targetDes = "";
                if (data.fCodeLabel != null) {
                    targetDes = data.fCodeLabel.getMerchantTypeDes(data.target, data.applyDimension);
                }
                if (TextUtils.isEmpty(targetDes)) {
                    targetDes = "通用券";
                }
                limitTargetTag.setText(targetDes);
                limitTargetTag.setVisibility(View.GONE);
                limitCouponTypeTag.setVisibility(View.GONE);

            } else {
                // Other dimensions take the target text from the coupon itself and the coupon-type
                // text from the label; target 2 never gets a coupon-type text.
                String targetDes = data.getTargetDes();
                if (!TextUtils.isEmpty(targetDes)) {
                    limitTargetTag.setVisibility(View.GONE);
                    limitTargetTag.setText(targetDes);
                } else {
                    limitTargetTag.setVisibility(View.GONE);
                }
                String couponTypeDes = data.fCodeLabel.getMerchantTypeDes(data.target, data.applyDimension);
                if (TextUtils.isEmpty(couponTypeDes) || data.target == 2) {
                    limitCouponTypeTag.setVisibility(View.GONE);
                } else {
                    limitCouponTypeTag.setText(couponTypeDes);
                    limitCouponTypeTag.setVisibility(View.GONE);
                }
            }
        } else {
            limitAmount.setVisibility(View.GONE);
            limitTicketsNum.setVisibility(View.GONE);
            limitCouponTypeTag.setVisibility(View.GONE);
            limitOverlayTag.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the lottery failure callback to restore the button and show the message; key "3"
     * replaces it.
     */
    private void showLotteryMessage(BaseActivity activity, String message) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, activity, message});
            return;
        }
        // With no holder there is no row to update, so the method returns before the tracking
        // below.
        if (viewHolder == null) {
            return;
        }
        // The button and toast are touched only when the activity is still usable and the row is
        // still attached, since the failure callback can arrive after the row has scrolled away or
        // the screen has closed.
        if (UiUtils.isContextValid(activity) && viewHolder.itemView != null && viewHolder.itemView.isAttachedToWindow()) {
            actionLoading.setVisibility(View.GONE);
            actionButton.setText(data.buttonDesc);
            ToastUtil.showToastMessage(0, message, false);
        }

        // Failure tracking is sent whether or not the UI was updated; draw_result "2" marks a
        // failure, while the success path sends "1".
        UTFacade.trackControl("CouponDrawStatusClick",
                "lottery_mix_id", data.lotteryMixId,
                "city", RegionInfoProxy.instance.getCityCode(),
                "points", NumberFormatUtil.appendToString(new StringBuilder(), memberScore,""),
                "vip_level", "" + LoginManagerProxy.instance.getMemberLevel(),
                "show_id", showId,
                "vip_type", "2",
                "type", NumberFormatUtil.appendToString(new StringBuilder(), data.fundSource,""),
                "lucky_type", "2",
                "draw_result", "2"
        );
    }

    /**
     * Opens the coupon's url through the navigator; an empty url does nothing.
     */
    public static void handleUrlClick(ExchangeTicketPopupTicketItem item, Context context, View v) {
        if (!TextUtils.isEmpty(item.data.url)) {
            Cornerstone.getNavigatorProxy().handleUrl(context, item.data.url);
        }
    }

    /**
     * Status 3 returns at once, and so does status 4 with an unusable context, so neither sends
     * click tracking. Status 4 otherwise, and every other status, falls through to the tracking
     * after the switch.
     */
    public static void onActionClick(ExchangeTicketPopupTicketItem item, Context context, View v) {
        switch (item.data.buttonStatus) {
            case 3:
                // disabled button: no action and no tracking
                return;
            case 4:
                if (!UiUtils.isContextValid(context)) {
                    return;
                }
                // A coupon whose lucky multiple status is set and is not 2 goes to the lottery
                // dialog; one with a null status or status 2 is drawn inline.
                if (item.data.fCodeLabel != null && item.data.fCodeLabel.luckyMultipleStatus != null &&
                        item.data.fCodeLabel.luckyMultipleStatus != 2) {
                    // Key "8" can replace the dialog with the item, the context cast to
                    // BaseActivity and the coupon data.
                    if (InstrumentAPI.support($surgeonFlag, "8")) {
                        $surgeonFlag.surgeon$dispatch("8", new Object[]{item, (BaseActivity)context, item.data});
                     } else {
                        // The dialog gets the coupon, the member score, a fixed id string and the
                        // show id.
                        final LotteryDialogFragment luckDialog =
                                LotteryDialogFragment.newInstance(item.data, item.memberScore, "8783911", item.showId);
                        luckDialog.show(((BaseActivity)context).getSupportFragmentManager(), "lottery");
                    }
                } else {
                    // The button text is cleared and a white-tinted spinner is shown in its place
                    // until one of the callbacks runs.
                    item.actionButton.setText("");
                    item.actionLoading.getIndeterminateDrawable().setColorFilter(ResHelper.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                    item.actionLoading.setVisibility(View.VISIBLE);
                    // Success and failure are passed as Kotlin function types, which is why both
                    // lambdas return Unit.INSTANCE.
                    item.lotteryViewModel.doLottery(item.data.lotteryMixId,
                            item.data.asac,
                            (LotteryDrawResultModel lotteryResultModel) -> {
                                // The success event is posted only while the context is still
                                // usable, so listeners on a closed screen are not triggered.
                                if (UiUtils.isContextValid(context)) {
                                    EventBus.getDefault().post(new DrawCouponSuccessEvent());
                                }
                                // Tracking needs a non-null result; coupon_code is the first
                                // reward's code, or "" when the reward list is empty.
                                if (lotteryResultModel != null) {
                                    UTFacade.trackControl("CouponDrawStatusClick",
                                            "lottery_mix_id", item.data.lotteryMixId,
                                            "city", RegionInfoProxy.instance.getCityCode(),
                                            "points", NumberFormatUtil.appendToString(new StringBuilder(), item.memberScore,""),
                                            "vip_level", "" + LoginManagerProxy.instance.getMemberLevel(),
                                            "show_id", item.showId,
                                            "vip_type", "2",
                                            "type", NumberFormatUtil.appendToString(new StringBuilder(), item.data.fundSource,""),
                                            "lucky_type", "2",
                                            "draw_result", "1",
                                            "track_info", lotteryResultModel.trackInfo,
                                            "coupon_code", DataUtil.isEmpty(lotteryResultModel.rewards) ? "" : lotteryResultModel.rewards.get(0).code);
                                }
                                return Unit.INSTANCE;
                            },
                            (Integer errorCode, String msg) -> {
                                // errorCode is an Integer unboxed for the comparison; 20003 gets
                                // the "already claimed, refresh" message, and every other code
                                // gets the generic retry message.
                                if (errorCode == 20003) {//优惠券已领取
                                    item.showLotteryMessage((BaseActivity)context, "你已领取该券，请刷新");
                                } else {
                                    item.showLotteryMessage((BaseActivity)context, "领取失败，请稍后再试");
                                }

                                return Unit.INSTANCE;
                            },
                            null, null
                    );
                }
                break;
            default:
                // Other statuses open the points exchange dialog, but only when the context is a
                // BaseActivity; otherwise nothing opens but tracking is still sent.
                if (context instanceof BaseActivity) {
                    // The dialog model copies the coupon's price, points, rule and discount
                    // fields, and adds the item's member score and show id.
                    ExchangeHappyCoinMo mo = new ExchangeHappyCoinMo();
                    mo.costPrice = item.data.costPrice;
                    mo.qualificationType = item.data.qualificationType;
                    mo.memberScore = item.memberScore;
                    mo.title = item.data.title;
                    mo.showName = item.data.showName;
                    mo.singleShow = item.data.singleShow;
                    mo.lotteryMixId = item.data.lotteryMixId;
                    mo.activityHappyCoin = item.data.activityHappyCoin;
                    mo.oriHappyCoin = item.data.oriHappyCoin;
                    mo.type = item.data.type;
                    mo.fundSource = item.data.fundSource;
                    mo.applyDimension = item.data.applyDimension;
                    // Marks the exchange as started from this schedule list, which the dialog also
                    // receives as the ScheduleCoupon type.
                    mo.fromSchedulePage = true;
                    mo.showId = item.showId;
                    mo.couponRule = item.data.couponRule;
                    mo.asac = item.data.asac;
                    mo.baseScore = item.data.baseScore;
                    mo.scoreDiscount = item.data.scoreDiscount;
                    mo.reductionScore = item.data.reductionScore;
                    mo.scoreDiscountDesc = item.data.scoreDiscountDesc;
                    mo.memberLevel = item.data.memberLevel;
                    OrderVipExchangeCouponDialog.Companion.show((BaseActivity)context, "8783911", mo, OrderVipExchangeCouponDialog.DialogType.ScheduleCoupon.INSTANCE);
                }
                break;
        }

        // Food-activity coupons send only the order and button visibility; all others send the
        // full click event below.
        if (item.data.isFromFoodActivity) {
            UTFacade.trackControl("GoodsCouponClick",
                    "order", "" + (item.orderIndex + 1),
                    "status", item.actionButton.getVisibility() == View.VISIBLE ? "2" : "1"
            );
        } else {
            String luckyMultiple = null;
            String happyCoinStatus = null;
            String luckyHappyCoin = null;
            // Lucky status 1 sets lucky_type "1" and lucky_happy_coin "2"; 2 sets only lucky_type
            // "2"; 3 and 4 set lucky_type and lucky_happy_coin to "1" and differ only in
            // happy_coin_status, "1" or "2". Any other status leaves all three null.
            if (item.data.fCodeLabel != null && item.data.fCodeLabel.luckyMultipleStatus != null) {
                switch (item.data.fCodeLabel.luckyMultipleStatus) {
                    case 1:
                        luckyMultiple = "1";
                        luckyHappyCoin = "2";
                        break;
                    case 2:
                        luckyMultiple = "2";
                        break;
                    case 3:
                        luckyMultiple = "1";
                        luckyHappyCoin = "1";
                        happyCoinStatus = "1";
                        break;
                    case 4:
                        luckyMultiple = "1";
                        luckyHappyCoin = "1";
                        happyCoinStatus = "2";
                        break;
                }

            }
            // The click event is named CouponClick and carries the "couponget.dbutton" location
            // string.
            ClickCat clickCat = ClickCatFactory.create(DogCat.instance, "CouponClick", "couponget.dbutton");
            // The arguments mirror the exposure event, except that the member level is sent as
            // vip_status and the two points-related lucky fields computed above are added.
            clickCat.setArgs(
                    "coupon_code", item.data.code,
                    "lottery_mix_id", item.data.lotteryMixId,
                    "vip_type", item.actionButton.getVisibility() == View.VISIBLE && item.data.buttonStatus == 1 ? "1" : "2",
                    "type", NumberFormatUtil.appendToString(new StringBuilder(), item.data.fundSource,""),
                    "order", "" + (item.orderIndex + 1),
                    "lucky_type", luckyMultiple,
                    "city", RegionInfoProxy.instance.getCityCode(),
                    "show_id", item.showId,
                    "vip_status", String.valueOf(LoginManagerProxy.instance.getMemberLevel()),
                    "lucky_happy_coin", luckyHappyCoin,
                    "happy_coin_status", happyCoinStatus,
                    "is_sale", TextUtils.isEmpty(item.data.tagDesc) ? "0" : "1",
                    "can_draw", item.data.buttonStatus == 3 ? "0" : "1",
                    "status", item.data.buttonStatus == 4 || item.data.buttonStatus == 1 || item.data.buttonStatus == 3 ? "2" : "1",
                    "cinema_id", item.cinemaId,
                    "point", NumberFormatUtil.appendToString(new StringBuilder(), item.memberScore,""),
                    "vipitem_id", ExtensionsKt.toStringOrNull(item.data.profitId)
            ).setEnabled(true).send();
        }


    }
}
