/*
 * Produces a blurred snapshot of a view off the main thread and runs the slide, fade and
 * circular-reveal animations for the daily check screen. blurBackground captures the view and
 * starts BlurTask. The task downscales and blurs the capture in the background, then on the main
 * thread stores the result in blurredBitmap and posts BlurBackgroundEvent. Callers should read
 * getBlurredBitmap after that event, and call release when done so the stored bitmap is handed to
 * ShareUtil.m and dropped.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.alibaba.pictures.kit.utils.image.ImageUtil;
import com.renterix.mobile.common.share.Utils.ShareUtil;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.animation.listener.AnimatorSimpleListener;
import com.taobao.movie.android.commonui.widget.circulator.CircularAnimationUtils;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DailyCheckAnimationHelper {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Written by BlurTask.onPostExecute or setBlurredBitmap and cleared by release; null before
     * the first blur finishes and after release.
     */
    private Bitmap blurredBitmap;

    /**
     * Holds the helper through a WeakReference, so a pending task does not keep the helper
     * reachable; the result is stored only if the helper is still alive when the task finishes.
     */
    public static class BlurTask extends AsyncTask<Bitmap, Integer, Bitmap> {
        private static transient ISurgeon $surgeonFlag;
        private WeakReference<DailyCheckAnimationHelper> helperRef;

        public BlurTask(DailyCheckAnimationHelper dailyCheckAnimationHelper) {
            this.helperRef = new WeakReference<>(dailyCheckAnimationHelper);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmapArr) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{this, bitmapArr});
            }
            Bitmap bitmap = null;
            if (bitmapArr != null && bitmapArr.length > 0) {
                try {
                    Bitmap source = bitmapArr[0];
                    ISurgeon surgeon2 = $surgeonFlag;
                    // Hook id "2" replaces the downscale step entirely; whatever bitmap it returns
                    // is what gets blurred.
                    if (InstrumentAPI.support(surgeon2, "2")) {
                        source = (Bitmap) surgeon2.surgeon$dispatch("2", new Object[]{this, source});
                    } else {
                        // Downscale to a fifth before blurring and recycle the original
                        try {
                            // Integer truncation of each side: for example, 1080x1920 becomes
                            // 216x384. If scaling throws, the original source goes on to the blur
                            // unchanged.
                            Bitmap scaled = Bitmap.createScaledBitmap(source, (int) (source.getWidth() / 5.0f),
                                    (int) (source.getHeight() / 5.0f), false);
                            ShareUtil.m(source);
                            source = scaled;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    bitmap = ImageUtil.f(source, 5, false);
                } catch (Exception e) {
                    LogUtil.h(e);
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bitmap});
                return;
            }
            WeakReference<DailyCheckAnimationHelper> weakReference = this.helperRef;
            if (weakReference != null && weakReference.get() != null) {
                this.helperRef.get().setBlurredBitmap(bitmap);
            }
            EventBus.getDefault().post(new BlurBackgroundEvent());
        }
    }

    /**
     * With z true, the view starts one width to the left; otherwise one width to the right. It
     * then slides to translationX 0. For example, a width of 300 animates from -300 or 300 down to
     * 0. A view not yet laid out has width 0 and does not move.
     */
    private ObjectAnimator createTranslateAnimator(@NonNull View view, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ObjectAnimator) surgeon.surgeon$dispatch("4", new Object[]{this, view, z});
        }
        float width;
        if (z) {
            width = -view.getWidth();
        } else {
            width = view.getWidth();
        }
        return ObjectAnimator.ofFloat(view, "translationX", width, 0.0f);
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // The field is cleared after ShareUtil.m, so a second release does nothing and
        // getBlurredBitmap returns null afterwards.
        Bitmap bitmap = this.blurredBitmap;
        if (bitmap != null) {
            ShareUtil.m(bitmap);
            this.blurredBitmap = null;
        }
    }

    public void blurBackground(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
            return;
        }
        try {
            // The snapshot is taken on the calling thread before the task starts; only the scaling
            // and blurring run on THREAD_POOL_EXECUTOR. A failure while capturing or launching is
            // logged, and no event is posted.
            new BlurTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ImageUtil.g(view, false));
        } catch (Exception e) {
            LogUtil.e("DailyCheckAnimationHelper", e.toString());
        }
    }

    public void fadeOut(@NonNull View view, Animator.AnimatorListener animatorListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, animatorListener});
            return;
        }
        // Builds the animator from ViewUtil.b with 500 and the caller's listener, and starts it at
        // once.
        ViewUtil.b(view, 500, animatorListener).start();
    }

    public void swapWithSlide(@NonNull final View view, @NonNull final View view2, final Animator.AnimatorListener animatorListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, view2, animatorListener});
            return;
        }
        // The first view slides in from the left and the second from the right, together over 500
        // ms.
        ArrayList arrayList = new ArrayList();
        arrayList.add(createTranslateAnimator(view, true));
        arrayList.add(createTranslateAnimator(view2, false));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrayList);
        animatorSet.setDuration(500L);
        // Added before the caller's listener, so both views become VISIBLE (0) when the animation
        // starts, before the caller's start callback runs.
        animatorSet.addListener(new AnimatorSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationStart(Animator animator) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, animator});
                    return;
                }
                view.setVisibility(0);
                view2.setVisibility(0);
            }
        });
        // A null listener is skipped; the animation still runs.
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }
        animatorSet.start();
    }

    public Bitmap getBlurredBitmap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Bitmap) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.blurredBitmap;
    }

    public void setBlurredBitmap(Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, bitmap});
            return;
        }
        this.blurredBitmap = bitmap;
    }

    public void toggleCircularReveal(@NonNull Context context, @NonNull final View view, @NonNull final View view2, @NonNull View view3, AnimatorSimpleListener animatorSimpleListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, context, view, view2, view3, animatorSimpleListener});
            return;
        }
        // Acts as a toggle. If view3 is VISIBLE (0), it becomes INVISIBLE (4) with no animation,
        // and view2 is left as it is.
        if (view3.getVisibility() == 0) {
            view3.setVisibility(4);
            return;
        }
        // view2 is shown only while the reveal runs; the end listener below sets it to GONE (8).
        view2.setVisibility(0);
        // The snapshot of view becomes view3's background, so the reveal uncovers a still image of
        // it.
        ViewCompat.setBackground(view3, new BitmapDrawable(context.getResources(), ImageUtil.g(view, false)));
        int[] iArr = new int[2];
        view3.getLocationInWindow(iArr);
        // The end radius comes from view3's window position and the values of DisplayUtil.i() and
        // DisplayUtil.f(), passed through CircularAnimationUtils.hypo.
        float hypo = CircularAnimationUtils.hypo(DisplayUtil.i() - iArr[0], DisplayUtil.f() - iArr[1]);
        int[] center = CircularAnimationUtils.getCenter(view3, (View) view3.getParent());
        // Grows from radius 0 around view3's centre, measured against its parent, over 400 ms with
        // an accelerating curve.
        ObjectAnimator createCircularReveal = CircularAnimationUtils.createCircularReveal(view3, center[0], center[1], 0.0f, hypo);
        createCircularReveal.setInterpolator(new AccelerateInterpolator());
        createCircularReveal.setDuration(400L);
        createCircularReveal.addListener(new AnimatorSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animator) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, animator});
                    return;
                }
                view2.setVisibility(8);
            }
        });
        // The caller's listener is added after the internal one, so view2 is already GONE when the
        // caller's onAnimationEnd runs.
        createCircularReveal.addListener(animatorSimpleListener);
        createCircularReveal.start();
    }
}
