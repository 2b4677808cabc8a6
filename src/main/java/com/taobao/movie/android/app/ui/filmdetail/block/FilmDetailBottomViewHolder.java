/*
 * Builds the film detail page's bottom action bar from a ShowMo: a left guide area, a right button
 * styled either as want-to-see or as a buy variant, an atmosphere strip and an optional countdown
 * line. bindData picks the action type from getActionBtnType(actionBtnFlag) and hides the whole
 * bar for null or NONE; otherwise it fills each part and keeps the type for onClick, which reports
 * the click to the event listener. The countdown text view comes from setCountDownView rather than
 * initView. One CountDownTimer at a time rewrites that view until the flash coupon expires, then
 * raises an event. Listener, flag and countdown view are read during bind and click, so they
 * should be set before data is bound.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

public class FilmDetailBottomViewHolder extends MoBaseViewWrapper implements View.OnClickListener {
    private static transient /* synthetic */ IpChange $ipChange;
    private ViewGroup leftContainer;
    private TextView leftMainDes;
    private TextView leftSubDes;
    private ViewGroup rightContainer;
    private IconFontTextView rightIcon;
    private TextView rightMainDes;
    private TextView rightSubDes;
    private FrameLayout atmosphereContainer;
    private MoImageView atmosphereIcon;
    /**
     * Type chosen by the last bindData; onClick reads it to pick which event to send.
     */
    private ShowMo.ActionType actionType;
    /**
     * Starts true and turns false after the first bind that shows a buy-style button, so the
     * discount and coupon exposure events are tracked once per holder; want-to-see binds leave it
     * unchanged.
     */
    private boolean shouldTrackShown = true;
    private MoImageView flashAvatar;
    private SafeLottieAnimationView atmosphereAnimation;
    /**
     * Supplied by setCountDownView and never looked up in initView, so it may be null; every use
     * checks for that.
     */
    private TextView countDownView;
    /**
     * At most one timer runs: it is cancelled on every bind before a new one starts, and again
     * when the countdown view leaves the window.
     */
    private CountDownTimer countDownTimer;
    private boolean actionBtnFlag;

    private OnEventListener eventListener;

    public FilmDetailBottomViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void bindData(Object object, int position) {
        IpChange ipChange = $ipChange;
        // The check is inverted here: the local body runs when the runtime does not support this
        // id, and the else branch forwards to ipc$dispatch.
        if (!AndroidInstantRuntime.support(ipChange, "1829715995")) {
            final ShowMo data = (ShowMo) object;
            if (data != null) {
                // Cancelling first stops a timer from an earlier bind from writing an old coupon's
                // time into the countdown view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                actionType = data.getActionBtnType(actionBtnFlag);
                // Null or NONE hides the whole bar and the countdown line, and no click listener
                // is set in that case.
                if (actionType == null || actionType.equals(ShowMo.ActionType.NONE)) {
                    blockView.setVisibility(View.GONE);
                    if (countDownView != null) {
                        countDownView.setVisibility(View.GONE);
                    }

                } else {
                    blockView.setVisibility(View.VISIBLE);
                    rightContainer.setOnClickListener(this);
                    // For TEST_SCREEN the model itself is changed: the main guide gets a fixed
                    // line and the sub guide is cleared, so the left area always shows that line.
                    if (this.actionType.equals(ShowMo.ActionType.TEST_SCREEN)) {
                        data.showGuide = "影片正在超前点映哦";
                        data.showSubGuide = "";
                    }
                    // With no guide text the left area is hidden and the button stretches to full
                    // width; otherwise the button is fixed at 180 dp and each guide line shows
                    // only if it is non-empty.
                    if (TextUtils.isEmpty(data.showGuide) && TextUtils.isEmpty(data.showSubGuide)) {
                        leftContainer.setVisibility(View.GONE);
                        ViewGroup.LayoutParams params = rightContainer.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        rightContainer.setLayoutParams(params);
                    } else {
                        leftContainer.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = rightContainer.getLayoutParams();
                        params.width = DisplayUtil.dpToPx(180.0F);
                        rightContainer.setLayoutParams(params);
                        if (!TextUtils.isEmpty(data.showGuide)) {
                            leftMainDes.setVisibility(View.VISIBLE);
                            leftMainDes.setText(data.showGuide);
                        } else {
                            leftMainDes.setVisibility(View.GONE);

                        }
                        if (!TextUtils.isEmpty(data.showSubGuide)) {
                            leftSubDes.setVisibility(View.VISIBLE);
                            leftSubDes.setText(data.showSubGuide);
                        } else {
                            leftSubDes.setVisibility(View.GONE);

                        }
                    }
                    // Want-to-see branch: the exposure records whether an unexpired lottery is
                    // attached, the heart icon and subtitle show, and the atmosphere strip and
                    // countdown are hidden.
                    if (actionType.equals(ShowMo.ActionType.WANT_SEE)) {
                        //想看
                        FilmDetailUTHelper.exposeWantToSee(rightContainer, data.id, data.isWant, data.wantShowLotteryInfo != null && !data.wantShowLotteryInfo.lotteryExpired, 2);

                        rightIcon.setVisibility(View.VISIBLE);
                        rightSubDes.setVisibility(View.VISIBLE);
                        atmosphereContainer.setVisibility(View.GONE);
                        if (countDownView != null) {
                            countDownView.setVisibility(View.GONE);
                        }
                        rightIcon.setText(R.string.icon_font_heart_fill);
                        // Only a userShowStatus of exactly 1 selects the grey bordered style; null
                        // or any other value gets the yellow one. The null check runs first, so
                        // the unboxing cannot throw.
                        if (data.userShowStatus != null && data.userShowStatus == 1) {
                            //已经想看灰色
                            rightContainer.setBackgroundResource(R.drawable.common_gray_border_small_btn);
                            rightMainDes.setText("已想看");
                            rightIcon.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_action));
                            rightMainDes.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_black));
                            rightSubDes.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                        } else {
                            //未想看黄色
                            rightContainer.setBackgroundResource(R.drawable.vertical_yellow_want_btn);
                            rightMainDes.setText("想看");
                            rightIcon.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_white));
                            rightMainDes.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_white));
                            rightSubDes.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_white));

                        }
                        // The lottery tip replaces the default subtitle only while the lottery is
                        // present, unexpired and has non-empty tip text.
                        if (data.wantShowLotteryInfo != null && !data.wantShowLotteryInfo.lotteryExpired && !TextUtils.isEmpty(data.wantShowLotteryInfo.lotteryTip)) {
                            rightSubDes.setText(data.wantShowLotteryInfo.lotteryTip);
                        } else {
                            rightSubDes.setText("上映时通知你");
                        }
                    } else {
                        // Buy-style branch: the label, button background and atmosphere background
                        // start at the plain buy defaults, and only PRE_SALE changes the
                        // backgrounds. TEST_SCREEN, EXCHANGE, WATCHED and DISCOUNT change the
                        // label, and any other type keeps the defaults.
                        rightIcon.setVisibility(View.GONE);
                        String tvBuyStr = "立即购票";
                        int containerBgId = R.drawable.common_red_small_btn_7_3;
                        int atmosphereBgId = R.drawable.filmdetail_bottom_btn_atmosphere_onshow;
                        rightMainDes.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_white));

                        if (this.actionType.equals(ShowMo.ActionType.TEST_SCREEN)) {
                            tvBuyStr = "点映购票";
                        } else if (this.actionType.equals(ShowMo.ActionType.PRE_SALE)) {
                            tvBuyStr = "预售";
                            containerBgId = R.drawable.common_bule_small_btn_7_3;
                            atmosphereBgId = R.drawable.filmdetail_bottom_btn_atmosphere_presale;

                        } else if (this.actionType.equals(ShowMo.ActionType.EXCHANGE)) {
                            tvBuyStr = "选座兑换";
                        } else if (this.actionType.equals(ShowMo.ActionType.WATCHED)) {
                            // WATCHED puts soldTitle before the purchase suffix when it is
                            // present, and otherwise keeps the default label.
                            if (!TextUtils.isEmpty(data.soldTitle)) {
                                tvBuyStr = data.soldTitle + "购票";
                            } else {
                                tvBuyStr = "立即购票";
                            }

                        } else if (this.actionType.equals(ShowMo.ActionType.DISCOUNT)) {
                            // Tracked with the show id only on this holder's first buy-style bind.
                            if (shouldTrackShown) {
                                UTFacade.trackControlDefault("DiscountShown", "showId", data.id);
                            }
                            tvBuyStr = "特惠购票";

                        }
                        rightContainer.setBackgroundResource(containerBgId);
                        rightMainDes.setText(tvBuyStr);
                        // The exposure carries the final label, so it differs by action type.
                        FilmDetailUTHelper.exposeBuy(rightContainer, data, tvBuyStr);
                        // A non-empty buy subtitle turns on the atmosphere strip with the
                        // background chosen above and always hides the right subtitle.
                        if (!TextUtils.isEmpty(data.showBuySubTitle)) {

                            atmosphereContainer.setVisibility(View.VISIBLE);
                            atmosphereContainer.setBackgroundResource(atmosphereBgId);

                            // A flash coupon with an avatar shows that avatar and plays the
                            // animation; otherwise the static icon shows and the animation is
                            // hidden.
                            if (data.flashCoupon != null && !TextUtils.isEmpty(data.flashCoupon.avatar)) {
                                //如果是闪购
                                flashAvatar.setVisibility(View.VISIBLE);
                                atmosphereIcon.setVisibility(View.GONE);
                                flashAvatar.setUrl(data.flashCoupon.avatar);

                                atmosphereAnimation.setVisibility(View.VISIBLE);
                                atmosphereAnimation.playAnimation();
                            } else {
                                flashAvatar.setVisibility(View.GONE);
                                atmosphereIcon.setVisibility(View.VISIBLE);
                                atmosphereIcon.setImageResource(R.drawable.filmdetail_bottom_atmosphere_icon);

                                atmosphereAnimation.setVisibility(View.GONE);
                            }
                            if (countDownView != null) {
                                countDownView.setVisibility(View.VISIBLE);
                                // A live countdown runs only when the coupon has a positive expire
                                // time and the subtitle holds the <expireTime> placeholder;
                                // otherwise the subtitle is shown as it is.
                                if (data.flashCoupon != null && data.flashCoupon.expireTime > 0 && data.showBuySubTitle.contains("<expireTime>")) {

                                    // Remaining time is the expiry minus the synced server time,
                                    // and the rounding below treats it as milliseconds.
                                    final long offset = data.flashCoupon.expireTime - TimeSyncer.INSTANCE.getServerTime();
                                    final String finalTvBuyStr = data.showBuySubTitle;
                                    IpChange countDownChange = $ipChange;
                                    // This nested block has its own dispatch id and forwards the
                                    // offset and the subtitle template when supported.
                                    if (AndroidInstantRuntime.support(countDownChange, "-125981061")) {
                                        countDownChange.ipc$dispatch("-125981061", new Object[]{this, Long.valueOf(offset), finalTvBuyStr});
                                    } else {
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            countDownTimer = null;
                                        }
                                        // A coupon that has already expired (offset zero or less)
                                        // hides the countdown line and starts no timer.
                                        if (countDownView != null && offset <= 0) {
                                            countDownView.setVisibility(View.GONE);
                                        } else if (offset > 0) {
                                            //取1秒整
                                            long times = (long) (Math.ceil((double) offset / 1000) * 1000);
                                            // The offset is rounded up to whole seconds: 61 500 ms
                                            // gives ceil(61.5) * 1000 = 62 000 ms, and the timer
                                            // ticks every 1000 ms.
                                            countDownTimer = new CountDownTimer(times, 1000) {
                                                private static transient /* synthetic */ IpChange $ipChange;

                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    IpChange ipChange1 = $ipChange;
                                                    if (AndroidInstantRuntime.support(ipChange1, "189532132")) {
                                                        ipChange1.ipc$dispatch("189532132", new Object[]{this, Long.valueOf(millisUntilFinished)});
                                                        return;
                                                    }
                                                    // Remaining time becomes mm:ss with minutes taken
                                                    // modulo 60, so hours are dropped: 61 900 ms gives
                                                    // 61 s, shown as 01:01, and 3 725 000 ms gives 3725
                                                    // s, shown as 02:05.
                                                    long sec = millisUntilFinished / 1000;
                                                    long s = sec % 60;
                                                    long m = (sec / 60) % 60;
                                                    String sStr = (s < 10) ? "0" + s : String.valueOf(s);
                                                    String mStr = (m < 10) ? "0" + m : String.valueOf(m);
                                                    final String resultStr = mStr + ":" + sStr;
                                                    if (countDownView != null && finalTvBuyStr != null) {
                                                        // String.replace swaps every placeholder in the
                                                        // template and leaves the rest of the subtitle as
                                                        // sent.
                                                        String tvText = finalTvBuyStr.replace("<expireTime>", resultStr);
                                                        countDownView.setText(tvText);
                                                    }
                                                }

                                                @Override
                                                public void onFinish() {
                                                    IpChange ipChange1 = $ipChange;
                                                    if (!AndroidInstantRuntime.support(ipChange1, "-1994376662")) {
                                                        // On expiry the listener receives event 61473; it is
                                                        // called directly, so setEventListener must have run
                                                        // before a countdown can end.
                                                        eventListener.onEvent(61473, null, null);
                                                    } else {
                                                        ipChange1.ipc$dispatch("-1994376662", new Object[]{this});
                                                    }
                                                }
                                            }.start();
                                        }
                                    }

                                } else {
                                    countDownView.setText(data.showBuySubTitle);

                                }
                            }

                            rightSubDes.setVisibility(View.GONE);
                            // The coupon exposure, like DiscountShown, is tracked only on the
                            // first buy-style bind.
                            if (shouldTrackShown) {
                                UTFacade.trackControlDefault("FilmDetailCouponShow");
                            }


                        } else {

                            // Without a buy subtitle the atmosphere strip, countdown line and
                            // right subtitle are all hidden.
                            atmosphereContainer.setVisibility(View.GONE);
                            if (countDownView != null) {
                                countDownView.setVisibility(View.GONE);
                            }
                            rightSubDes.setVisibility(View.GONE);
                        }
                        // Cleared after every buy-style bind, so later rebinds of this holder skip
                        // both exposure events.
                        shouldTrackShown = false;
                    }

                }

            }
        } else {
            ipChange.ipc$dispatch("1829715995", new Object[]{this, object, Integer.valueOf(position)});
        }
    }

    /**
     * Stores the countdown view, which is passed in from outside, and hooks its window detach to
     * cancel the running timer. Attaching again does nothing here, so the countdown resumes only
     * on the next bindData.
     */
    public void setCountDownView(TextView countDownView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1567473282")) {
            ipChange.ipc$dispatch("-1567473282", new Object[]{this, countDownView});
            return;
        }

        this.countDownView = countDownView;
        if (this.countDownView != null) {
            this.countDownView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private static transient /* synthetic */ IpChange $ipChange;

                @Override
                public void onViewAttachedToWindow(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1842868168")) {
                        ipChange.ipc$dispatch("1842868168", new Object[]{this, v});

                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1593287237")) {
                        ipChange.ipc$dispatch("1593287237", new Object[]{this, v});

                    } else {
                        // The field is not cleared here; the next bindData cancels it again and
                        // replaces it.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only stores the flag, which takes effect when bindData next calls getActionBtnType.
     */
    public void setActionBtnFlag(boolean actionBtnFlag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-411700426")) {
            ipChange.ipc$dispatch("-411700426", new Object[]{this, Boolean.valueOf(actionBtnFlag)});
            return;
        }
        this.actionBtnFlag = actionBtnFlag;
    }

    /**
     * The listener is used by onClick and by a countdown's onFinish; onClick ignores clicks while
     * it is null.
     */
    public void setEventListener(OnEventListener eventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "50368016")) {
            ipChange.ipc$dispatch("50368016", new Object[]{this, eventListener});
            return;
        }
        this.eventListener = eventListener;
    }

    @Override
    public int getItemLayoutResId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-260357286")) {
            return ((Integer) ipChange.ipc$dispatch("-260357286", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_detail_bottom_item;
    }

    /**
     * Looks up every bar view except the countdown line, which arrives through setCountDownView.
     */
    @Override
    protected void initView(View convertView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1949582312")) {
            ipChange.ipc$dispatch("-1949582312", new Object[]{this, convertView});
            return;
        }
        leftContainer = convertView.findViewById(R.id.film_detail_bottom_left_container);
        leftMainDes = convertView.findViewById(R.id.film_detail_bottom_left_maindes);
        leftSubDes = convertView.findViewById(R.id.film_detail_bottom_left_subdes);

        rightContainer = convertView.findViewById(R.id.film_detail_bottom_right_container);
        rightIcon = convertView.findViewById(R.id.film_detail_bottom_right_icon);
        rightMainDes = convertView.findViewById(R.id.film_detail_bottom_right_maindes);
        rightSubDes = convertView.findViewById(R.id.film_detail_bottom_right_subdes);

        atmosphereContainer = convertView.findViewById(R.id.film_detail_bottom_atmosphere);
        atmosphereIcon = convertView.findViewById(R.id.film_detail_bottom_atmosphere_icon);
        flashAvatar = convertView.findViewById(R.id.film_detail_bottom_flash_avatar);
        atmosphereAnimation = convertView.findViewById(R.id.film_detail_bottom_atmosphere_layter_top);

    }


    /**
     * Only the right container has this listener, set while the bar is visible. Want-to-see sends
     * event 61465; any other type, including a null one, sends 61472 with the button's current
     * label, which is the text bindData set last.
     */
    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1162716640")) {
            ipChange.ipc$dispatch("1162716640", new Object[]{this, v});
        } else if (eventListener == null) {
        } else {
            if (actionType == null || !actionType.equals(ShowMo.ActionType.WANT_SEE)) {
                CharSequence text = "";
                if (rightMainDes != null) {
                    text = rightMainDes.getText();
                }
                // buy button clicked
                eventListener.onEvent(61472, null, text.toString());
            } else {
                // want-to-see button clicked
                eventListener.onEvent(61465, null, null);
            }
        }
    }


}
