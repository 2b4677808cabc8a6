/*
 * Holds at most one payment-result toast and opens the "paymentresulttoast" route with it, when
 * needed waiting for the first logo image to download. onXPToastReceived drops the toast unless
 * the user is logged in, a top activity exists and no main dialog is showing. It then converts the
 * model and either shows it at once or after the first logo arrives. Because the instance is
 * registered with ResumeTaskList, run() retries while result is set, and showing blocks repeats
 * until reset().
 */
package com.taobao.movie.android.common.sync.XPToast;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.MainDialogUtil;
import com.taobao.movie.android.commonui.component.tasks.ResumeTask;
import com.taobao.movie.android.commonui.component.tasks.ResumeTaskList;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

public class PaymentResultToastManager implements XPToastArrival, ResumeTask {
    /**
     * Created lazily under the class lock. release() only clears this reference, so the next
     * getInstance() builds and registers a new manager.
     */
    private static PaymentResultToastManager instance = null;
    private boolean showing = false;
    private XPToastModel.PaymentResultToastModel result;

    public static synchronized PaymentResultToastManager getInstance() {
        if (instance == null) {
            instance = new PaymentResultToastManager();
        }
        return instance;
    }

    private PaymentResultToastManager() {
        ResumeTaskList.getInstance().addTask(this);
    }

    /**
     * Landscape mode, an active toast or a missing result stops the display. A null current
     * activity leaves showing false, so a retry remains possible.
     */
    private void showToast(boolean fromResume) {
        if(DisplayUtil.isLandscape()) return;//不支持横屏
        if(showing) return;
        if (result == null) return;
        //判断当前Activity
        final Activity activity = MovieAppInfo.getInstance().getCurrentActivity();
        if (fromResume) {
            if(!MovieAppInfo.getInstance().isAppForeground()) return;
        }
        if (activity != null) {
            String clzName = activity.getLocalClassName();
            if (!TextUtils.isEmpty(clzName) && clzName.endsWith("SplashActivity")) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentresultdata", result);
            MovieNavigator.navigate(MovieAppInfo.getInstance().getCurrentActivity(), "paymentresulttoast", bundle);
            showing = true;
        }
    }

    public static void release() {
        instance = null;
    }

    public void reset() {
        result = null;
        showing = false;
    }

    @Override
    public void onXPToastReceived(XPToastModel XPToastModel) {
        if (XPToastModel == null) return;
        final Activity activity = MovieAppInfo.getInstance().getTopActivity();
        if(!LoginHelper.isLogin()) return;
        if (activity != null) {
            if (MainDialogUtil.isDialogShowing()) return;
            // A new toast replaces any earlier stored result, even one still waiting to be shown.
            result = XPToastModel.convert2PaymentResultToastModel();
            // With no logo list there is nothing to wait for, so the toast is shown immediately.
            if (result.backLogoUrls == null) {
                showToast(false);
                return;
            }
            // Every logo is downloaded, but only the one at index 0 triggers the display. If that
            // download fails, nothing is shown here, and only run() can show the stored result
            // later.
            for (final String logoUrl : result.backLogoUrls) {
                MoImageDownloader.getInstance().load(logoUrl).download(new DownloadImgListener() {

                    @Override
                    public void onDownloaded(@Nullable String imageurl, Object data) {
                        if (MainDialogUtil.isDialogShowing()) return;
                        if (activity == null) return;
                        if (activity.isFinishing()) return;
                        // 第一张图下载完成后展示
                        if (result != null && result.backLogoUrls != null
                                && result.backLogoUrls.indexOf(logoUrl) == 0) {
                            showToast(false);
                        }
                    }

                    @Override
                    public void onFail(@NonNull MoImageLoadException e, @Nullable String imageUrl) {

                    }
                });
            }
        }
    }

    @Override
    public void run() {
        // Passes false, so this path skips the foreground check.
        if (result == null) return;
        showToast(false);
    }
}
