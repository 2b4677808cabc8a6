/*
 * Shows the feedback after a show is marked as wanted. When the result carries no lottery outcome
 * it shows a toast; otherwise it shows a non-cancelable dialog describing the lottery outcome. The
 * dialog path builds its content from wanted_normal_dialog, picks buttons from the result and
 * historyHit flags, and logs exposure and click events. youkuSelected is shared state:
 * showWantedTip seeds it from config, onCheckChangeListener toggles it, and the confirm button
 * reads it when sending the Youku sync update. onCheckChangeListener unboxes the field, so it must
 * not fire before showWantedTip has set it.
 */
package com.taobao.movie.android.app.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.MovieDialog;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.ut.mini.exposure.TrackerFrameLayout;

import java.text.DecimalFormat;

public class WantedNormalTipUtil {
    private static transient ISurgeon $surgeonFlag;
    private Context context;

    /**
     * Holds whether Youku sync is chosen. It is null until showWantedTip sets it, and every dialog
     * this instance shows shares it, so a later call resets the value that an already open dialog
     * will read.
     */
    Boolean youkuSelected;

    public WantedNormalTipUtil(Context context) {
        this.context = context;
    }

    public void showWantedTip(final boolean needPush, final ShowResultIndexMo resultIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, needPush, resultIndex});
            return;
        }
        // Only the exact string "true" yields false; any other value, including the "false"
        // default, yields true. The auto-click further down inverts it, so for an unauthorized
        // user the check box ends up matching the config: "false" gives true, and the click then
        // shows grey unchecked and sets false.
        if ("true".equals(ConfigUtil.getConfigCenterString("isYoukuSyncDefaultSelected", "false"))) {
            youkuSelected = false;
        } else {
            youkuSelected = true;
        }
        // A missing profile counts as authorized, so neither the Youku row nor the auto-click
        // appears in that case.
        boolean notAuthorized = UserProfileWrapper.getInstance().getUserProfile() != null && UserProfileWrapper.getInstance().getUserProfile().syncYoukuFavor == 0;
        // Without a lottery result only a toast is shown; no dialog, dismiss hook or exposure
        // event follows.
        boolean hasShowLotteryResult = resultIndex != null && resultIndex.wantShowLotteryResult != null;
        if (!hasShowLotteryResult) {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            if (needPush && PushBizService.needPushTip(context)) {
                String text = context.getString(R.string.mycomment_want_done);
                spannable.append(text);
                Drawable d = ResHelper.getDrawable(R.drawable.emoji_taopiaopiao);
                // ImageSpan draws using the drawable's bounds, so they are set to 17dp square
                // first.
                d.setBounds(0, 0, DisplayUtil.dp2px(17), DisplayUtil.dp2px(17));
                ImageSpan span = new ImageSpan(d);
                // The emoji covers characters 16 through 20 of the string, so the resource text
                // must be at least 21 characters long or setSpan throws.
                spannable.setSpan(span, 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String text = context.getString(R.string.mycomment_want_done2);
                spannable.append(text);
            }
            ToastUtil.showToast(spannable);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.wanted_normal_dialog, null);
            LottieAnimationView btn_icon = (LottieAnimationView) view.findViewById(R.id.btn_icon);
            MIconfontTextView check_youku_wanted = (MIconfontTextView) view.findViewById(R.id.check_youku_wanted);
            RelativeLayout rl_youku_wanted = (RelativeLayout) view.findViewById(R.id.rl_youku_wanted);
            LinearLayout ll_coupon_item = (LinearLayout) view.findViewById(R.id.ll_coupon_item);
            TextView tv_want_count_index = (TextView) view.findViewById(R.id.tv_want_count_index);
            int status;
            // status 0 is a fresh win (result true, historyHit false), the only case that shows
            // the coupon and can show the Youku row.
            if (resultIndex.wantShowLotteryResult.result && !resultIndex.wantShowLotteryResult.historyHit) {
                ll_coupon_item.setVisibility(View.VISIBLE);
                status = 0;
                tv_want_count_index.setText(resultIndex.wantShowLotteryResult.successTip);
                tv_want_count_index.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                TextView tv_cost = (TextView) view.findViewById(R.id.tv_cost);
                TextView tv_coupon_desc = (TextView) view.findViewById(R.id.tv_coupon_desc);
                TextView tv_coupon_expired = (TextView) view.findViewById(R.id.tv_coupon_expired);
                DecimalFormat formatter = new DecimalFormat("0.##");
                // The value is divided by 100 and printed with at most two decimals: 1250 shows
                // "12.5", and 1000 shows "10".
                tv_cost.setText(formatter.format(resultIndex.wantShowLotteryResult.costPrice / 100f) + "");/*价格*/
                tv_coupon_desc.setText(resultIndex.wantShowLotteryResult.rewardDesc);
                // Without an expiry date, the text keeps whatever the layout sets.
                if (resultIndex.wantShowLotteryResult.gmtExpired != null) {
                    tv_coupon_expired.setText("有效期至" + DateUtil.formatDate(resultIndex.wantShowLotteryResult.gmtExpired));
                }
                // The listener must be attached before the performClick below, so that the click
                // reaches it.
                rl_youku_wanted.setOnClickListener(new onCheckChangeListener(1, check_youku_wanted));
                // The row shows only for an unauthorized user with Youku sync enabled. Its
                // visibility also gates the sync update in the confirm button.
                rl_youku_wanted.setVisibility(notAuthorized && OscarUtilV2.INSTANCE.isYoukuSyncEnabled() ? View.VISIBLE : View.GONE);
                if (notAuthorized) {
                    // Inside this branch notAuthorized is true, so the status argument is always
                    // "1".
                    DogCat.INSTANCE.exposure(rl_youku_wanted).setEventName("YoukuAuthorizeExpose").setSpm("YoukuAuthorizeExpose.1").setArgs("status", !notAuthorized ? "0" : "1").send();
                }
                if (notAuthorized) {
                    // The auto-click runs even when the row is hidden because sync is disabled,
                    // flipping youkuSelected and the check icon once.
                    rl_youku_wanted.performClick();
                }

            } else {
                ll_coupon_item.setVisibility(View.GONE);
                rl_youku_wanted.setVisibility(View.GONE);
                status = 1;
                tv_want_count_index.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                tv_want_count_index.setText(resultIndex.wantShowLotteryResult.failTip);
                // In the non-win cases status stays 1, unless result is false and historyHit is
                // true, which gives 2; for example, result true with historyHit true gives 1.
                status = !resultIndex.wantShowLotteryResult.result && resultIndex.wantShowLotteryResult.historyHit ? 2 : status;

            }
            FrameLayout layout = new TrackerFrameLayout(context);
            layout.addView(view);
            // The dialog is not cancelable, so it closes through its buttons.
            MovieDialog.Builder builder = new MovieDialog.Builder(context).setContentView(layout).setCancelable(false);
            // Status 2 gets a go-to-detail button and a cancel button; every other status gets a
            // single confirm button.
            if (!resultIndex.wantShowLotteryResult.result && resultIndex.wantShowLotteryResult.historyHit) {
                builder.setPositiveButton(context.getString(R.string.want_dialog_btn_go_detail),
                        new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                // Navigation is skipped when fCode is empty, but the click is
                                // still tracked and the dialog still dismissed.
                                if (!TextUtils.isEmpty(resultIndex.wantShowLotteryResult.fCode)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("code", resultIndex.wantShowLotteryResult.fCode);
                                    MoviePageRouter.navigate(context, "coupondetail", bundle);
                                }
                                UTFacade.trackEvent("WantPopGoCheckClick", "is_activity", "0");
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButtonColor(R.color.color_tpp_primary_assist);

            } else {
                builder.setPositiveButton(context.getString(R.string.want_dialog_btn), new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        dialog.dismiss();
                        // type reads youkuSelected at click time, so it reflects any toggles the
                        // user made: 1 when selected, 0 otherwise.
                        int type = 0;
                        if (youkuSelected) {
                            type = 1;
                        }
                        UTFacade.trackEvent("YoukuAuthorizeClick", "status", !notAuthorized ? "0" : "1", "type", type + "");
                        // The sync update is sent only when the Youku row is visible, which rules
                        // it out for the status 1 and 2 dialogs.
                        if (rl_youku_wanted.getVisibility() == View.VISIBLE) {
                            UserProfileWrapper.getInstance().updateYoukuSyncFavor(1, type, new MtopResultSimpleListener<Boolean>() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onSuccess(@Nullable Boolean aBoolean) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, aBoolean});
                                        return;
                                    }
                                    // A null or false result leaves the profile unrefreshed.
                                    if (aBoolean != null && aBoolean) {
                                        UserProfileWrapper.getInstance().refreshUserProfile(null, true, false);
                                    }
                                }
                            });
                        }


                    }
                });
            }
            builder.setGravity(16);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDismiss(DialogInterface dialog) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog});
                        return;
                    }
                    // Runs on every dismissal, whichever button closed the dialog; the toast path
                    // never reaches this check.
                    if (needPush) {
                        PushBizService.checkSysNotifySetting(context, SysNotifySettingCheckScene.WANTED);
                    }
                }
            });
            // The exposure event is logged before the dialog is shown, using the status computed
            // above.
            UTFacade.trackEvent("WantPopExpose", "wantpop_status", status + "");
            builder.show();

        }

    }

    /**
     * The class is non-static so it can read and flip the outer youkuSelected. textView must be an
     * MIconfontTextView because of the casts.
     */
    public class onCheckChangeListener implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        private int type;
        private TextView textView;

        public onCheckChangeListener(int type, TextView textView) {
            this.type = type;
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // Only type 1 does anything. The icon shown is the state being switched to: when
            // selected, it shows grey unchecked and then the flag flips to false.
            if (type == 1) {
                if (youkuSelected) {
                    ((MIconfontTextView) textView).setText(R.string.iconf_selected_no);
                    ((MIconfontTextView) textView).setTextColor(0xFFBCBCBC);
                } else {
                    ((MIconfontTextView) textView).setText(R.string.iconf_checked);
                    ((MIconfontTextView) textView).setTextColor(0xFFFB4A61);
                }
                youkuSelected = !youkuSelected;

            }
        }
    }
}
