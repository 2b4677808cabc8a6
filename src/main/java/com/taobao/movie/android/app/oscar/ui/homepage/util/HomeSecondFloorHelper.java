/*
 * Animates views for a home-page second floor and prepares a blurred backdrop for it. animateViews
 * slides two views in from opposite sides together, and animateView fades one view through
 * ViewUtil. toggleCircularReveal either hides a reveal view or covers it with a snapshot of a
 * source view and expands it as a circle. captureBlurBackground snapshots a view, shrinks and
 * blurs it off the main thread, stores the result in the shared bitmap field and posts a
 * BlurBackgroundEvent. Callers read it with getBitmap after that event and release it with
 * recycleBitmap.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.pnf.dex2jar0;
import com.pnf.dex2jar3;
import com.taobao.movie.android.animation.listener.AnimatorSimpleListener;
import com.taobao.movie.android.commonui.widget.circulator.CircularAnimationUtils;
import com.taobao.movie.appinfo.util.DisplayUtil;
import com.taobao.movie.appinfo.util.ImageUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.renterix.mobile.common.share.Utils.ShareUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class HomeSecondFloorHelper {
    /**
     * Written only by the blur task and cleared by recycleBitmap; it stays null until a blur
     * finishes.
     */
    Bitmap bitmap;

    public void animateViews(@NonNull View firstView, @NonNull View secondView, Animator.AnimatorListener listener) {
        dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
        ArrayList<Animator> allAnimator = new ArrayList<>();
        // The first view starts one width to the left and the second one width to the right, so
        // they slide toward each other over the same 500 ms.
        allAnimator.add(createSlideAnimator(firstView, true));
        allAnimator.add(createSlideAnimator(secondView, false));
        AnimatorSet translateAnimator = new AnimatorSet();
        translateAnimator.playTogether(allAnimator);
        translateAnimator.setDuration(500);
        // The caller's listener is optional and is added before the one that shows the views.
        if (listener != null) {
            translateAnimator.addListener(listener);
        }
        translateAnimator.addListener(new AnimatorSimpleListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
                // Both views are made visible only when the set starts, so they appear at their
                // offset start positions rather than in place.
                firstView.setVisibility(View.VISIBLE);
                secondView.setVisibility(View.VISIBLE);
            }
        });
        translateAnimator.start();
    }

    public void animateView(@NonNull View view, Animator.AnimatorListener listener) {
        ViewUtil.fadeOut(view, 500, listener).start();
    }

    public void toggleCircularReveal(@NonNull Context context, @NonNull View sourceView, @NonNull View hiddenView, @NonNull View revealView) {
        dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
        // A visible reveal view is hidden at once with no reverse animation.
        if (revealView.getVisibility() == View.VISIBLE) {
            revealView.setVisibility(View.INVISIBLE);
        } else {
            hiddenView.setVisibility(View.VISIBLE);
            // This local bitmap shadows the field, so the snapshot never replaces the stored blur.
            Bitmap bitmap = ImageUtil.captureView(sourceView, false);
            ViewCompat.setBackground(revealView, new BitmapDrawable(context.getResources(), bitmap));
            int[] location = new int[2];
            revealView.getLocationInWindow(location);
            // On a 1080 by 1920 screen with the view at (0, 200), hypo gets 1080 and 1720,
            // measured from the view's window position to the screen's far corner.
            float radius = CircularAnimationUtils.hypo(DisplayUtil.getScreenWidth() - location[0], DisplayUtil.getScreenHeight() - location[1]);
            int[] center = CircularAnimationUtils.getCenter(revealView, (View) revealView.getParent());
            // The circle grows from radius 0 at the view's center within its parent.
            android.animation.ObjectAnimator reveal = CircularAnimationUtils.createCircularReveal(revealView, center[0], center[1], 0, radius);
            reveal.setInterpolator(new AccelerateInterpolator());
            reveal.setDuration(400);
            reveal.addListener(new AnimatorSimpleListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
                    // The hidden view is set GONE only after the reveal has fully covered it.
                    hiddenView.setVisibility(View.GONE);
                }
            });
            reveal.start();
        }
    }

    private ObjectAnimator createSlideAnimator(@NonNull View view, boolean hideToLeft) {
        dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
        // For a 1080-pixel-wide view with hideToLeft true, translationX runs from -1080 to 0.
        return ObjectAnimator.ofFloat(view, "translationX", hideToLeft ? -view.getWidth() : view.getWidth(), 0);
    }

    public void captureBlurBackground(@NonNull View view) {
        dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
        Bitmap bitmap = ImageUtil.captureView(view, false);
        // The snapshot is taken on the calling thread and only the scaling and blurring run in the
        // background.
        AsyncTaskCompat.executeParallel(new AsyncTask<Bitmap, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Bitmap... params) {
                return blurBitmap(params);
            }

            protected Bitmap blurBitmap(Bitmap... params) {
                dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
                if (params != null && params.length > 0) {
                    try {
                        // Any exception is logged and null is returned, so the event below still
                        // fires with a null bitmap.
                        return ImageUtil.blur(scaleBitmap(params[0]), 5, false);

                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
                return null;
            }

            // Downscales by a factor of 5 and recycles the source bitmap.
            private Bitmap scaleBitmap(@NonNull Bitmap origBitmap) {
                dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
                Bitmap output = origBitmap;
                try {
                    float outputX = output.getWidth() / (float) 5;
                    float outputY = output.getHeight() / (float) 5;
                    // A 1082 by 1920 bitmap becomes 216 by 384, since the casts truncate. A source
                    // under 5 pixels in either dimension gives a zero size, createScaledBitmap
                    // throws, and the original is returned unscaled.
                    Bitmap tempOutput = Bitmap.createScaledBitmap(output, (int) outputX, (int) outputY, false);
                    ShareUtil.recyclerBitmap(output);
                    output = tempOutput;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return output;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                onBlurFinished(bitmap);
            }

            protected void onBlurFinished(Bitmap bitmap) {
                dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
                // Runs on the main thread, so the field is set before the event is posted and
                // subscribers can read it through getBitmap.
                HomeSecondFloorHelper.this.bitmap = bitmap;
                EventBus.getDefault().post(new BlurBackgroundEvent());
            }
        }, bitmap);

    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycleBitmap() {
        if (bitmap != null) {
            // The field is nulled afterwards, so a second call does nothing and getBitmap then
            // returns null.
            ShareUtil.recyclerBitmap(bitmap);
            bitmap = null;
        }
    }
}
