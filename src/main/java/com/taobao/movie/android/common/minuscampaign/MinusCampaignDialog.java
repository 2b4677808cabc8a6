/*
 * Renders a campaign popup from a BannerMo, showing either a single-play Lottie animation from
 * LottieCompositionCache2 or a static image downloaded through MoImageDownloader, above a confirm
 * button sized from screen fractions. Every constructor runs initd to inflate the layout and cache
 * the child views. The host then calls onBind to pick and show the content, addOnClick to wire the
 * button, and onDestroy to stop playback.
 */
package com.taobao.movie.android.common.minuscampaign;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.DensityUtil4;
import unnamed.LottieCompositionCache2;
import unnamed.Logger4;
import unnamed.SimpleAnimatorListener;
import unnamed.TrackLogger;

public class MinusCampaignDialog extends RelativeLayout {

    /**
     * Screen fractions used in initd: bottom margin and height are taken from screen height, width
     * from screen width.
     */
    private static final float CONFIRM_BOTTOM_RATE = 0.1754f;
    private static final float CONFIRM_WIDTH_RATE = 0.84f;
    private static final float CONFIRM_HEIGHT_RATE = 0.375f;

    private View confirmView;
    private int confirmWidth;
    private int confirmHeight;

    private ImageView imageView;
    LottieAnimationView lottieView;
    private Context context;

    public MinusCampaignDialog(Context context) {
        super(context);
        initd(context);
    }

    public MinusCampaignDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public MinusCampaignDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * Inflates with attachToRoot true, so the child views belong to this view and can be found at
     * once; every other method relies on the three view fields set here.
     */
    private void initd(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.minus_campaign_dialog, this, true);
        confirmView = findViewById(R.id.minus_dialog_confirm);
        imageView = findViewById(R.id.minus_dialog_img);
        lottieView = findViewById(R.id.minus_dialog_lottie_view);
        // Images inside a composition are resolved from the "minus" assets folder.
        lottieView.setImageAssetsFolder("minus");

        // On a 1080×2340 screen: width 1080×0.84 = 907, height 2340×0.375 = 877, bottom margin
        // 2340×0.1754 = 410, each truncated by the int cast.
        confirmWidth = (int)(DensityUtil4.getScreenWidth() * CONFIRM_WIDTH_RATE);
        confirmHeight = (int)(DensityUtil4.getScreenHeight() * CONFIRM_HEIGHT_RATE);
        FrameLayout.LayoutParams layoutParam =
            new FrameLayout.LayoutParams(confirmWidth, confirmHeight);
        layoutParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParam.setMargins(0, 0, 0, (int)(DensityUtil4.getScreenHeight() * CONFIRM_BOTTOM_RATE));
        confirmView.setLayoutParams(layoutParam);
        confirmView.setContentDescription("立即参加活动");

    }

    /**
     * Returns silently for an empty URL, a null target or a null context. A downloaded object is
     * cast to Drawable and set on the target; a failure leaves the view unchanged.
     */
    private void loadImage(final ImageView target, String url) {
        if (TextUtils.isEmpty(url) || target == null || this.context == null) {
            return;
        }
        MoImageDownloader.with(getContext()).load(url).download(new DownloadImgListener() {
            @Override
            public void onDownloaded(@Nullable String url, Object drawable) {
                target.setImageDrawable((Drawable)drawable);
            }

            @Override
            public void onFail(@NonNull MoImageLoadException e, @Nullable String message) {
            }
        });
    }

    /**
     * Only the confirm view gets the listener, and a later call replaces the earlier one.
     */
    public void addOnClick(View.OnClickListener onClickListener) {
        confirmView.setOnClickListener(onClickListener);
    }

    /**
     * The animation is shown only when useLottie is true and the cache already holds a composition
     * for localLottieUrl; otherwise smallPicUrl2 is shown as an image. A null banner leaves the
     * views untouched. Each call creates its own LottieMonitorPoint with scene Minus.
     */
    public void onBind(BannerMo bannerMo, boolean useLottie) {

        if (null == bannerMo) {
            return;
        }

        LottieComposition composition = LottieCompositionCache2.getComposition(bannerMo.localLottieUrl);
        LottieMonitorPoint lottieMonitorPoint = new LottieMonitorPoint();
        lottieMonitorPoint.setBizScene("Minus");

        // Biz code 13 is released as soon as the cached composition is chosen, and 14 when
        // playback actually starts.
        if (composition != null && useLottie) {
            lottieMonitorPoint.setBizCode(Integer.toString(13));
            lottieMonitorPoint.release();
            Logger4.log("Minus", "showLottie");
            lottieView.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
            lottieView.setComposition(composition);
            lottieView.addAnimatorListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    lottieMonitorPoint.setBizCode(Integer.toString(14));
                    lottieMonitorPoint.release();
                }
            });
            lottieView.setRepeatCount(0);
            lottieView.playAnimation();
        } else {
            // Code 23 is reported only when Lottie was requested but no composition was cached; a
            // caller passing useLottie false records nothing.
            if (useLottie) {
                lottieMonitorPoint.setBizCode(Integer.toString(23));
                lottieMonitorPoint.release();
            }
            Logger4.log("Minus", "showImage");
            lottieView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            // The download uses the URL that CDNHelper's getDefaultImageUrl returns for
            // smallPicUrl2, not the raw field.
            loadImage(imageView,
                CDNHelper.getInstance().getDefaultImageUrl(getContext(), bannerMo.smallPicUrl2));
        }
    }

    // 销毁时停止正在播放的动画
    public void onDestroy() {
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }

    // 绘制异常时只上报当前页面信息，不抛出
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException runtimeException) {
            // The tag is a branch prefix, the resumed activity's simple class name and this view's
            // class name, e.g. "1_" + activity name + "_MinusCampaignDialog"; with no resumed
            // activity an empty string is sent.
            Activity currentActivity = MovieAppInfo.getInstance().getResumedActivity();
            TrackLogger.trackBitmapRecycled(currentActivity != null ? "1_" + currentActivity.getClass().getSimpleName()
                + "_" + this.getClass().getSimpleName() : "");
        } catch (Exception e) {
            Activity currentActivity = MovieAppInfo.getInstance().getResumedActivity();
            TrackLogger.trackBitmapRecycled(currentActivity != null ? "2_" + currentActivity.getClass().getSimpleName()
                + "_" + this.getClass().getSimpleName() : "");
        }
    }
}
