/*
 * Drives a once-per-day flip animation on a tips container. addIntroMark puts a hidden intro image
 * beside the container's existing first child. showDailyMarkAnimation checks a cached timestamp,
 * waits one second, then calls flipTipViews on the container. flipTipViews treats child 0 as the
 * version view and child 1 as the intro view: it turns the version view edge-on, shows the intro
 * view for three seconds, then turns back. Animator listeners swap visibility at the edge-on
 * moments, so during the sequence only one of the two views is shown. Without a second child, as
 * before addIntroMark has run, flipTipViews does nothing.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class DailyCheckTipsHelper {

    /**
     * Hook read at the start of each method: when InstrumentAPI.support accepts it for that
     * method's key, surgeon$dispatch receives the arguments and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Runs five animators back to back, 4000 ms in all. The version view turns 0→90° (250 ms), the
     * intro view turns 90→180° (250 ms), a 3000 ms hold follows, then the intro view turns
     * 180→270° (250 ms) and the version view turns 270→360° (250 ms). Each turn stops at 90° or
     * 270°, where the view is edge-on, so the visibility swaps in the listeners are not seen.
     * Neither the set nor its animators are returned.
     */
    public static void flipTipViews(ViewGroup layoutTips) {
        View versionView = layoutTips.getChildAt(0);
        View introView = layoutTips.getChildAt(1);

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{versionView, introView});
            return;
        }
        // Returns when either child is missing; both are needed to go on.
        if (versionView == null || introView == null) {
            return;
        }

        ObjectAnimator scaleFlipOut = ObjectAnimator.ofFloat(versionView, "rotationY", 0, 90).setDuration(250);
        ObjectAnimator scaleFlipIn = ObjectAnimator.ofFloat(introView, "rotationY", 90, 180).setDuration(250);

        // Targets no view and has no listener; in the sequence it only holds the intro view on
        // screen for 3 s, and its 1→3 values are not read.
        ValueAnimator descAppearAnimator = ValueAnimator.ofFloat(1, 3).setDuration(3 * 1000);

        ObjectAnimator scaleFlipOut2 = ObjectAnimator.ofFloat(introView, "rotationY", 180, 270).setDuration(250);
        // The first turn left the version view at 90°. Giving 270 as the explicit start jumps it
        // to another edge-on angle, so the jump is not visible, and it ends at 360°, which looks
        // the same as 0°.
        ObjectAnimator scaleFlipIn2 = ObjectAnimator.ofFloat(versionView, "rotationY", 270, 360).setDuration(250);

        scaleFlipOut.addListener(new Animator.AnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationStart(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animator});
                    return;
                }
                // The sequence begins from the version face whatever state a previous run left.
                versionView.setVisibility(View.VISIBLE);
                introView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animator});
                    return;
                }
                // At 90° the version view is edge-on, so swapping here hands the display to the
                // intro view, which the next animator turns in from 90° to 180°.
                versionView.setVisibility(View.GONE);
                introView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAnimationCancel(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animator});
                    return;
                }
                // A cancel applies the same swap as a normal end.
                versionView.setVisibility(View.GONE);
                introView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, animator});
                }
            }
        });

        // Restores the starting state once the intro is edge-on: version view visible, intro gone.
        scaleFlipIn2.addListener(new Animator.AnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationStart(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animator});
                    return;
                }
                // The intro view is edge-on at 270° here, so hiding it while the version view
                // starts turning in is not seen.
                versionView.setVisibility(View.VISIBLE);
                introView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animator});
                    return;
                }
                // End and cancel repeat the same state, so the version face is left showing
                // however this last step finishes.
                versionView.setVisibility(View.VISIBLE);
                introView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animator});
                    return;
                }
                versionView.setVisibility(View.VISIBLE);
                introView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, animator});
                }
            }
        });

        // The order matters: the hold sits between the two intro turns, and the version turn-in
        // comes last so its listener leaves the version face showing.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleFlipOut, scaleFlipIn, descAppearAnimator, scaleFlipOut2, scaleFlipIn2);
        animatorSet.start();
    }

    /**
     * 添加每日签到说明布局
     */
    public static void addIntroMark(ViewGroup tips) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{tips});
            return;
        }
        // Adds only when the container has at most one child; after the first call it has two, so
        // repeat calls return here instead of stacking more intro images.
        if (tips == null || tips.getChildCount() > 1) {
            return;
        }

        // The image starts GONE and reuses the first child's layout params so it takes the same
        // place. It is appended at index 1, which flipTipViews reads as the intro view, and a
        // first child must exist to supply those params.
        ImageView imageView = new ImageView(tips.getContext());
        imageView.setImageResource(R.drawable.ic_daily_mark_intro);
        imageView.setVisibility(View.GONE);

        tips.addView(imageView,tips.getChildAt(0).getLayoutParams());
    }

    /**
     * 展示每日签到动画
     */
    public static void showDailyMarkAnimation(final ViewGroup child) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{child});
            return;
        }
        // Child 0 of this parent must be the tips container that flipTipViews flips; a null parent
        // or one with more than two children skips everything, including the timestamp write.
        if (child == null || child.getChildCount() > 2) {
            return;
        }

        //每天弹出签到标示
        long lastCheckTime = MovieCacheSet.getDefault().getLong("daily_mark_animation", 0L);
        // The read yields 0L when nothing was stored; when DateUtil.n0 accepts the stored time,
        // both the animation and the cache write are skipped.
        if (DateUtil.n0(lastCheckTime)) {
            return;
        }

        // The time from TimeSyncer.f() is written before the delay, so a run whose flip is later
        // skipped by a finishing activity still counts as played.
        MovieCacheSet.getDefault().putLong("daily_mark_animation", TimeSyncer.f());
        //动画播放一次后，缓存，保证每天只播放一次

        child.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The host may be closing after the 1000 ms delay: a finishing Activity context
                // skips the flip, while a context that is not an Activity always goes ahead.
                if (child.getContext() instanceof Activity && ((Activity) child.getContext()).isFinishing()) {
                    return;
                }
                DailyCheckTipsHelper.flipTipViews((ViewGroup) child.getChildAt(0));
            }
        }, 1000);
    }


}
