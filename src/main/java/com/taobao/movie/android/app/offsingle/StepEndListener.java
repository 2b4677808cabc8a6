/*
 * When a step's animation ends and the helper still allows animating, hides that step's tip view
 * and asks the helper to update the step's state, passing null for its other two arguments.
 */
package com.taobao.movie.android.app.offsingle;

import android.animation.Animator;
import android.view.View;

import unnamed.SimpleAnimatorListener;

public class StepEndListener extends SimpleAnimatorListener {
    final OffSingleAnimationHelper helper;
    final OffSingleAnimationHelper.ItemViews item;

    StepEndListener(OffSingleAnimationHelper helper, OffSingleAnimationHelper.ItemViews item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!OffSingleAnimationHelper.canContinueAnimation(helper))
            return;
        // *切换，转圈结束
        item.spinnerView.setVisibility(View.GONE);
        helper.updateItemState(item, null, null);
    }
}
