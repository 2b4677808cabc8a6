/*
 * Runs the repeat cycle of a progress ring animation. On each repeat it saves the ring's current
 * values, moves to the next color and sets the start trim to the old end trim, so the new sweep
 * starts where the last one stopped. It shares state with the drawable it was built with: it reads
 * and clears that drawable's finishing flag and steps its rotation counter. Each callback first
 * offers the event to the patch hook and skips its own work when the hook claims it.
 */
package com.taobao.movie.android.widget;

import android.view.animation.Animation;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MaterialProgressAnimationListener implements Animation.AnimationListener {
    // hot-patch hook, assigned at runtime by the patching framework
    private static transient ISurgeon $surgeonFlag;

    final MaterialProgressDrawable.RingState ringState;
    final MaterialProgressDrawable drawable;

    MaterialProgressAnimationListener(
            MaterialProgressDrawable drawable,
            MaterialProgressDrawable.RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, animation});
            return;
        }
        ringState.storeOriginals();
        ringState.goToNextColor();
        ringState.startTrim = ringState.endTrim;
        // A pending finish ends on this repeat: the flag is cleared, the duration is set to 1332
        // ms, the arrow is hidden, and the rotation count is left as it is.
        if (drawable.finishing) {
            drawable.finishing = false;
            animation.setDuration(1332L);
            drawable.showArrow(false);
        } else {
            // Counts repeats modulo 5. Starting from 0 after onAnimationStart, the counter runs 1,
            // 2, 3, 4 and then wraps back to 0.
            drawable.rotationCount = (drawable.rotationCount + 1.0F) % 5.0F;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, animation});
            return;
        }
        drawable.rotationCount = 0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, animation});
        }
    }
}
