/*
 * Shows the feedback after a film is marked as wanted, and preloads Lottie animations used for
 * that feedback. The constructor resolves a ViewContext to its current context, and the instance
 * methods then delegate to the static showWantedTip with a scene and a schedule status derived
 * from isWantedOff. showWantedTip picks a marketing or normal lottery dialog for certain scenes, a
 * sync dialog on the Tpp client, or otherwise a toast whose text depends on the client, the
 * schedule status and the notification state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.taobao.movie.android.app.ui.common.LoadWantShowLotteryAnimationUrlRequest;
import com.taobao.movie.android.app.ui.common.WantedMarketingTips;
import com.taobao.movie.android.app.ui.common.WantedNormalTipDialog;
import com.taobao.movie.android.app.ui.common.WantedTipDialog;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.ScheduleStatus;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.common.push.NotifyChannel;
import com.taobao.movie.android.common.push.PushChannelConfigCenter;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.richtext.FancyImageSpan;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.youku.arch.v3.view.preload.ViewContext;

public class WantedTipHelper {

    /**
     * Reads the preload count from config, defaulting to 5; zero or less disables preloading, and
     * any other count is handed to the success handler of the asynchronous URL request.
     */
    public static void preloadWantSeeLottie() {
        int num = AppEntry.getNotifyGroups().getInt("preloadWantSeeLottieNum", 5);
        if(num<=0)return;
        DoloresRequestBuilder.ofBaseRequest(new LoadWantShowLotteryAnimationUrlRequest())
                .executeAsync()
                .doOnSuccess(new WantSeeLottieUrlSuccessHandler(num))
                .doOnFail(WantSeeLottieUrlFailHandler.INSTANCE);
    }

    /**
     * Starts a Lottie load from the URL with the application context and only logs success or
     * failure; the loaded composition is not stored here.
     */
    public static void preloadGuideLottie(String lottieUrl) {
        if (TextUtils.isEmpty(lottieUrl)) {
            return;
        }
        // The try block catches exceptions thrown while starting the task, while failures during
        // the load itself reach the failure listener.
        try {
            AppEntry.getDeviceInfo().d("WantedTipUtil", "preloadGuideFullScreenLottieWithUrl-lottieUrl=" + lottieUrl);
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(AppEntry.getDispatcher().getApplication(), lottieUrl);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    AppEntry.getDeviceInfo().d("WantedTipUtil", "preload-success");
                }
            });
            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    AppEntry.getDeviceInfo().d("WantedTipUtil", "preload-fail" + throwable.toString());
                }
            });
        } catch (Exception e) {
            AppEntry.getDeviceInfo().d("WantedTipUtil", "preloadGuideFullScreenLottie-error" + e);
        }
    }

    private Context context;

    /**
     * A ViewContext is unwrapped so showWantedTip receives the underlying context, which the
     * dialog paths cast to FragmentActivity.
     */
    public WantedTipHelper(Context context) {
        if (context instanceof ViewContext) {
            this.context = ((ViewContext) context).getCurrentContext();
        } else {
            this.context = context;
        }
    }

    /**
     * Maps isWantedOff true to BEFORE_ON_SHOW and false to ON_SHOW in the DEFAULT scene; DEFAULT
     * is not one of showWantedTip's lottery scenes, so no lottery dialog is shown from here.
     */
    public void showWantedTipDefault(boolean isWantedOff, ShowResultIndexMo resultIndexMo, String fromType) {
        showWantedTip(context, fromType, FavoriteManager.FavoriteScene.DEFAULT, resultIndexMo, isWantedOff ? ScheduleStatus.BEFORE_ON_SHOW : ScheduleStatus.ON_SHOW);
    }

    /** The same as showWantedTipDefault. */
    public void showTip(boolean isWantedOff, ShowResultIndexMo resultIndexMo, String fromType) {
        showWantedTipDefault(isWantedOff, resultIndexMo, fromType);
    }

    /**
     * Uses the same status mapping as showWantedTipDefault, but with a caller-chosen scene, so
     * lottery dialogs can appear for the five listed scenes.
     */
    public void showWantedTipForScene(boolean isWantedOff, ShowResultIndexMo resultIndexMo, String fromType, FavoriteManager.FavoriteScene favoriteScene) {
        showWantedTip(context, fromType, favoriteScene, resultIndexMo, isWantedOff ? ScheduleStatus.BEFORE_ON_SHOW : ScheduleStatus.ON_SHOW);
    }

    /**
     * A null context does nothing. Both dialog paths that call show with a fragment manager cast
     * context to FragmentActivity, so any other context type throws ClassCastException there.
     */
    public static void showWantedTip(Context context, String fromType, FavoriteManager.FavoriteScene favoriteScene, ShowResultIndexMo resultIndexMo, ScheduleStatus scheduleStatus) {
        if (context == null) {
            return;
        }
        // UN_SCHEDULE also counts as wanted-off here, although the instance methods only ever pass
        // BEFORE_ON_SHOW or ON_SHOW.
        boolean isWantedOff = scheduleStatus == ScheduleStatus.BEFORE_ON_SHOW || scheduleStatus == ScheduleStatus.UN_SCHEDULE;
        // For these five scenes, a lottery result ends the method: a non-empty extra button URL
        // opens the marketing tips with the data and the upcoming flag in a bundle, and otherwise
        // the normal tip dialog opens. Without a lottery result, control falls through to the
        // checks below.
        if (favoriteScene == FavoriteManager.FavoriteScene.FILM_DETAIL || favoriteScene == FavoriteManager.FavoriteScene.FLOAT_CINEMA_LIST_WITH_FILM || favoriteScene == FavoriteManager.FavoriteScene.HOME_COMING_SOON || favoriteScene == FavoriteManager.FavoriteScene.HOME_SEARCH_FILM || favoriteScene == FavoriteManager.FavoriteScene.CINEMA_TAB_COMING_SOON) {
            if (resultIndexMo != null && resultIndexMo.wantShowLotteryResult != null) {
                if (!TextUtils.isEmpty(resultIndexMo.wantShowLotteryResult.extraBtnUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", resultIndexMo);
                    bundle.putBoolean("isUpcoming", isWantedOff);
                    WantedMarketingTips.newInstance(bundle).show("filmdetail");
                } else {
                    WantedNormalTipDialog.newInstance(isWantedOff, resultIndexMo, fromType).show(((FragmentActivity) context).getSupportFragmentManager(), "wanted normal tip");
                }

                return;
            }
        }

        // On the Tpp client the sync dialog opens when the cached first-sync flag is true (it
        // reads as true when unset) or when the result carries media.
        boolean isFirstYoukuWantedSync = MovieCacheSet.getDefault().getBoolean("isFirstYoukuWantedSync", true);
        boolean isTppYouKuShow = resultIndexMo != null && resultIndexMo.media != null;
        if ((isFirstYoukuWantedSync || isTppYouKuShow) && OscarUtilV2.INSTANCE.isTppClient()) {
            WantedTipDialog.newInstance(isWantedOff, resultIndexMo, fromType).show(((FragmentActivity) context).getSupportFragmentManager(), "wanted tip");
        } else {
            // On the toast path, a wanted-off status first goes through the notification-setting
            // guide, and no toast is shown when showNotifySettingGuide returns false.
            if (isWantedOff && !PushNotifyHelper.showNotifySettingGuide(context, SysNotifySettingCheckScene.WANTED)) {
                return;
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            // The icon is sized to 17dp square before it is wrapped in a span.
            Drawable d = ResourceUtils.getDrawable(R.drawable.emoji_taopiaopiao);
            d.setBounds(0, 0, DensityUtil4.dp2px(17.0F), DensityUtil4.dp2px(17.0F));

            // notifyActive needs app and system notifications plus the WANTED sub-channel to be
            // enabled; it only changes the text for UN_SCHEDULE and BEFORE_ON_SHOW.
            boolean notifyActive = PushNotifyHelper.isAppAndSysNotifyActive(context) && PushChannelConfigCenter.INSTANCE.isSubChannelEnable(NotifyChannel.WANTED);
            // 仅展示文案（不带图标）
            if(OscarUtilV2.INSTANCE.isDmClient()){
                // The Dm client text ignores both scheduleStatus and notifyActive.
                spannableStringBuilder.append("想看成功");
            } else {
                switch (scheduleStatus) {
                    case UN_SCHEDULE:
                        if (notifyActive) {
                            spannableStringBuilder.append(context.getString(R.string.mycomment_want_no_opentime));
                            // The icon span covers characters 16 to 22, so every string resource
                            // used with it here and below must be at least 22 characters long, or
                            // setSpan throws.
                            spannableStringBuilder.setSpan(new FancyImageSpan(d), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // Without active notifications, the plain done text is shown with no
                            // icon.
                            spannableStringBuilder.append(context.getString(R.string.mycomment_want_done2));
                        }
                        break;
                    case BEFORE_ON_SHOW:
                        if (notifyActive) {
                            spannableStringBuilder.append(context.getString(R.string.mycomment_want_no_start));
                            spannableStringBuilder.setSpan(new FancyImageSpan(d), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableStringBuilder.append(context.getString(R.string.mycomment_want_done2));
                        }
                        break;
                    case ON_SHOW:
                        // ON_SHOW always shows the can-buy text with the icon, regardless of
                        // notifyActive.
                        spannableStringBuilder.append(context.getString(R.string.mycomment_want_can_buy));
                        spannableStringBuilder.setSpan(new FancyImageSpan(d), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    default:
                        // Any other status falls back to the plain done text.
                        spannableStringBuilder.append(context.getString(R.string.mycomment_want_done2));
                        break;
                }
            }

            ToastHelper2.showToast(0, spannableStringBuilder, false);
        }

    }
}
