/*
 * Builds a looping frame animation from a downloaded sprite strip and shows it as the home
 * banner's background. It also sets up two horizontal spring animations for the banner.
 * onDownloaded cuts the bitmap into equal-width frames, stores the new AnimationDrawable on the
 * fragment and sets it on the banner view. When the first tab is showing, it makes the banner
 * visible, logs an exposure, starts the animation and builds the springs. A null bitmap or a
 * download failure goes to onBannerLoadFailed. The springs share the fragment's springAnimating
 * flag: SpringUpdateListener sets it while the out-spring runs, and onSpringAnimationEnd clears
 * it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.utils.ImageHelper;

import unnamed.SpringEndListener;
import unnamed.BackClickListener;

public class HomePageListFragment$10 implements ImageHelper.DownloadImgListener {
    private static transient ISurgeon $surgeonFlag;
    final HomePageListFragment this$0;

    HomePageListFragment$10(HomePageListFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onDownloaded(String downloadUrl, Object drawable) {
        Bitmap bitmap = (Bitmap) drawable;
        ISurgeon surgeon = $surgeonFlag;
        // When a dispatch handler in $surgeonFlag supports id "1", the whole callback is forwarded
        // to it and the local body is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, downloadUrl, bitmap});
        } else if (UiUtils.isFragmentAlive(this.this$0)) {
            if (bitmap != null) {
                // split the horizontal sprite strip into frames about 284px wide
                int div = Math.max(1, bitmap.getWidth() / 284);
                // Integer division drops any leftover pixels: a 1139px strip gives 4 frames of
                // 284px, and the last 3px are never shown. A strip narrower than 284px becomes a
                // single frame of its full width.
                int height = bitmap.getHeight();
                int width = bitmap.getWidth() / div;
                // A fresh drawable replaces any earlier banner animation, so frames from a
                // previous download are not appended to.
                HomePageListFragment.setBannerAnimation(this.this$0, new AnimationDrawable());
                int leftMargin = 0;

                for (int i = 0; i < div; ++i) {
                    // Each frame is cut from leftMargin; e.g. for a 1136px strip the four cuts
                    // start at 0, 284, 568 and 852.
                    Bitmap temp = Bitmap.createBitmap(bitmap, leftMargin, 0, width, height);
                    HomePageListFragment.getBannerAnimation(this.this$0).addFrame(new BitmapDrawable(this.this$0.getResources(), temp), 150);
                    leftMargin += width;
                }

                // Each frame lasts 150ms, and not being one-shot the sequence repeats until
                // stopped.
                HomePageListFragment.getBannerAnimation(this.this$0).setOneShot(false);
                HomePageListFragment.getBannerView(this.this$0).setBackground(HomePageListFragment.getBannerAnimation(this.this$0));
                // When another tab is showing, the drawable is attached but stays stopped, no
                // exposure is logged and no springs are created.
                if (this.this$0.isFirstTabShowing()) {
                    if (HomePageListFragment.getBannerView(this.this$0).getVisibility() != 0) {
                        UiUtils.setVisibility(HomePageListFragment.getBannerView(this.this$0), View.VISIBLE);
                    }

                    BannerUTHelper.trackExposure(HomePageListFragment.getBannerView(this.this$0), HomePageListFragment.getBanner(this.this$0), null);
                    HomePageListFragment.getBannerAnimation(this.this$0).start();
                    HomePageListFragment.setBannerAnimationStarted(this.this$0, true);
                    HomePageListFragment.getBannerView(this.this$0).setOnClickListener(
                        new BackClickListener(this));

                    // The springs are only stored here, not started. The out-spring moves
                    // translationX from 0 to 52, and its update listener marks the fragment as
                    // spring-animating.
                    HomePageListFragment.setSpringOutAnimation(this.this$0, (new SpringAnimation(HomePageListFragment.getBannerView(this.this$0), DynamicAnimation.TRANSLATION_X))
                        .setSpring((new SpringForce()).setDampingRatio(0.75F)
                            .setStiffness(1500.0F).setFinalPosition(52.0F)).setStartValue(0.0F).addUpdateListener(
                            new SpringUpdateListener(this)));

                    // The back-spring returns translationX from 52 to 0 with the same damping and
                    // stiffness, and it carries an end listener.
                    HomePageListFragment.setSpringBackAnimation(this.this$0, (new SpringAnimation(HomePageListFragment.getBannerView(this.this$0), DynamicAnimation.TRANSLATION_X))
                        .setSpring((new SpringForce()).setDampingRatio(0.75F)
                            .setStiffness(1500.0F).setFinalPosition(0.0F)).setStartValue(52.0F).addEndListener(
                            new SpringEndListener(this)));
                }
            } else {
                HomePageListFragment.onBannerLoadFailed(this.this$0);
            }

        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, errorCode, errorMsg});
        } else {
            HomePageListFragment.onBannerLoadFailed(this.this$0);
        }
    }

    /**
     * Opens the current banner's actionUrl and logs a click; nothing happens when the fragment
     * holds no banner.
     */
    public static void onBannerClick(HomePageListFragment$10 listener, View view) {
        if (HomePageListFragment.getBanner(listener.this$0) != null) {
            MovieNavigator.handleUrlSimple(listener.this$0.getBaseActivity(), HomePageListFragment.getBanner(listener.this$0).actionUrl);
            BannerUTHelper.trackClick(HomePageListFragment.getBanner(listener.this$0));
        }

    }

    /**
     * Clears the spring-animating flag that SpringUpdateListener sets during the out-spring.
     */
    public static void onSpringAnimationEnd(HomePageListFragment$10 listener, DynamicAnimation animation, boolean canceled, float value, float velocity) {
        HomePageListFragment.setSpringAnimating(listener.this$0, false);
    }
}
