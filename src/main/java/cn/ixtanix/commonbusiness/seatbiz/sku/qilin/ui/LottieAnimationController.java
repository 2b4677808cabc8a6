/*
 * Drives a Lottie animation whose speed rises with repeated taps and then decays. The first
 * accelerate starts playback at speed 1.0. Later calls cancel pending delayed work, then add 0.3
 * up to 3.2, or resume a view that is not animating. scheduleAnimation posts a 500 ms start-delay
 * task and a decay loop on one Handler. The loop divides speed by 1.5 every 200 ms until it is no
 * longer above 0.5. resetAnimation pauses a running view and restores speed 1.0.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui;

import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

import unnamed.BindRunnable;

public class LottieAnimationController {
    private static transient ISurgeon $surgeonFlag;

    private final LottieAnimationView animationView;
    /**
     * Set by the first accelerate and cleared only by resetAnimation; it decides whether
     * accelerate starts playback or boosts speed.
     */
    private boolean playing = false;
    private float speed = 1.0f;
    /**
     * Bound to the Looper of the constructing thread; on Android, construction on a thread with no
     * Looper throws.
     */
    private final Handler handler = new Handler();
    private Runnable decelerateRunnable;
    private Runnable startDelayRunnable;


    public LottieAnimationController(LottieAnimationView view) {
        animationView = view;

    }

    /**
     * Dereferences its argument, so a null controller throws. A view that is not animating is left
     * untouched, and so are its speed, the playing flag and any pending decay loop.
     */
    public static void resetAnimation(LottieAnimationController animationController) {
        if (animationController.animationView == null)
            return;
        if (animationController.animationView.isAnimating()) {
            animationController.speed = 1.0f;
            animationController.animationView.setSpeed(animationController.speed);
            animationController.animationView.pauseAnimation();
            animationController.playing = false;
            animationController.cancelDeceleration();
        }


    }

    public void accelerate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        if (!playing) {
            speed = 1.0f;
            if (animationView != null) {
                animationView.setSpeed(speed);
                animationView.playAnimation();
            }
            playing = true;
        } else {
            // Removes the pending start-delay task, or routes that step to the hook when it
            // supports key "3".
            ISurgeon cancelSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(cancelSurgeon, "3")) {
                cancelSurgeon.surgeon$dispatch("3", new Object[]{this});
            } else if (startDelayRunnable != null) {
                handler.removeCallbacks(startDelayRunnable);
                startDelayRunnable = null;
            }
            cancelDeceleration();
            // A view that stopped while still flagged as playing resumes at its current speed
            // instead of being boosted.
            if (animationView != null && animationView.isAnimating()) {
                // From 1.0, boosts give 1.3, 1.6, 1.9 and so on, reaching 3.1 after seven boosts;
                // the eighth is capped at 3.2.
                speed = Math.min(speed + 0.3f, 3.2f);
                animationView.setSpeed(speed);
            } else if (animationView != null) {
                animationView.resumeAnimation();
            }
        }
    }

    /**
     * 启动0.5秒延时
     * 200毫秒间隔执行减速
     */
    public void scheduleAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The fields hold only the newest tasks; tasks posted by an earlier call stay queued and
        // can no longer be removed through these fields.
        startDelayRunnable = new BindRunnable(this);

        decelerateRunnable = new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // From 3.2 the ticks give about 2.13, 1.42, 0.95, 0.63 and 0.42. The loop stops
                // after 0.42, leaving the view playing at that speed; the lower bound 0 is never
                // reached.
                speed = clamp(LottieAnimationController.this, speed / 1.5f, 0.0f, 3.2f);
                if (animationView != null) {
                    animationView.setSpeed(speed);
                }
                if (speed > 0.5f) {
                    // Reposts this same object, which the field still references, so
                    // cancelDeceleration can remove the pending repost.
                    handler.postDelayed(this, 200L);
                }
            }
        };


        /**启动0.5秒延时*/
        if (startDelayRunnable != null) {
            // Both delays start now, so the first decay tick runs 300 ms before the start-delay
            // task.
            handler.postDelayed(startDelayRunnable, 500L);
        }

        /**200毫秒间隔执行减速**/
        if (decelerateRunnable != null) {
            handler.postDelayed(decelerateRunnable, 200L);
        }
    }


    public void cancelDeceleration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Nulling the field makes repeated calls no-ops until scheduleAnimation installs a new
        // loop.
        if (decelerateRunnable != null) {
            handler.removeCallbacks(decelerateRunnable);
            decelerateRunnable = null;
        }
    }


    /**
     * The controller is used only as a hook argument, yet a null controller throws even when no
     * hook is present. If min exceeds max, the result is min.
     */
    static float clamp(LottieAnimationController controller, float value, float min, float max) {
        Objects.requireNonNull(controller);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Float) surgeon.surgeon$dispatch("5", new Object[]{controller, value, min, max});
        }
        return Math.max(min, Math.min(max, value));
    }
}
