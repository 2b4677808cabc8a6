/*
 * Loads Lottie animations from a URL with its own success and failure callbacks, and sends a
 * monitor point for each loading step when a statistic scene is set. setAnimationFromUrl clears
 * the held drawable, detaches the callbacks from any earlier task, reports code 10 and starts a
 * new fetch. On success it reports 11, switches to hardware rendering, applies the composition and
 * reports 13; on failure it reports 21 and passes the error to the optional listener. The view
 * registers itself as animator listener for each load so that the first start reports 14. At
 * construction the view's private failure listener is swapped by reflection for one that does
 * nothing.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.RenderMode;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint;

import java.lang.reflect.Field;

import unnamed.ExceptionLogger;

public class SafeLottieAnimationView extends LottieAnimationView implements Animator.AnimatorListener {
    public static transient volatile IpChange $ipChange;
    /**
     * Built in each constructor and kept as one instance, so removeCompositionListeners can later
     * detach exactly this listener from an older task.
     */
    private final LottieListener<com.airbnb.lottie.LottieComposition> compositionSuccess;
    @Nullable
    private LottieTask compositionTask;
    private String statisticScene;
    /**
     * A LottieDrawable owned by this view and touched only by resetDrawable, which clears it
     * before every URL load; setComposition does not use it.
     */
    private final LottieDrawable drawable;
    private final LottieListener<Throwable> compositionFailListener;
    /**
     * Optional caller callback for failed URL loads; when it is null, a failure is only reported
     * as code 21.
     */
    private LottieListener<Throwable> onLottieFailListener;


    public SafeLottieAnimationView(Context context) {
        super(context);
        drawable = new LottieDrawable();
        // Order matters: hardware render mode is set before the composition is applied, and code
        // 13 is sent only after setComposition returns.
        compositionSuccess = (com.airbnb.lottie.LottieComposition composition) -> {
            reportStatus(11);
            setRenderMode(RenderMode.HARDWARE);
            setComposition(composition);
            reportStatus(13);
        };
        compositionFailListener = (Throwable throwable) -> {
            reportStatus(21);
            if (onLottieFailListener != null) {
                onLottieFailListener.onResult(throwable);
            }
        };
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = new LottieDrawable();
        compositionSuccess = (com.airbnb.lottie.LottieComposition composition) -> {
            reportStatus(11);
            setRenderMode(RenderMode.HARDWARE);
            setComposition(composition);
            reportStatus(13);
        };
        compositionFailListener = (Throwable throwable) -> {
            reportStatus(21);
            if (onLottieFailListener != null) {
                onLottieFailListener.onResult(throwable);
            }
        };
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawable = new LottieDrawable();
        compositionSuccess = (com.airbnb.lottie.LottieComposition composition) -> {
            reportStatus(11);
            setRenderMode(RenderMode.HARDWARE);
            setComposition(composition);
            reportStatus(13);
        };
        compositionFailListener = (Throwable throwable) -> {
            reportStatus(21);
            if (onLottieFailListener != null) {
                onLottieFailListener.onResult(throwable);
            }
        };
        init();
    }

    private void init() {
        // replace the view's default failure listener with one that does nothing
        replaceFailureListener(SafeLottieAnimationView.this, throwable -> {});
    }


    @Override
    public void setAnimationFromUrl(String url) {
        // Registered again for every load; onAnimationStart removes it, so code 14 is sent once
        // per URL rather than on every restart.
        addAnimatorListener(this);
        resetDrawable();
        // Detaching from the previous task first stops a slower earlier download from applying its
        // composition or reporting after a newer URL was requested.
        removeCompositionListeners();
        reportStatus(10);
        // The task is kept so that its listeners can be removed on the next call.
        compositionTask = com.airbnb.lottie.LottieCompositionFactory.fromUrl(getContext(), url)
                .addListener(compositionSuccess)
                .addFailureListener(compositionFailListener);
    }

    @Override
    public void onAttachedToWindow() {
        // Forces hardware rendering on every attach, before the parent's attach logic runs.
        setRenderMode(RenderMode.HARDWARE);
        super.onAttachedToWindow();
    }

    private void resetDrawable() {
        drawable.clearComposition();
    }

    private void removeCompositionListeners() {
        if (compositionTask != null) {
            compositionTask.removeListener(compositionSuccess);
            compositionTask.removeFailureListener(compositionFailListener);
        }
    }


    public void setOnLottieFailListener(LottieListener<Throwable> onLottieFailListener) {
        this.onLottieFailListener = onLottieFailListener;
    }

    public void setLottieStatisticScene(String statisticScene) {
        this.statisticScene = statisticScene;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        reportStatus(14);
        removeAnimatorListener(this);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    /**
     * Sends nothing when statisticScene is null or empty; otherwise each call releases one monitor
     * point carrying the scene and the status as a decimal string, so 21 becomes "21".
     */
    private void reportStatus(int status) {
        if (!TextUtils.isEmpty(statisticScene)) {
            LottieMonitorPoint point = new LottieMonitorPoint();
            point.setBizScene(statisticScene);
            point.setBizCode(String.valueOf(status));
            point.release();
        }
    }

    /**
     * Overwrites the private failureListener field of LottieAnimationView through reflection. A
     * null view or listener is ignored, and any error, such as the field not being found, is
     * logged instead of thrown.
     */
    public static void replaceFailureListener(LottieAnimationView view, LottieListener<Throwable> active) {
        if (view == null || active == null) {
            return;
        }
        try {
            Field f = com.taobao.movie.android.sdk.infrastructure.hack.Hack.declaredField(LottieAnimationView.class, "failureListener").castTo(LottieListener.class).getField();
            f.setAccessible(true);
            f.set(view, active);
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
    }
}
