/*
 * Renders a film-detail coupon card from the show's miniCoupon and lets the user claim it. Binding
 * picks one of two color schemes and then one of three states from buttonStatus: a claim button, a
 * claimed label with an optional countdown, or a hidden item. Tapping the claim button records a
 * tracking event and runs the login flow. A successful login calls doLotteryDraw, which starts the
 * draw through the LotteryDrawViewModel that binding obtained, so the item must be bound before a
 * claim can start. The result callback marks the coupon as claimed, stores the reward expiry and
 * refreshes the item. When the countdown ends, onTimeout switches the card to its expired look.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.app.ui.product.item.CouponLinearLayout;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.order.model.MiniCouponMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import kotlin.Unit;

public class FilmDetailCouponItem extends FilmDetailDataItem<FilmDetailCouponItem.ViewHolder, ShowMo> implements View.OnClickListener, TimerTextView.OnTimeoutListener {

    /**
     * Set in onBindViewHolder from the hosting BaseActivity. doLotteryDraw reads this field
     * without a null check, so a draw needs at least one earlier bind.
     */
    private LotteryDrawViewModel lotteryDrawViewModel;
    /**
     * Read only for the user's city code, which goes into each tracking call.
     */
    private RegionExtService regionService = new RegionExtServiceImpl();
    // transparentStyle true 全透明，false 白底黑字
    private boolean transparentStyle;

    /**
     * transparentStyle decides which color branch onBindViewHolder applies. updateShow can change
     * it later.
     */
    public FilmDetailCouponItem(ShowMo data, boolean transparentStyle) {
        super(data);
        this.transparentStyle = transparentStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.film_detail_coupon_item_layout;
    }

    @Override
    public void onClick(View v) {
        // Binding registers this listener only in the unclaimed state (buttonStatus 0), and only
        // the claim button's id is handled.
        if (v.getId() == R.id.tv_coupon_get_ticket) {
            // 点击领取按钮，走登录流程
            if (getData() != null && getData().miniCoupon != null && !TextUtils.isEmpty(getData().miniCoupon.lotteryMixId)) {
                // The click is tracked before the login outcome is known, so it counts attempts,
                // not successful claims.
                UTFacade.trackControlDefault("CouponClick", "lottery_mix_id", getData().miniCoupon.lotteryMixId, "city", regionService.getUserRegion().cityCode, "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(), "show_id", getData().id);
                // The lambda passes on the login result code, and doLotteryDraw draws only when
                // that code is 0. The cast needs the button's context to be an Activity.
                LoginHelper.loginFromActivitySimple((Activity) v.getContext(), resultCode -> doLotteryDraw(this, v, resultCode));
            }
        }
    }

    /**
     * Does nothing until a holder has been bound. Because binding keeps the timer running after
     * the view detaches, this is the explicit way to stop it.
     */
    public void stopCouponTimer() {
        if (getViewHolder() != null) {
            getViewHolder().mCouponGetTicketTimer.stopTimer();
        }
    }

    /**
     * Runs when the countdown reaches zero. Binding registers this listener on the timer. The
     * claim button is already hidden in the claimed state, so only the expired icon remains.
     */
    @Override
    public void onTimeout() {
        if (getViewHolder() != null) {
            getViewHolder().mCouponGetTicketTimer.setVisibility(View.GONE);
            getViewHolder().mCouponGetTicketSuccess.setVisibility(View.GONE);
            getViewHolder().mExpireIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getOrder() {
        return BlockOrder.castOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);
        // The holder is kept so that stopCouponTimer and onTimeout can reach its views outside of
        // binding.
        this.viewHolder = holder;
        // With no miniCoupon, only the root layout is hidden. itemView keeps whatever visibility
        // it had from an earlier bind.
        if (getData() != null && getData().miniCoupon != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.mRootView.setVisibility(View.VISIBLE);
            // The 15dp top margin is applied only when the parent supplies margin-capable layout
            // params. Otherwise the spacing is left as it is.
            ViewGroup.LayoutParams layoutParams = holder.mRootView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DisplayUtil.dpToPx(15);
                holder.mRootView.setLayoutParams(layoutParams);
            }
            // The cast requires the item's context to be a BaseActivity. A ViewModel taken from
            // the activity lets the draw callbacks outlive this bind.
            lotteryDrawViewModel = ViewModelExt.obtainViewModel((BaseActivity) holder.itemView.getContext(), LotteryDrawViewModel.class);
            MiniCouponMo miniCouponMo = getData().miniCoupon;
            // The opaque scheme gets a light gray fill, a 1dp stroke, red price and button text,
            // and optional logo and background images. The transparent scheme gets a translucent
            // white fill, light text and no images.
            if (!transparentStyle) {
                ShapeBuilder.create().solidColor(ResHelper.getColor(R.color.off_single_light_gray)).stroke(1, ResHelper.getColor(R.color.dedede)).cornerRadius(DisplayUtil.dpToPxFloat(10)).applyTo(holder.mRootView);
                holder.mRootView.setStrokeAndCircleColor(ResHelper.getColor(R.color.dedede), ResHelper.getColor(R.color.common_text_color46), ResHelper.getColor(R.color.dedede), false);
                holder.mCostPricePre.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                holder.mCostPrice.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                holder.mTitileTv.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
                holder.mCouponDes.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                holder.mCouponGetTicket.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                ShapeBuilder.create().stroke(1, ResHelper.getColor(R.color.tpp_primary_red)).cornerRadius(DisplayUtil.dpToPxFloat(16)).applyTo(holder.mCouponGetTicket);
                holder.mCouponGetTicketSuccess.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                holder.mCouponGetTicketTimer.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                holder.mCouponGetTicketTimer.setTimeColor(ResHelper.getColor(R.color.tpp_primary_red));
                holder.mLogoImg.setUseOriginalUrl(true);
                holder.mBackgroundImg.setUseOriginalUrl(true);
                holder.mExpireIcon.setTextColor(ResHelper.getColor(R.color.common_color_1006));
                if (TextUtils.isEmpty(miniCouponMo.logoUrl)) {
                    holder.mLogoImg.setVisibility(View.GONE);
                } else {
                    holder.mLogoImg.setVisibility(View.VISIBLE);
                    holder.mLogoImg.setUrl(miniCouponMo.logoUrl);
                }
                if (TextUtils.isEmpty(miniCouponMo.backGroundPic)) {
                    holder.mBackgroundImg.setVisibility(View.GONE);
                } else {
                    // Two of the four corners get the 10dp radius, matching the card's 10dp
                    // corners. The other two stay square.
                    MoImageViewState.RoundingParams roundingParams = new MoImageViewState.RoundingParams();
                    float roundDp = DisplayUtil.dpToPx(10);
                    roundingParams.setCornersRadii(0, roundDp, roundDp, 0);
                    holder.mBackgroundImg.setRoundingParams(roundingParams);
                    holder.mBackgroundImg.setVisibility(View.VISIBLE);
                    holder.mBackgroundImg.setUrl(miniCouponMo.backGroundPic);
                }
            } else {
                ShapeBuilder.create().solidColor(ResHelper.getColor(R.color.color_white_alpha_10)).cornerRadius(DisplayUtil.dpToPxFloat(10)).applyTo(holder.mRootView);
                holder.mRootView.setStrokeAndCircleColor(ResHelper.getColor(R.color.transparent), ResHelper.getColor(R.color.color_film_detail_minicoupon_circle), ResHelper.getColor(R.color.transparent_white_050), true);
                holder.mCostPricePre.setTextColor(ResHelper.getColor(R.color.common_text_color46));
                holder.mCostPrice.setTextColor(ResHelper.getColor(R.color.common_text_color46));
                holder.mTitileTv.setTextColor(ResHelper.getColor(R.color.common_text_color46));
                holder.mCouponDes.setTextColor(ResHelper.getColor(R.color.transparent_white_050));
                holder.mCouponGetTicket.setTextColor(ResHelper.getColor(R.color.common_text_color46));
                ShapeBuilder.create().stroke(1, ResHelper.getColor(R.color.transparent_white_050)).cornerRadius(DisplayUtil.dpToPxFloat(15)).applyTo(holder.mCouponGetTicket);
                holder.mCouponGetTicketSuccess.setTextColor(ResHelper.getColor(R.color.common_text_color46));
                holder.mCouponGetTicketTimer.setTextColor(ResHelper.getColor(R.color.common_text_color46));
                holder.mCouponGetTicketTimer.setTimeColor(ResHelper.getColor(R.color.common_text_color46));

                holder.mExpireIcon.setTextColor(ResHelper.getColor(R.color.transparent_white_050));
                holder.mLogoImg.setVisibility(View.GONE);
                holder.mBackgroundImg.setVisibility(View.GONE);
            }
            // Reset on every bind because a recycled holder may still show the icon from an
            // earlier timeout.
            holder.mExpireIcon.setVisibility(View.GONE);
            holder.mCouponGetTicketTimer.setOnTimeoutListener(this);
            // The success label is set on every bind, so it does not depend on the text in the
            // layout.
            holder.mCouponGetTicketSuccess.setText("领取成功");
            // The price is written only when present and non-negative, and cleared otherwise.
            if (miniCouponMo.costPrice != null && miniCouponMo.costPrice >= 0) {
                String price = DataUtil.formatYuan(getData().miniCoupon.costPrice);
                holder.mCostPrice.setText(price);
            } else {
                holder.mCostPrice.setText("");
            }
            holder.mCouponGetTicketTimer.setTimerHint(R.string.film_detail_coupon_timer_text);
            holder.mTitileTv.setText(miniCouponMo.title);
            holder.mCouponDes.setText(miniCouponMo.subTitle);
            // The claimed state shows the success label. It also shows a countdown, but only when
            // the expiry is close.
            if (miniCouponMo.buttonStatus == 1) { // 已领
                holder.mCouponGetTicket.setVisibility(View.GONE);
                holder.mCouponGetTicketSuccess.setVisibility(View.VISIBLE);
                long serverTime = TimeSyncer.getServerTime();
                // Example: with server time T and gmtExpire T+3,600,000, timeDelta is one hour and
                // a one-hour countdown starts. With gmtExpire T+3,000 or T+90,000,000, the timer
                // is hidden, because the code requires the expiry to fall between 5,000 ms and
                // 86,400,000 ms from now.
                long timeDelta = miniCouponMo.gmtExpire - serverTime;
                if (miniCouponMo.gmtExpire < serverTime + 5000 || miniCouponMo.gmtExpire > serverTime + 86400000) {
                    // 剩余不足5秒或超过一天时不显示倒计时
                    holder.mCouponGetTicketTimer.setVisibility(View.GONE);
                    holder.mCouponGetTicketTimer.stopTimer();
                } else {
                    // The countdown survives detaching while the list scrolls. onTimeout still
                    // fires even if the card is off screen.
                    holder.mCouponGetTicketTimer.setNeedAutoCancelTimerWhenOnDettach(false);
                    holder.mCouponGetTicketTimer.setVisibility(View.VISIBLE);
                    holder.mCouponGetTicketTimer.startTimerByHourMinSec(timeDelta);
                }
            } else if (miniCouponMo.buttonStatus == 0) { // 未领
                holder.mCouponGetTicket.setVisibility(View.VISIBLE);
                holder.mCouponGetTicketSuccess.setVisibility(View.GONE);
                holder.mCouponGetTicketTimer.setVisibility(View.GONE);
                // Stops any countdown left on a recycled holder from an earlier claimed coupon.
                holder.mCouponGetTicketTimer.stopTimer();
                holder.mCouponGetTicket.setOnClickListener(this);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            UTFacade.setSpm(holder.itemView, "CouponExpose." + getData().id);
            // The exposure event reports "1" for claimed and "2" for every other status, including
            // the hidden case.
            UTFacade.trackExposureLegacy(holder.itemView, "status", getData().miniCoupon.buttonStatus == 1 ? "1" : "2", "lottery_mix_id", getData().miniCoupon.lotteryMixId, "city", regionService.getUserRegion().cityCode, "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(), "show_id", getData().id);
        } else {
            holder.mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * A static method with the item passed in, so the login lambda needs no further state. It
     * draws only when the activity is alive and the login result code is 0. The progress dialog
     * shown here is dismissed in the result or error callback.
     */
    public static void doLotteryDraw(FilmDetailCouponItem item, View v, int whichButton) {
        if (UiUtils.isBaseActivityAlive((BaseActivity) v.getContext())) {
            if (whichButton == 0) {
                ((BaseActivity) v.getContext()).showProgressDialog("");
                item.lotteryDrawViewModel.doLottery(item.getData().miniCoupon.lotteryMixId, null,
                        model -> onLotteryDrawResult(item, v, model),
                        (code, message) -> onLotteryDrawError(item, v, code, message),
                        DogCat.INSTANCE.getPageSpm());
            }
        }
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback. buttonStatus becomes 1 even when
     * no reward came back, and the tracking draw_result ("1" with rewards, "2" without) is the
     * only place the difference shows. If any guard fails, the progress dialog is left open.
     */
    public static Unit onLotteryDrawResult(FilmDetailCouponItem item, View v, LotteryDrawResultModel drawResultModel) {
        if (item.getData() != null && item.getData().miniCoupon != null && drawResultModel != null && v != null) {
            if (UiUtils.isContextAlive(v.getContext())) {
                item.getData().miniCoupon.buttonStatus = 1;
                ((BaseActivity) v.getContext()).dismissProgressDialog();
                if (!DataUtil.isListEmpty(drawResultModel.rewards)) {
                    UTFacade.trackControlDefault("CouponDrawStatusClick", "coupon_code", drawResultModel.rewards.get(0).code, "draw_result", "1", "lottery_mix_id", item.getData().miniCoupon.lotteryMixId, "city", item.regionService.getUserRegion().cityCode, "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(), "show_id", item.getData().id);
                    // Only the first reward's expiry is used. It is parsed as "yyyy-MM-dd
                    // HH:mm:ss" into epoch milliseconds, which the countdown window in
                    // onBindViewHolder then checks. On a parse failure, the earlier gmtExpire is
                    // kept.
                    String timeStr = drawResultModel.rewards.get(0).gmtExpire;
                    if (!TextUtils.isEmpty(timeStr)) {
                        SimpleDateFormat sdf = DateUtil.getFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            item.getData().miniCoupon.gmtExpire = sdf.parse(timeStr).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    UTFacade.trackControlDefault("CouponDrawStatusClick", "draw_result", "2", "lottery_mix_id", item.getData().miniCoupon.lotteryMixId, "city", item.regionService.getUserRegion().cityCode, "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(), "show_id", item.getData().id);
                }
                // Triggers a refresh so that the new buttonStatus and gmtExpire reach the view
                // through binding.
                item.refreshItem();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * On failure buttonStatus is unchanged, so the claim button stays available for another try. A
     * toast appears only when the server sent a non-empty message. If the guard fails, the
     * progress dialog stays open.
     */
    public static Unit onLotteryDrawError(FilmDetailCouponItem item, View v, Integer errorCode, String errorMessage) {
        if (item.getData() != null && item.getData().miniCoupon != null && UiUtils.isContextAlive(v.getContext())) {
            UTFacade.trackControlDefault("CouponDrawStatusClick", "draw_result", "2", "lottery_mix_id", item.getData().miniCoupon.lotteryMixId, "city", item.regionService.getUserRegion().cityCode, "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(), "show_id", item.getData().id);
            ((BaseActivity) v.getContext()).dismissProgressDialog();
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtil.showToast(0, errorMessage, false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only stores the new show and style. The view changes at the next onBindViewHolder.
     */
    public void updateShow(ShowMo show, boolean transparentStyle) {
        setData(show);
        this.transparentStyle = transparentStyle;
    }

    /**
     * Looks up the card's views once per holder. It also sizes the left column from the screen
     * width.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public LinearLayout mLeftLinearLayout;
        public TextView mCostPrice;
        public TextView mCostPricePre;
        public MoImageView mLogoImg;
        public MoImageView mBackgroundImg;
        public TextView mTitileTv;
        public TextView mCouponDes;
        public LinearLayout mLeftLayout;
        public TextView mCouponGetTicket;
        public TextView mCouponGetTicketSuccess;
        public TimerTextView mCouponGetTicketTimer;
        public CouponLinearLayout mRootView;
        public IconFontTextView mExpireIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.film_detail_coupon_root_layout);
            mLeftLinearLayout = itemView.findViewById(R.id.ll_film_detail_left_layout);
            mCostPrice = itemView.findViewById(R.id.tv_coupom_cost_price);
            mCostPricePre = itemView.findViewById(R.id.tv_coupon_cost_price_pre);
            mLogoImg = itemView.findViewById(R.id.film_detail_coupon_logo_view);
            mBackgroundImg = itemView.findViewById(R.id.film_detail_coupon_bg_pic);
            mTitileTv = itemView.findViewById(R.id.tv_film_detail_coupon_title);
            mCouponDes = itemView.findViewById(R.id.tv_film_detail_coupon_des);
            mCouponGetTicket = itemView.findViewById(R.id.tv_coupon_get_ticket);
            mCouponGetTicketSuccess = itemView.findViewById(R.id.tv_coupon_get_success);
            mCouponGetTicketTimer = itemView.findViewById(R.id.tv_coupon_get_time_left);
            mLeftLayout = itemView.findViewById(R.id.ll_film_detail_left_layout);
            mExpireIcon = itemView.findViewById(R.id.minicoupon_has_expire);

            // The cast requires the column's parent to be a LinearLayout. Example: on a
            // 1080px-wide screen at density 3, 40dp is 120px, so the width is (1080 - 120) / 4 =
            // 240px.
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mLeftLayout.getLayoutParams();
            ll.width = (DisplayUtil.getDeviceWidth() - DisplayUtil.dpToPx(40)) / 4;
            ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
