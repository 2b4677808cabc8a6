/*
 * Turns an incoming XP toast model into a payment result model, downloads each of its back logo
 * URLs, and opens the "paymentresulttoast" action on the resumed activity once the first listed
 * logo has downloaded. The handler is a lazily created singleton that registers itself with
 * ResumeTaskQueue when constructed, so its run() can show a held model later. The fields
 * paymentResult and shown are shared by onXPToastReceived, the download callbacks, run and reset.
 * shown keeps the toast from opening twice until reset() clears both fields.
 */
package com.taobao.movie.android.common.sync.XPToast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.tasks.ResumeTask;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.DensityUtil4;
import unnamed.FeatureToggle;
import unnamed.ResumeTaskQueue;

/**
 * Shows the payment result toast once its logo images have been downloaded.
 */
public class PaymentResultToastHandler implements XPToastArrival, ResumeTask {
    private static transient ISurgeon $surgeonFlag;
    private static PaymentResultToastHandler instance;
    private XPToastModel.PaymentResultToastModel paymentResult;
    private boolean shown = false;

    private PaymentResultToastHandler() {
        // Registration happens once per instance; after destroy() clears the singleton, the next
        // getInstance() builds a new handler that registers again.
        ResumeTaskQueue.getInstance().addTask(this);
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one handler.
     */
    public static synchronized PaymentResultToastHandler getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI reports support for this id, the dispatched result is returned
        // instead of running the body; every method here follows the same guard pattern.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (PaymentResultToastHandler) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new PaymentResultToastHandler();
        }
        return instance;
    }

    private void showToast(boolean checkForeground) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, checkForeground});
            return;
        }
        // Nothing happens when toasts are suppressed, when the toast was already shown since the
        // last reset(), or when no model is held.
        if (!DensityUtil4.isToastSuppressed() && !this.shown && this.paymentResult != null) {
            Activity resumedActivity = MovieAppInfo.getInstance().getResumedActivity();
            // Both callers in this class pass false, which skips the foreground check; a resumed
            // activity is still required.
            if ((!checkForeground || MovieAppInfo.getInstance().isAppForeground()) && resumedActivity != null) {
                String localClassName = resumedActivity.getLocalClassName();
                // never show the toast on top of the splash screen
                if (TextUtils.isEmpty(localClassName) || !localClassName.endsWith("SplashActivity")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("paymentresultdata", this.paymentResult);
                    MovieNavigator.gotoActionAuto(MovieAppInfo.getInstance().getResumedActivity(), "paymentresulttoast", bundle);
                    // Set only after navigation, so a blocked attempt, such as a splash screen on
                    // top, leaves the toast pending for a later run() or download callback.
                    this.shown = true;
                }
            }
        }
    }

    public static void destroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[0]);
        } else {
            // Only the static reference is cleared; the handler's model and shown flag are left as
            // they are.
            instance = null;
        }
    }

    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Clearing both lets the next received model show its toast again.
        this.paymentResult = null;
        this.shown = false;
    }

    @Override // com.taobao.movie.android.common.sync.XPToast.XPToastArrival
    public void onXPToastReceived(XPToastModel model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, model});
            return;
        }
        if (model == null) {
            return;
        }
        final Activity startedActivity = MovieAppInfo.getInstance().getStartedActivity();
        // A model is ignored unless a user is logged in, a started activity exists and
        // FeatureToggle is off; paymentResult is replaced only when all three hold.
        if (LoginHelper.isLoggedIn() && startedActivity != null && !FeatureToggle.isEnabled()) {
            this.paymentResult = model.convert2PaymentResultToastModel();
            // Each back logo URL starts its own download, so backLogoUrls must be non-null here or
            // the loop throws.
            for (final String logoUrl : this.paymentResult.backLogoUrls) {
                MoImageDownloader.getInstance().load(logoUrl).download(new DownloadImgListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override // com.alibaba.pictures.moimage.DownloadImgListener
                    public void onDownloaded(@Nullable String url, Object resource) {
                        // Only the download of the URL at index 0 of the current list shows the
                        // toast. For example, with [a, b], b finishing first does nothing and a
                        // finishing shows it. The list is read again from the field, so a newer
                        // model received in the meantime decides which URL counts.
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, url, (Bitmap) resource});
                        } else if (!FeatureToggle.isEnabled() && startedActivity != null && !startedActivity.isFinishing() && paymentResult != null && paymentResult.backLogoUrls != null && paymentResult.backLogoUrls.indexOf(logoUrl) == 0) {
                            // the toast is shown as soon as the first logo is available
                            showToast(false);
                        }
                    }

                    @Override // com.alibaba.pictures.moimage.DownloadImgListener
                    public void onFail(@NonNull MoImageLoadException moImageLoadException, @Nullable String url) {
                        // A failed download only reaches the dispatch hook; it neither retries nor
                        // shows the toast.
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "2")) {
                            surgeon2.surgeon$dispatch("2", new Object[]{this, moImageLoadException, url});
                        }
                    }
                });
            }
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // A second hook id is checked before showing; if neither applies, a held model is shown
        // without the foreground check.
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "4")) {
            surgeon2.surgeon$dispatch("4", new Object[]{this});
        } else if (this.paymentResult != null) {
            showToast(false);
        }
    }
}
