/*
 * Prepares and shows a banner dialog as one step of the overlay task queue, and keeps a one-entry
 * cache of Lottie compositions. showMinusDialog stores the first banner in pendingBanner and
 * downloads its picture. A successful download calls task.finish(); no banners or a failed
 * download hand the queue on through runNext. startMinusDialog later reads pendingBanner to open
 * MinusDialogActivity, so showMinusDialog must have run first. The three composition methods share
 * compositionCache, and each checks InstrumentAPI for a forwarded handler first.
 */
package com.taobao.movie.android.common.minuscampaign;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinusCampaignUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds at most one entry because putComposition clears before it puts. Example: put(a, x)
     * then put(b, y) leaves only b, so getComposition(a) returns null.
     */
    private static Map<String, LottieComposition> compositionCache = new HashMap<>();

    /** The banner that showMinusDialog prepared and startMinusDialog shows. */
    private static BannerMo pendingBanner;

    /**
     * Start of the minus-campaign overlay task: the first banner's picture is loaded first; once it
     * is there the task is finished (queued for showing), otherwise the queue moves on.
     */
    public static void showMinusDialog(Activity activity, List<BannerMo> banners, final OverlayTaskDelegate task, boolean useLottie) {
        if (DataUtil.isEmpty(banners)) {
            OverlayTaskManager.getInstance().runNext(task.classify());
            return;
        }
        // Only the first banner is used and later entries are ignored. It is stored before the
        // download starts, so startMinusDialog can find it once the task is finished.
        pendingBanner = banners.get(0);
        MoImageDownloader.with(activity)
                .load(CDNHelper.getInstance().getDefaultImageUrl(activity, pendingBanner.smallPicUrl2))
                .downloadDrawable(new DownloadImgListener<Drawable>() {
                    @Override
                    public void onDownloaded(@Nullable String url, Drawable drawable) {
                        // The drawable is not kept here; only whether the download worked decides
                        // between finishing the task and moving to the next one.
                        task.finish();
                    }

                    @Override
                    public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
                        OverlayTaskManager.getInstance().runNext(task.classify());
                    }
                });
    }

    /** Shows the banner prepared by showMinusDialog: the minus dialog page over the top activity. */
    public static void startMinusDialog(boolean useLottie) {
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        // Nothing opens if no activity is on top or no banner was prepared. pendingBanner is not
        // cleared afterwards, so a second call shows the same banner again.
        if (activity != null && pendingBanner != null) {
            MinusDialogActivity.start(activity, pendingBanner, useLottie);
        }
    }

    public static LottieComposition getComposition(String url) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (LottieComposition) $surgeonFlag.surgeon$dispatch("1", new Object[]{url});
        }
        // A null or empty url returns null without touching the cache.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return compositionCache.get(url);
    }

    public static void putComposition(String url, LottieComposition composition) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{url, composition});
            return;
        }
        compositionCache.clear();
        compositionCache.put(url, composition);
    }

    public static void clearCache() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[0]);
            return;
        }
        // After this, every getComposition call returns null until putComposition runs again.
        compositionCache.clear();
    }
}
