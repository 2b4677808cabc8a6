/*
 * Marks the home fragment as spring-animating on every frame of the spring it is attached to; in
 * HomePageListFragment$10 that is the banner's out-spring.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class SpringUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    /**
     * Kept only to reach the owning fragment through its this$0 field.
     */
    public final HomePageListFragment$10 owner;

    public SpringUpdateListener(HomePageListFragment$10 homePageListFragment$10) {
        this.owner = homePageListFragment$10;
    }

    @Override // androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationUpdateListener
    public final void onAnimationUpdate(DynamicAnimation dynamicAnimation, float f, float f2) {
        HomePageListFragment.setSpringAnimating(this.owner.this$0, true);
    }
}
