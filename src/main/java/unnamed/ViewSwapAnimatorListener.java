/*
 * Toggles the visibility of two views around an animation. At start fadingView is shown and
 * replacementView hidden. At end or cancel the reverse applies, so afterwards only the replacement
 * is visible. Each callback first offers itself to the $surgeonFlag hook under its own id and
 * skips the local work when the hook takes it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 显示动画监听
 *
 */

public class ViewSwapAnimatorListener implements Animator.AnimatorListener {
    private static transient ISurgeon $surgeonFlag;

    final View fadingView;
    final View replacementView;

    /**
     * Package-private, so only code in this package can create it.
     */
    ViewSwapAnimatorListener(View fadingView, View replacementView) {
        this.fadingView = fadingView;
        this.replacementView = replacementView;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, arg0});
            return;
        }
        // Android's Animator calls onAnimationEnd after onAnimationCancel, so a cancel runs this
        // swap twice. Setting the same visibility a second time has no further effect.
        fadingView.setVisibility(View.GONE);
        replacementView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, arg0});
            return;
        }
        fadingView.setVisibility(View.GONE);
        replacementView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
        // Repeats leave both visibilities unchanged.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, arg0});
        }
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, arg0});
            return;
        }
        fadingView.setVisibility(View.VISIBLE);
        replacementView.setVisibility(View.GONE);
    }
}
