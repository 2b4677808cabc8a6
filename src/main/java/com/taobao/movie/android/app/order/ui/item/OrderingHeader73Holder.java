/*
 * Binds the header card of an order-payment screen in a recycler list: poster, show name, schedule
 * tag labels, show time, hall and seat text, a price line with an optional struck-through price,
 * refund and endorse indicators, and a seat-lock countdown. The constructor looks up every view
 * once and attaches layout listeners that keep the rounded tag labels from starting at a negative
 * left edge and shorten or hide the film-festival label when it is too narrow. renderData is the
 * only public binding entry; it stores the event callback used by the refund/endorse row click and
 * runs the private renderers in a fixed order. Parameters given to setUtParams reach the price
 * exposure tracking only if set before renderData.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.RefundEndorse950VO;
import com.taobao.movie.android.integration.order.model.RefundEndorseItemVO;
import com.taobao.movie.android.integration.order.model.RefundEndorsePopUpItemVO;
import com.taobao.movie.android.integration.order.model.SeatLocked69Mo;
import com.taobao.movie.android.integration.order.model.ShowSeatItemVO;
import com.taobao.movie.android.integration.order.model.WanDaVipPriceDetail;
import com.taobao.movie.android.integration.order.model.WanDaVipSignature;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ColorTheme;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import com.alibaba.pictures.moimage.MoImageViewState.RoundingParams;
import unnamed.OrderViewHelper;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcatUtils;
import unnamed.UiUtils;
import unnamed.UtTracker;

/**
 * The holder keeps no data model of its own, only view references plus utParams and orderEvent, so
 * each renderData call overwrites what the previous bind showed, except where a renderer returns
 * early or skips a view.
 */
public class OrderingHeader73Holder extends CustomRecyclerViewHolder {

    private TextView movieNameTV;
    private RoundedTextView specialTV;
    private MoImageView specialImageView;
    private RoundedTextView filmFestival;
    private RoundedTextView movieFestival;
    private SimpleDraweeView poster;
    private TextView headerInfo1TV;
    private TextView headerInfo2TV;
    private TextView headerInfo3TV;
    private TextView tvAddress;
    private TextView displayPrice;
    private TextView vipOriginPrice;
    private TextView tvDianYing;
    private View labelZone;
    private View refundZone;
    private IconFontTextView refundIcon;
    private TextView refundText;
    private View layoutRefundEndorse;
    private View endorseZone;
    private IconFontTextView endorseIcon;
    private TextView endorseText;
    private View refundEndorseDetail;

    private OrderTimerTextView orderTimer;

    private View headerContainer;

    /**
     * Stays null until setUtParams is called; it is passed as the arguments of the price exposure
     * event in renderPrevious.
     */
    private Map<String, String> utParams = null;
    /**
     * Bound once at construction; renderRefundEndorse installs it on the refund/endorse row only
     * while the detail zone is visible.
     */
    View.OnClickListener clickListener = this::handleEndorseClick;
    /**
     * Replaced on every renderData call; while it is null, a click on the refund/endorse row does
     * nothing.
     */
    private OrderEvent orderEvent;

    public OrderingHeader73Holder(View itemView) {
        super(itemView);
        movieNameTV = itemView.findViewById(R.id.order_header_name);
        specialTV = itemView.findViewById(R.id.order_header_special);
        specialImageView = itemView.findViewById(R.id.oscar_schedule_list_special_card);
        filmFestival = itemView.findViewById(R.id.order_film_festival);
        movieFestival = itemView.findViewById(R.id.order_movie_festival);
        poster = itemView.findViewById(R.id.poster);
        headerInfo1TV = itemView.findViewById(R.id.order_header_info_time);
        headerInfo2TV = itemView.findViewById(R.id.order_header_info_hall);
        headerInfo3TV = itemView.findViewById(R.id.order_header_info_seat);
        tvAddress = itemView.findViewById(R.id.order_header_info_address);
        // The same listener instance serves all three rounded tag labels, repairing any layout
        // pass that pushes one of them left of its parent.
        filmFestival.addOnLayoutChangeListener(layoutChangeListener);
        specialTV.addOnLayoutChangeListener(layoutChangeListener);
        movieFestival.addOnLayoutChangeListener(layoutChangeListener);
        // The listener removes itself on its first call, so the width check runs once for this
        // holder, on the first layout, not on every bind.
        filmFestival.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                filmFestival.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                double width = filmFestival.getWidth();
                int l = filmFestival.getCompoundPaddingLeft();
                int r = filmFestival.getCompoundPaddingRight();
                // Available text width is the view width minus the left and right compound
                // padding. Example: width 40px with padding 10 and 10 leaves 20px; if the
                // two-character sample measures 28px and the one-character sample 14px, the label
                // text becomes an ellipsis, and if even one character exceeds 20px the label is
                // hidden.
                double line1TextWidth = filmFestival.getPaint().measureText("两字");
                double line2TextWidth = filmFestival.getPaint().measureText("字");
                if (line1TextWidth > (width - (l + r))) {
                    if (line2TextWidth > (width - (l + r))) {
                        filmFestival.setVisibility(View.GONE);
                    } else {
                        filmFestival.setText("…");
                    }
                } else {
                    filmFestival.setVisibility(View.VISIBLE);
                }
            }
        });

        displayPrice = itemView.findViewById(R.id.display_price);
        vipOriginPrice = itemView.findViewById(R.id.vip_origin_price);
        tvDianYing = itemView.findViewById(R.id.tv_dianying);
        labelZone = itemView.findViewById(R.id.label_zone);
        refundZone = itemView.findViewById(R.id.refund_zone);
        refundIcon = itemView.findViewById(R.id.refund_icon);
        refundText = itemView.findViewById(R.id.refund_text);
        layoutRefundEndorse = itemView.findViewById(R.id.rl_refund_endorse);
        endorseZone = itemView.findViewById(R.id.endorse_zone);
        endorseIcon = itemView.findViewById(R.id.endorse_icon);
        endorseText = itemView.findViewById(R.id.endorse_text);
        refundEndorseDetail = itemView.findViewById(R.id.detial_zone);
        orderTimer = itemView.findViewById(R.id.order_time_text_view);
        headerContainer = itemView.findViewById(R.id.order_header_info_container);

        // The hint resource is set once here; renderTimer later adds the listener and the
        // remaining time.
        orderTimer.setTimerHint(R.string.ordering_timer_new);

    }
    /**
     * When a RoundedTextView is laid out with a negative left, it is re-laid out from x=0 with the
     * same right edge, so it shrinks instead of running off the start of the row; setting the same
     * text again makes the TextView re-measure its text for the narrower bounds.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (v instanceof RoundedTextView) {
                if (left < 0) {
                    v.layout(0, top, right, bottom);
                    ((RoundedTextView) v).setText(((RoundedTextView) v).getText());
                }
            }
        }
    };

    /**
     * With showTimer true, the timeout listener is attached before the countdown starts, and the
     * rounded background is applied each bind; with false, the view is only hidden and no
     * countdown is started.
     */
    private void renderTimer(OrderingPaymentState data, boolean showTimer , OrderTimerTextView.OnTimeoutListener listener){
        if(showTimer){
            orderTimer.setVisibility(View.VISIBLE);
            orderTimer.setOnTimeoutListener(listener);
            ShapeBuilder.create().cornerRadii(DensityUtil4.dp2pxRaw(1),DensityUtil4.dp2pxRaw(6),DensityUtil4.dp2pxRaw(6),DensityUtil4.dp2pxRaw(1))
                    .fillColor(Color.parseColor("#FFE9D2"))
                    .applyTo(orderTimer);
            // This caller always passes true for isFromSceneDialog.
            renderTimerData(data,true);
        }else {
            orderTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without touching the timer unless seatLocked and a non-empty scheduleId are present;
     * the remaining seconds come from OrderViewHelper using the lock data, the schedule id and the
     * view's context.
     */
    private void renderTimerData(OrderingPaymentState data, boolean isFromSceneDialog){
        if(data==null||data.paymentSolutionCacVO==null||data.paymentSolutionCacVO.seatLocked==null){
            return;
        }
        if(data.cacPaymentRequestMo==null|| TextUtils.isEmpty(data.cacPaymentRequestMo.scheduleId)){
            return;
        }
        orderTimer.setFromSceneDialog(isFromSceneDialog);
        orderTimer.startTimer(OrderViewHelper.getRemainingLockSeconds(data.paymentSolutionCacVO.seatLocked, data.cacPaymentRequestMo.scheduleId, orderTimer.getContext()));
    }

    /**
     * A null refund/endorse item returns early and leaves the zones, the detail arrow and the
     * click listener exactly as the previous bind left them.
     */
    private void renderRefundEndorse(RefundEndorse950VO refundEndorseItem, RefundEndorsePopUpItemVO refundEndorsePopUpItem, OrderEvent orderEvent) {
        if(refundEndorseItem==null){
            return;
        }
        RefundEndorseItemVO refundItem = refundEndorseItem.refundItem;
        RefundEndorseItemVO endorseItem = refundEndorseItem.endorseItem;
        // showPopUpFlag is an Integer, so it is null-checked before the comparison to avoid
        // unboxing a null; only the value 1 shows the detail zone.
        if (refundEndorsePopUpItem != null && refundEndorsePopUpItem.showPopUpFlag != null && refundEndorsePopUpItem.showPopUpFlag == 1) {
            UiUtils.setVisibility2(refundEndorseDetail, View.VISIBLE);
        } else {
            UiUtils.setVisibility2(refundEndorseDetail, View.GONE);
        }
        if (refundItem != null) {
            UiUtils.setVisibilityAll(View.VISIBLE, refundZone);
            // isPrefix selects both the glyph and its color: true gives the success glyph in the
            // secondary green, false gives the failed glyph in the theme's primary color.
            refundIcon.setText(getRefundableText(refundItem.isPrefix()));
            int color = getRefundableColor(refundItem.isPrefix());
            refundIcon.setTextColor(ResourceUtils.getColor(color));
            refundText.setText(refundItem.title);
        } else {
            UiUtils.setVisibilityAll(View.GONE, refundZone);
        }
        if (endorseItem != null) {
            UiUtils.setVisibilityAll(View.VISIBLE, endorseZone);
            endorseIcon.setText(getRefundableText(endorseItem.isPrefix()));
            int color = getRefundableColor(endorseItem.isPrefix());
            endorseIcon.setTextColor(ResourceUtils.getColor(color));
            endorseText.setText(endorseItem.title);
        } else {
            UiUtils.setVisibilityAll(View.GONE, endorseZone);
        }
        // Visibility of the detail zone set above decides the click: the listener is installed
        // only when it is visible, and cleared otherwise so a recycled holder keeps no stale
        // click.
        if (refundEndorseDetail.getVisibility() == View.VISIBLE) {
            layoutRefundEndorse.setOnClickListener(clickListener);
        } else {
            layoutRefundEndorse.setOnClickListener(null);
        }

    }

    /**
     * Returns a string resource id holding an icon-font glyph, not the text itself; it is used for
     * both the refund and the endorse icon.
     */
    public static int getRefundableText(boolean isPrefix) {
        return isPrefix ? R.string.icon_font_success_90d : R.string.icon_font_failed_90e;
    }

    /**
     * Returns a color resource id, which callers resolve through ResourceUtils.getColor.
     */
    public static int getRefundableColor(boolean isPrefix) {
        return isPrefix ? R.color.tpp_secondary_green : ColorTheme.primaryColorRes();
    }

    /**
     * Builds the main price text and the struck-through price from the signature list, falling
     * back to displayTotalTicketOriPrice when the list yields no main price.
     */
    private void renderPrevious(Integer displayTotalTicketOriPrice, WanDaVipSignature ticketSignature, SeatLocked69Mo seatLocked){
        StringBuilder stringBuilder;
        String vipOriPrice = "";
        String vipPrice = "";
        // Each non-null entry contributes title followed by priceDesc, with null parts treated as
        // empty; type 1 fills the struck-through price, any other type including null fills the
        // main price, and a later entry of the same kind overwrites an earlier one.
        if (ticketSignature != null && CollectionUtils6.isNotEmpty(ticketSignature.getSignatureList())) {
            ArrayList<WanDaVipPriceDetail> details = ticketSignature.getSignatureList();
            for (WanDaVipPriceDetail detail : details) {
                if (detail == null) {
                    continue;
                }

                String title = "";
                String priceDesc = "";

                if (detail.getTitle() != null) {
                    title = detail.getTitle();
                }
                if (detail.getPriceDesc() != null) {
                    priceDesc = detail.getPriceDesc();
                }

                // 原价的
                if (detail.getType() != null && detail.getType() == 1) {
                    vipOriPrice = StringConcatUtils.concat(title, priceDesc);
                } else {
                    vipPrice = StringConcatUtils.concat(title, priceDesc);
                }
            }
        }
        // 没有wandavip价格时直接展示displayTotalTicketOriPrice的价格且不展示划线价，否则展示wandavip价格和划线价
        if (TextUtils.isEmpty(vipPrice) && displayTotalTicketOriPrice != null) {
            // 这里不展示title，没有区分是否是会员，直接展示displayTotalTicketOriPrice
            vipPrice = ResourceUtils.getString(R.string.order_previous_price, CollectionUtils6.formatPrice(displayTotalTicketOriPrice));
            // Clearing here drops any struck-through price collected from type-1 entries, so the
            // fallback price is never shown next to a struck-through one.
            vipOriPrice = "";
        } else {
            // Reached whenever the signature list produced a main price, and also when no fallback
            // price is given; the exposure event is bound to displayPrice with the stored
            // utParams.
            UtTracker.INSTANCE.bindView(displayPrice).setName("WandaVipPriceExpose").setSpm("wandavip", "price").setArgs(utParams).expose();
        }

        if (!TextUtils.isEmpty(vipPrice)) {
            displayPrice.setVisibility(View.VISIBLE);
            if (seatLocked != null && seatLocked.seatCount != null) {
                // With seatCount 2 and a price text X, the shown line becomes "共2张 X"; without a
                // seat count the price text is shown alone.
                stringBuilder = StringBuilderUtil2.createBuilder("共").append(seatLocked.seatCount).append("张").append(" ").append(vipPrice);
                vipPrice = stringBuilder.toString();
            }
            displayPrice.setText(vipPrice);
        } else {
            displayPrice.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vipOriPrice)) {
            // The strike-through flag is OR-ed into the existing paint flags so other flags
            // survive; it stays on the paint, and the view is simply hidden when there is no
            // struck-through price.
            vipOriginPrice.getPaint().setFlags(vipOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vipOriginPrice.setText(vipOriPrice);
            vipOriginPrice.setVisibility(View.VISIBLE);
        } else {
            vipOriginPrice.setVisibility(View.GONE);
        }
    }
    // 影院
    private void renderShowSeatMo(ShowSeatItemVO showSeatItem) {
        // A null item leaves the poster, name, tags and cinema line as the previous bind left
        // them.
        if(showSeatItem == null){
            return;
        }
        if (!TextUtils.isEmpty(showSeatItem.showPoster)) {
            poster.setUrl(showSeatItem.showPoster);
        } else {
            // An empty URL is still passed so a recycled holder does not keep showing the previous
            // poster.
            poster.setUrl("");
        }
        // The name is only overwritten when non-empty; otherwise the previous text remains.
        if (!TextUtils.isEmpty(showSeatItem.showName))
            movieNameTV.setText(showSeatItem.showName);
        if (showSeatItem.scheduleTag != null
                && !TextUtils.isEmpty(showSeatItem.scheduleTag.preScheduleTag)) {
            tvDianYing.setVisibility(View.VISIBLE);
            tvDianYing.setText(showSeatItem.scheduleTag.preScheduleTag);
        } else {
            tvDianYing.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(showSeatItem.cinemaName)) {
            headerInfo2TV.setVisibility(View.VISIBLE);
            headerInfo2TV.setText(showSeatItem.cinemaName);
        }else{
            headerInfo2TV.setVisibility(View.GONE);
        }
        if (showSeatItem.scheduleTag != null
                && !TextUtils.isEmpty(showSeatItem.scheduleTag.starMeetingTag)) {
            specialTV.setText(showSeatItem.scheduleTag.starMeetingTag);
            specialTV.setVisibility(View.VISIBLE);
        } else {
            specialTV.setVisibility(View.GONE);
        }
        if (showSeatItem.scheduleTag != null
                && !TextUtils.isEmpty(showSeatItem.scheduleTag.exhibitionTag)) {
            filmFestival.setText(showSeatItem.scheduleTag.exhibitionTag);
            filmFestival.setVisibility(View.VISIBLE);
        } else {
            filmFestival.setVisibility(View.GONE);
        }
        if (showSeatItem.scheduleTag != null
                && !TextUtils.isEmpty(showSeatItem.scheduleTag.festivalTag)) {
            movieFestival.setText(showSeatItem.scheduleTag.festivalTag);
            movieFestival.setVisibility(View.VISIBLE);
        } else {
            movieFestival.setVisibility(View.GONE);
        }
        if (showSeatItem.scheduleTag != null
                && showSeatItem.scheduleTag.specialScheduleTag != null
                && !TextUtils.isEmpty(showSeatItem.scheduleTag.specialScheduleTag.tagUrl)
                && showSeatItem.scheduleTag.specialScheduleTag.tagWidth != 0
                && showSeatItem.scheduleTag.specialScheduleTag.tagHeight != 0) {
            ViewGroup.LayoutParams layoutParams = specialImageView.getLayoutParams();
            // The image is scaled to a 15dp height keeping the tag's aspect ratio, with integer
            // division. Example: a 120x30 tag gives 120*15/30=60dp; 200x30 gives 100, capped to
            // 60dp; 50x30 gives 25dp.
            int currentWidth = showSeatItem.scheduleTag.specialScheduleTag.tagWidth * 15
                    / showSeatItem.scheduleTag.specialScheduleTag.tagHeight;
            int width = Math.min(currentWidth, 60);
            // Falls back to fresh layout params if the view has none yet; width and height are
            // then set the same way in both cases.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(DensityUtil4.dp2px(width), DensityUtil4.dp2px(15));
            }
            layoutParams.width = DensityUtil4.dp2px(width);
            layoutParams.height = DensityUtil4.dp2px(15);
            specialImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Existing rounding params are reused with a 3dp radius, otherwise new ones are
            // created, so each bind ends with a 3dp corner radius.
            RoundingParams roundingParams = specialImageView.getRoundingParams();
            if (roundingParams != null) {
                roundingParams.setCornerRadius(DensityUtil4.dp2px(3));
            } else {
                roundingParams = RoundingParams.fromCornersRadius(DensityUtil4.dp2px(3));
            }
            specialImageView.setRoundingParams(roundingParams);

            specialImageView.setLayoutParams(layoutParams);
            specialImageView.setUrl(showSeatItem.scheduleTag.specialScheduleTag.tagUrl);
            specialImageView.setVisibility(View.VISIBLE);
        } else {
            specialImageView.setVisibility(View.GONE);
        }

        // The label row is hidden only when all four tag views are GONE; any single visible tag
        // keeps it shown.
        if (specialTV.getVisibility() == View.GONE
                && filmFestival.getVisibility() == View.GONE
                && movieFestival.getVisibility() == View.GONE
                && specialImageView.getVisibility() == View.GONE) {
            labelZone.setVisibility(View.GONE);
        } else {
            labelZone.setVisibility(View.VISIBLE);
        }
    }


    private void renderShow(ShowSeatItemVO showSeatItem, SeatLocked69Mo seatLocked){
        // Both inputs are needed because the seat line mixes the hall name from the show with the
        // floor and seats from the lock.
        if (showSeatItem == null || seatLocked == null){
            return;
        }
        String time ;
        // showDuration is in minutes; the end time adds minutes*60*1000 ms to the start, so 120
        // minutes adds 7,200,000 ms. Without a positive duration only the start date text is
        // formatted.
        int showLength = showSeatItem.showDuration != null ? showSeatItem.showDuration : 0;
        long showTime = showSeatItem.getShowTime().getTime();
        if (showLength > 0){
            time = OrderViewHelper.formatShowTimeText(showTime, showTime + showLength * 60 * 1000,showSeatItem.showVersion,showSeatItem.zeroScheduleDesc);
        } else
            time = OrderViewHelper.formatDateText(showTime,showSeatItem.showVersion,showSeatItem.zeroScheduleDesc);
        headerInfo1TV.setText(time);
        // Each non-empty part is followed by a space, and seatInfo is split on commas into
        // separate seats. Example: hall "H3", empty floor and seatInfo "A1,A2" give "H3 A1 A2 "
        // with a trailing space.
        StringBuilder seatBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(showSeatItem.hallName)) {
            seatBuilder.append(showSeatItem.hallName).append(" ");
        }
        if (!TextUtils.isEmpty(seatLocked.seatFloor)) {
            seatBuilder.append(seatLocked.seatFloor).append(" ");
        }
        if (!TextUtils.isEmpty(seatLocked.seatInfo)) {
            String seats[] = seatLocked.seatInfo.split(",");
            for (String s : seats) {
                seatBuilder.append(s).append(" ");
            }
        }
        headerInfo3TV.setText(seatBuilder.toString());
    }

    public void setUtParams(Map<String, String> utParams) {
        this.utParams = utParams;
    }

    /**
     * Returns before any rendering when data or its payment solution is null, so the previous bind
     * stays on screen and orderEvent is not replaced.
     */
    public void renderData(OrderingPaymentState data, boolean showTimer, OrderTimerTextView.OnTimeoutListener listener , OrderEvent event) {
        if(data==null||data.paymentSolutionCacVO==null){
            return;
        }
        this.orderEvent = event;
        ShowSeatItemVO showSeatItemVO = data.paymentSolutionCacVO.showSeatItem;
        SeatLocked69Mo seatLockedMo = data.paymentSolutionCacVO.seatLocked;
        RefundEndorse950VO refundEndorse = data.paymentSolutionCacVO.endorseRefundItem;
        RefundEndorsePopUpItemVO refundEndorsePopUpVO = data.paymentSolutionCacVO.refundEndorsePopUpItem;
        // The margin depends only on showTimer, so it is set even when later renderers return
        // early.
        setHeaderContainerMargin(showTimer);
        renderPrevious(data.paymentSolutionCacVO.displayTotalTicketOriPrice,data.paymentSolutionCacVO.ticketSignature,seatLockedMo);
        renderShowSeatMo(showSeatItemVO);
        renderShow(showSeatItemVO,seatLockedMo);
        renderRefundEndorse(refundEndorse, refundEndorsePopUpVO, event);
        // The timer is rendered last, after the seat and refund views, using the same lock data
        // read above.
        renderTimer(data, showTimer, listener);
    }

    /**
     * Sends event code 33 with no payload; the clicked view is not used.
     */
    private void handleEndorseClick(View v) {
        if (orderEvent != null) {
            orderEvent.onEvent(33, null);
        }

    }


    /**
     * The container's top margin is 55dp with the timer shown and 90dp without; the cast requires
     * the container's parent to supply RelativeLayout.LayoutParams.
     */
    private void setHeaderContainerMargin(boolean showTimer) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)headerContainer.getLayoutParams();
        layoutParams.topMargin = DensityUtil4.dp2px(showTimer ? 55 : 90);
        headerContainer.setLayoutParams(layoutParams);
    }


}
