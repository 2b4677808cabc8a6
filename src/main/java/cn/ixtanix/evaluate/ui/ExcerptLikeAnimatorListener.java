/*
 * Locks the like text, like icon and dislike icon of one excerpt row while an animation runs, then
 * unlocks them and switches the row to its liked look when the animation ends. Each callback first
 * asks the instrumentation bridge whether it handles that callback's key. If it does, the call is
 * forwarded there with this and the animator, and the local body is skipped.
 */
package cn.ixtanix.evaluate.ui;

import android.animation.Animator;

import androidx.annotation.NonNull;

import cn.ixtanix.evaluate.ui.item.EvaluateExcerptViewHolder;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ExcerptLikeAnimatorListener implements Animator.AnimatorListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Only the holder is stored, and every callback works on its views.
     */
    final EvaluateExcerptViewHolder excerptHolder;

    ExcerptLikeAnimatorListener(EvaluateListAdapter adapter, EvaluateExcerptViewHolder holder) {
        this.excerptHolder = holder;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, animation});
            return;
        }
        // Restoring clickability undoes the lock set in onAnimationStart, so the row accepts taps
        // again once showLikeStatus has drawn the liked state.
        this.excerptHolder.like.setClickable(true);
        this.excerptHolder.likeIcon.setClickable(true);
        this.excerptHolder.dislikeIcon.setClickable(true);
        this.excerptHolder.showLikeStatus();
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, animation});
            return;
        }
        // Disabling all three controls at start stops a second like or dislike tap from acting
        // while the animation plays.
        this.excerptHolder.like.setClickable(false);
        this.excerptHolder.likeIcon.setClickable(false);
        this.excerptHolder.dislikeIcon.setClickable(false);
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        // No local handling here: unless the bridge takes key "3", cancelling leaves the views as
        // they are.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, animation});
        }
    }
}
