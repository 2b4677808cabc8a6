/*
 * Decides how to confirm that a film was marked as wanted. It shows a marketing tip, a normal or
 * generic dialog, or a toast, chosen from the favorite scene, the film's schedule status, the
 * lottery data in ShowResultIndexMo, a cached first-sync flag and the client type. Instances only
 * hold a context and pass everything to the static showWantedTip, turning their boolean into
 * BEFORE_ON_SHOW or ON_SHOW. Each public method first lets an installed ISurgeon hook take over
 * the call under its own key.
 */
package com.taobao.movie.android.app.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.ScheduleStatus;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.common.push.NotifyChannel;
import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.common.push.PushChannelConfigCenter;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.richtext.FancyImageSpan;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.WantShowLotteryResult;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.youku.arch.v3.view.preload.ViewContext;

public class WantedTipUtil {
    /**
     * Context for every dialog and toast; it must be a FragmentActivity whenever a dialog path is
     * taken, because showWantedTip casts it.
     */
    private Context context;
    private static transient ISurgeon $surgeonFlag;

    public WantedTipUtil(Context context) {
        // A ViewContext is unwrapped to its current context, so the later FragmentActivity cast is
        // applied to that context rather than to the ViewContext itself.
        if (context instanceof ViewContext) {
            this.context = ((ViewContext) context).getCurrentContext();
        } else {
            this.context = context;
        }
    }

    /**
     * Context must be a FragmentActivity for either dialog branch, or a ClassCastException
     * follows. A null showResultIndexMo only skips the lottery branch and the media check. A null
     * scheduleStatus ends in the plain mycomment_want_done2 toast unless a dialog is chosen first.
     */
    public static void showWantedTip(Context context, String str, FavoriteManager.FavoriteScene favoriteScene, ShowResultIndexMo showResultIndexMo, ScheduleStatus scheduleStatus) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the hook reports support for key "3", it receives all arguments and none of the
        // logic below runs.
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{context, str, favoriteScene, showResultIndexMo, scheduleStatus});
            return;
        }
        // z marks films not yet on sale (BEFORE_ON_SHOW or UN_SCHEDULE). It is passed to the
        // dialogs as the upcoming flag and gates the notification guide below.
        boolean z = scheduleStatus == ScheduleStatus.BEFORE_ON_SHOW || scheduleStatus == ScheduleStatus.UN_SCHEDULE;
        // Lottery tips apply only to these five scenes and only when lottery data exists; DEFAULT,
        // used by showWantedTipDefault, never enters here.
        if ((favoriteScene == FavoriteManager.FavoriteScene.FILM_DETAIL || favoriteScene == FavoriteManager.FavoriteScene.FLOAT_CINEMA_LIST_WITH_FILM || favoriteScene == FavoriteManager.FavoriteScene.HOME_COMING_SOON || favoriteScene == FavoriteManager.FavoriteScene.HOME_SEARCH_FILM || favoriteScene == FavoriteManager.FavoriteScene.CINEMA_TAB_COMING_SOON) && showResultIndexMo != null && showResultIndexMo.wantShowLotteryResult != null) {
            WantShowLotteryResult wantShowLotteryResult = showResultIndexMo.wantShowLotteryResult;
            // A non-empty extra button URL picks the marketing tip, which receives the whole model
            // and the upcoming flag in a Bundle; otherwise the normal tip dialog is shown.
            if (!TextUtils.isEmpty(wantShowLotteryResult.extraBtnUrl)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", showResultIndexMo);
                bundle.putBoolean("isUpcoming", z);
                WantedMarketingTips.newInstance(bundle).show("filmdetail");
                return;
            }
            WantedNormalTipDialog.newInstance(z, showResultIndexMo, str).show(((FragmentActivity) context).getSupportFragmentManager(), "wanted normal tip");
            return;
        }
        // A missing key reads as true, so until false is stored the flag alone is enough to open
        // the generic dialog on a TPP client.
        boolean c = MovieCacheSet.getInstance().getBoolean("isFirstYoukuWantedSync", true);
        // The generic wanted dialog needs a TPP client plus either that flag or media data in the
        // model.
        if ((c || (showResultIndexMo != null && showResultIndexMo.media != null)) && OscarUtilV2.INSTANCE.isTppClient()) {
            WantedTipDialog.newInstance(z, showResultIndexMo, str).show(((FragmentActivity) context).getSupportFragmentManager(), "wanted tip");
            return;
        }
        // For films not yet on sale, a false result from the notification guide ends the method
        // with no toast; on-sale films skip the guide.
        if (z && !PushBizService.showNotifySettingGuide(context, SysNotifySettingCheckScene.WANTED)) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Drawable drawable = ResHelper.getDrawable(R.drawable.emoji_taopiaopiao);
        // The emoji drawable is bounded to a 17dp square before being wrapped in a FancyImageSpan.
        drawable.setBounds(0, 0, DisplayUtil.dpToPxInt(17.0f), DisplayUtil.dpToPxInt(17.0f));
        // z2 holds only when push and system notifications are active and the WANTED sub-channel
        // is enabled; it chooses between the reminder texts with the emoji and the plain
        // mycomment_want_done2.
        boolean z2 = PushBizService.isPushAndSysNotifyActive(context) && PushChannelConfigCenter.INSTANCE.isSubChannelEnable(NotifyChannel.WANTED);
        OscarUtilV2 oscarUtilV2 = OscarUtilV2.INSTANCE;
        // On the DM client the plain text overrides every schedule-specific text.
        if (oscarUtilV2.isDmClient()) {
            spannableStringBuilder.append("想看成功");
        } else if (scheduleStatus != ScheduleStatus.BEFORE_ON_SHOW) {
            if (scheduleStatus == ScheduleStatus.ON_SHOW) {
                spannableStringBuilder.append(context.getString(R.string.mycomment_want_can_buy));
                // The span covers characters 16 to 22 with flag 33
                // (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), so the resource text must be at least 22
                // characters long or setSpan throws IndexOutOfBoundsException.
                spannableStringBuilder.setSpan(new FancyImageSpan(drawable), 16, 22, 33);
            } else if (scheduleStatus == ScheduleStatus.UN_SCHEDULE) {
                if (z2) {
                    spannableStringBuilder.append(context.getString(R.string.mycomment_want_no_opentime));
                    spannableStringBuilder.setSpan(new FancyImageSpan(drawable), 16, 22, 33);
                } else {
                    spannableStringBuilder.append(context.getString(R.string.mycomment_want_done2));
                }
            } else {
                // Any other status, including null, also gets the plain text.
                spannableStringBuilder.append(context.getString(R.string.mycomment_want_done2));
            }
        } else if (z2) {
            spannableStringBuilder.append(context.getString(R.string.mycomment_want_no_start));
            spannableStringBuilder.setSpan(new FancyImageSpan(drawable), 16, 22, 33);
        } else {
            spannableStringBuilder.append(context.getString(R.string.mycomment_want_done2));
        }
        // DM clients get a standard toast built from the plain string, which drops any span; other
        // clients get the custom toast that renders the emoji span.
        if (oscarUtilV2.isDmClient()) {
            ToastUtil.showToastMessage(0, spannableStringBuilder.toString(), false);
        } else {
            ToastUtil.showCustomToast(spannableStringBuilder);
        }
    }

    public void showWantedTipDefault(boolean z, ShowResultIndexMo showResultIndexMo, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(z), showResultIndexMo, str});
            return;
        }
        // The DEFAULT scene skips the lottery branch. z true maps to BEFORE_ON_SHOW and false to
        // ON_SHOW, so UN_SCHEDULE is never produced here.
        FavoriteManager.FavoriteScene favoriteScene = FavoriteManager.FavoriteScene.DEFAULT;
        Context context = this.context;
        showWantedTip(context, str, favoriteScene, showResultIndexMo, z ? ScheduleStatus.BEFORE_ON_SHOW : ScheduleStatus.ON_SHOW);
    }

    public void showWantedTipForScene(boolean z, ShowResultIndexMo showResultIndexMo, String str, FavoriteManager.FavoriteScene favoriteScene) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), showResultIndexMo, str, favoriteScene});
            return;
        }
        // Same status mapping as showWantedTipDefault but with the caller's scene, so the five
        // lottery scenes can reach the marketing or normal tip.
        showWantedTip(this.context, str, favoriteScene, showResultIndexMo, z ? ScheduleStatus.BEFORE_ON_SHOW : ScheduleStatus.ON_SHOW);
    }
}
