/*
 * At the start of a step's animation, and only if the helper still allows animating, turns the
 * step's title text light gray, using a colour taken from the helper's activity, and gives the
 * title the solid step background.
 */
package com.taobao.movie.android.app.offsingle;

import android.animation.Animator;

import androidx.core.content.ContextCompat;

import com.taobao.movie.android.trade.R;

import unnamed.SimpleAnimatorListener;

public class StepStartListener extends SimpleAnimatorListener {
    final OffSingleAnimationHelper helper;
    final OffSingleAnimationHelper.ItemViews item;

    StepStartListener(OffSingleAnimationHelper helper, OffSingleAnimationHelper.ItemViews item) {
        this.helper = helper;
        this.item = item;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        if (!OffSingleAnimationHelper.canContinueAnimation(helper))
            return;
        item.titleView.setTextColor(ContextCompat.getColor(OffSingleAnimationHelper.getActivity(helper), R.color.off_single_light_gray));   //文字颜色变灰

        item.titleView.setBackgroundResource(R.drawable.off_single_step_bg_solid);
    }
}
