/*
 * Plays a 3D flip between two activities using a screenshot of the page being left. When an
 * activity whose intent asks for a "3d" transform is created or is finishing, a screenshot of the
 * other activity is wrapped in an ImageView and kept in snapshotView. On the next resume that view
 * is laid over the content, flipped against the content's first child, and removed when the flip
 * ends. The flip is prepared only when TransformConfig.shouldTransition() returns false.
 * previousActivity and finishingActivity carry state between callbacks, so capture must happen in
 * create or pause before attaching in resume.
 */
package com.alibaba.aliweex.transform;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;

public class AliWXActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on every pause that does not take the finishing-3d branch; held weakly so a page left
     * behind can still be collected.
     */
    private WeakReference<Activity> previousActivity;
    /**
     * Non-null only between a finishing 3d activity's pause and removeSnapshot; onActivityResumed
     * reads it to run the flip in reverse.
     */
    private WeakReference<Activity> finishingActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (previousActivity != null && previousActivity.get() != null) {
            Activity preActivity = previousActivity.get();
            // The previous page is captured here, before the new activity draws anything; the
            // ImageView is attached later in onActivityResumed.
            if (!TransformConfig.shouldTransition() && hasTransform3d(activity)) {
                showSnapshot(activity, captureScreenshot(preActivity));
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // A null parent means the staged snapshot has not been attached yet, so a second resume
        // does not add it twice.
        if (snapshotView != null && snapshotView.getParent() == null) {
            View content = activity.findViewById(android.R.id.content);
            View firstChild = null;
            if (content != null && content instanceof ViewGroup) {
                ViewGroup sContent = (ViewGroup) content;
                if (sContent.getChildCount() > 0) {
                    // The first child is read before addView, so it is the page's own view and not
                    // the snapshot.
                    firstChild = sContent.getChildAt(0);
                }
                // Added last and brought to front so the screenshot covers the real page until the
                // flip moves it away.
                sContent.addView(snapshotView);
                snapshotView.bringToFront();
            }
            if (content != null && firstChild != null) {
                final View sFirstChild = firstChild;
                // True when the resumed activity is being returned to from a finishing 3d
                // activity.
                final boolean isReverse = finishingActivity != null && finishingActivity.get() != null;
                content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A duration of 1 is in seconds; startFlipAnimation multiplies it by 1000,
                        // giving 1000 ms.
                        boolean started = startFlipAnimation(activity, snapshotView, sFirstChild, isReverse, 1, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                removeSnapshot(activity, snapshotView);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                removeSnapshot(activity, snapshotView);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        // A refused flip, because one is already running or an error occurred,
                        // removes the snapshot at once so it does not stay over the page.
                        if (!started) {
                            removeSnapshot(activity, snapshotView);
                        }
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // For a finishing 3d activity, overridePendingTransition(0, 0) turns off the window
        // animation, and a screenshot of this page is staged for the previous activity to flip
        // away when it resumes; previousActivity is left unchanged here.
        if (activity != null && activity.isFinishing() && activity.getIntent() != null &&
                !TransformConfig.shouldTransition() && hasTransform3d(activity)) {
            finishingActivity = new WeakReference<>(activity);
            activity.overridePendingTransition(0, 0);

            if (previousActivity != null && previousActivity.get() != null) {
                showSnapshot(previousActivity.get(), captureScreenshot(activity));
            }

        } else {
            // Any other pause records this activity as the one to capture when the next 3d
            // activity is created.
            previousActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Both fields are cleared even when snapshot is null, so later resumes do nothing until a new
     * snapshot is staged.
     */
    private void removeSnapshot(Activity activity, View snapshot) {
        if (snapshot != null) {
            snapshot.setVisibility(View.GONE);

            if (snapshot.getParent() != null && snapshot.getParent() instanceof ViewGroup) {
                ((ViewGroup)snapshot.getParent()).removeView(snapshot);

            }
        }

        snapshotView = null;
        finishingActivity = null;
    }

    View snapshotView;
    /**
     * Only builds the view; attaching is deferred to onActivityResumed. A null bitmap gives an
     * empty ImageView.
     */
    private void showSnapshot(Activity activity, Bitmap bitmap) {
        ImageView previewImgView = new ImageView(activity);
        previewImgView.setImageBitmap(bitmap);
        snapshotView = previewImgView;
    }

    /**
     * True only above API 19 (KITKAT) when the intent's "wx_options" extra is a Map whose
     * "transform" entry equals "3d"; any exception while reading the extra yields false.
     */
    private boolean hasTransform3d(Activity activity) {
        if (activity != null && activity.getIntent() != null &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            try {
                Serializable serializable = activity.getIntent().getSerializableExtra("wx_options");
                if (serializable instanceof Map) {
                    if ("3d".equals(((Map) serializable).get("transform"))) {
                        return true;
                    }
                }
            } catch (Throwable e) {
            }
        }
        return false;
    }

    /**
     * Renders the decor view through its drawing cache and crops off the status bar and action bar
     * at the top; returns null if any step throws.
     */
    private Bitmap captureScreenshot(Activity activity) {
        try {
            View view = activity.getWindow().getDecorView();
            if (view != null && view.getRootView() != null) {
                boolean statusBarVisible = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The status bar counts as hidden only when SYSTEM_UI_FLAG_FULLSCREEN is set.
                    statusBarVisible = (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN;
                }
                boolean actionBarVisible = true;
                int actionBarHeight = 0;
                try {
                    // The framework action bar is checked first; if there is none, the
                    // support-library bar is used.
                    if (activity.getActionBar() != null) {
                        actionBarVisible = activity.getActionBar().isShowing();
                        actionBarHeight = activity.getActionBar().getHeight();
                    } else {
                        boolean supportV7 = true;
                        try {
                            // The class is looked up first so the AppCompatActivity reference
                            // below is reached only when that class can be loaded.
                            Class.forName("android.support.v7.app.AppCompatActivity");
                        } catch (ClassNotFoundException e) {
                            supportV7 = false;
                            e.printStackTrace();
                        }

                        if (supportV7) {
                            if (activity instanceof AppCompatActivity) {
                                ActionBar actionBar = ((AppCompatActivity)activity).getSupportActionBar();
                                if (actionBar != null) {
                                    actionBarVisible = actionBar.isShowing();
                                    actionBarHeight = actionBar.getHeight();
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();

                }

                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap img = view.getDrawingCache();
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                // The top of the visible display frame is taken as the status bar height.
                int statusHeight = rect.top;

                // Example: a 1080x1920 decor view with a 72 px status bar and a 168 px action bar,
                // both showing, is cropped from y=240, giving a 1080x1680 image.
                Bitmap shot = Bitmap.createBitmap(img, 0, (statusBarVisible ? statusHeight : 0)
                        + (actionBarVisible ? actionBarHeight : 0), view.getWidth(), view.getHeight()
                        - ((statusBarVisible ? statusHeight : 0)
                        + (actionBarVisible ? actionBarHeight : 0)));
                // The cache is released and disabled again after the crop, restoring the view's
                // drawing state.
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(false);
                return shot;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    // new activity's flip : reverse = false
    // old activity's flip : reverse = true
    boolean animating;
    /**
     * Returns false without animating if a flip is running or either view is null. TopView turns
     * from ±90 degrees to 0 while sliding in from ±screenWidth. At the same time BottomView turns
     * from 0 to ∓90 and slides out the opposite way. Reverse swaps the signs.
     */
    final boolean startFlipAnimation(Activity activity, View BottomView, View TopView, boolean
            reverse, long duration, Animator.AnimatorListener animatorListener) {
        try {
            if (animating || BottomView == null || TopView == null) {
                return false;
            }

            animating = true;
            float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int direction = 1;
            long durationM = duration * 1000;
            
            // Original pivots are saved so the end and cancel handlers can restore them.
            final float pX2 = BottomView.getPivotX();
            final float pX1 = TopView.getPivotX();
            // Each view hinges on the edge it shares with the other, like faces of a cube.
            // Example, forward on a 1080 px screen: TopView pivots at x=0 and starts at
            // translationX 1080. BottomView pivots at x=1080 and ends at translationX -1080.
            TopView.setPivotX(reverse ? screenWidth : 0);
            BottomView.setPivotX(reverse ? 0 : screenWidth);
            if (reverse) {
                direction = -1; // outward
            }
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            ObjectAnimator oaRotateY1 = ObjectAnimator.ofFloat(TopView, "rotationY", direction * 90, 0);
            oaRotateY1.setInterpolator(decelerateInterpolator);
            oaRotateY1.setDuration(durationM);
            ObjectAnimator oaRotateY2 = ObjectAnimator.ofFloat(BottomView, "rotationY", 0,
                    -direction * 90);
            oaRotateY2.setInterpolator(decelerateInterpolator);
            oaRotateY2.setDuration(durationM);

            ObjectAnimator oaTranslateX1 = ObjectAnimator.ofFloat(TopView, "translationX", direction * screenWidth, 0);
            oaTranslateX1.setInterpolator(linearInterpolator);
            oaTranslateX1.setDuration(durationM);
            ObjectAnimator oaTranslateX2 = ObjectAnimator.ofFloat(BottomView, "translationX", 0,
                    -direction * screenWidth);
            oaTranslateX2.setInterpolator(linearInterpolator);
            oaTranslateX2.setDuration(durationM);

            AnimatorSet as = new AnimatorSet();
            as.play(oaRotateY1).with(oaRotateY2).with(oaTranslateX1).with(oaTranslateX2);
            as.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animatorListener != null) {
                        animatorListener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animatorListener != null) {
                        animatorListener.onAnimationEnd(animation);
                    }

                    TopView.setPivotX(pX1);
                    BottomView.setPivotX(pX2);
                    // Cleared only after the caller's listener has run, so a new flip cannot start
                    // from inside that callback.
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (animatorListener != null) {
                        animatorListener.onAnimationCancel(animation);
                    }

                    TopView.setPivotX(pX1);
                    BottomView.setPivotX(pX2);
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (animatorListener != null) {
                        animatorListener.onAnimationRepeat(animation);
                    }
                }
            });
            as.start();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            // Resetting the flag after a failure keeps later flips from being refused forever.
            animating = false;
        }
        return false;
    }
}
