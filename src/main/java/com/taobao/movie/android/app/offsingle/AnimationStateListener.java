/*
 * Animator callback tied to one OffSingleAnimationHelper. When the animation ends it marks the
 * helper's state as END, which other code reads to allow clicks. When it starts, and the helper
 * still allows animating, it refreshes the security-check status text and button using the
 * helper's show-immediately flag.
 */
package com.taobao.movie.android.app.offsingle;

import android.animation.Animator;

import unnamed.SimpleAnimatorListener;

public class AnimationStateListener extends SimpleAnimatorListener {
    final OffSingleAnimationHelper helper;

    AnimationStateListener(OffSingleAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Set even when canContinueAnimation would refuse, so the END state is reached however the
        // animation finishes.
        helper.state = OffSingleAnimationHelper.AnimationState.END;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (!OffSingleAnimationHelper.canContinueAnimation(helper))
            return;
        helper.updateSecurityCheck(
                OffSingleAnimationHelper.getStatusTextView(helper),
                OffSingleAnimationHelper.getButtonView(helper),
                OffSingleAnimationHelper.isShowImmediately(helper)
        );
    }
}
