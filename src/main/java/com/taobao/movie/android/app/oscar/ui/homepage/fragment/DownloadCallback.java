/*
 * Receives the result of the float banner image download and turns it into the fragment's animated
 * float icon. On success it cuts the bitmap into horizontal frames and loops them as an
 * AnimationDrawable on the float image view. When the first tab is showing, it also shows and
 * starts the icon, tracks it, wires its click to the banner URL, and stores two spring animations
 * that slide it 52 units right and back. A failure, a null bitmap or a detached fragment leaves no
 * icon; the first two call applyNoFloat. AnimationUpdateListener and SpringEndListener reach the
 * fragment through this object.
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
import com.taobao.movie.android.utils.ImageHelper;

import unnamed.BannerTracker;
import unnamed.UiUtils;

public class DownloadCallback implements ImageHelper.DownloadImgListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The fragment whose float state is read and written through HomePageListFragment's static
     * accessors.
     */
    final HomePageListFragment homeFragment;

    DownloadCallback(HomePageListFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onFail(int i2, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, new Integer(i2), str});
            return;
        }
        // A failed download falls back to the fragment's no-float state.
        HomePageListFragment.applyNoFloat(homeFragment);
    }

    /**
     * This is the click action for the float icon. It does nothing when the fragment has no
     * banner. Otherwise it passes the banner's actionUrl to MovieNavigator.canOpenUrl and records
     * a banner click.
     */
    public static void openActionUrl(DownloadCallback downloadListener, View view) {
        if (HomePageListFragment.getBannerMo(downloadListener.homeFragment) != null) {
            MovieNavigator.canOpenUrl(downloadListener.homeFragment.getBaseActivity(), HomePageListFragment.getBannerMo(downloadListener.homeFragment).actionUrl);
            BannerTracker.trackBannerClick(HomePageListFragment.getBannerMo(downloadListener.homeFragment));
        }
    }

    /**
     * Clears the indent flag that AnimationUpdateListener sets while the spring moves.
     */
    public static void onSpringEnd(DownloadCallback downloadListener, DynamicAnimation dynamicAnimation, boolean cancelled, float f2, float f3) {
        HomePageListFragment.setHasIndent(downloadListener.homeFragment, false);
    }

    @Override
    public void onDownloaded(String str, Object obj) {
        // The downloaded object is cast to Bitmap before the hook check, so a non-Bitmap result
        // throws a ClassCastException here.
        final Bitmap bitmap = (Bitmap) obj;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, str, bitmap});
        } else if (!UiUtils.isFragmentAttached(this.homeFragment)) {
        } else {
            // A null bitmap skips this block and reaches applyNoFloat below.
            if (bitmap != null) {
                // Frames are taken as 284 px slices of the sheet, with at least one. An 852 px
                // sheet gives 3 frames of 284 px, a 600 px sheet gives 2 frames of 300 px, and a
                // 200 px sheet gives 1 frame of 200 px.
                int width = Math.max(1, bitmap.getWidth() / 284);
                int height = bitmap.getHeight();
                int width2 = bitmap.getWidth() / width;
                HomePageListFragment.setAnimationDrawable(this.homeFragment, new AnimationDrawable());
                int i = 0;
                for (int i2 = 0; i2 < width; i2++) {
                    // Each frame takes the full height, starting at the running x offset i, which
                    // grows by one frame width per loop.
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, i, 0, width2, height);
                    // Each slice is shown for 150 ms.
                    HomePageListFragment.getAnimationDrawable(this.homeFragment).addFrame(new BitmapDrawable(this.homeFragment.getResources(), createBitmap), 150);
                    i += width2;
                }
                // Making the animation not one-shot makes it loop until it is stopped.
                HomePageListFragment.getAnimationDrawable(this.homeFragment).setOneShot(false);
                HomePageListFragment.getIvFloatDialog(this.homeFragment).setBackground(HomePageListFragment.getAnimationDrawable(this.homeFragment));
                // When the first tab is not showing, the drawable is set but is not started, shown
                // or wired up.
                if (this.homeFragment.isFirstTabShowing()) {
                    // A visibility of 0 is View.VISIBLE, so the view is made visible only if it is
                    // not visible already.
                    if (HomePageListFragment.getIvFloatDialog(this.homeFragment).getVisibility() != 0) {
                        UiUtils.setVisibility2(HomePageListFragment.getIvFloatDialog(this.homeFragment), 0);
                    }
                    BannerTracker.trackBannerViewClick(HomePageListFragment.getIvFloatDialog(this.homeFragment), HomePageListFragment.getBannerMo(this.homeFragment), null);
                    HomePageListFragment.getAnimationDrawable(this.homeFragment).start();
                    // This marks the float as able to scroll. The springs below are stored here,
                    // not started.
                    HomePageListFragment.setScrollFloat(this.homeFragment, true);
                    HomePageListFragment.getIvFloatDialog(this.homeFragment).setOnClickListener(v -> openActionUrl(this, v));
                    DynamicAnimation.ViewProperty viewProperty = DynamicAnimation.TRANSLATION_X;
                    // This first spring moves translationX from 0 to 52, with damping 0.75 and
                    // stiffness 1500. Its AnimationUpdateListener holds the indent flag true on
                    // each frame.
                    HomePageListFragment.setTranslationX1(this.homeFragment, new SpringAnimation(HomePageListFragment.getIvFloatDialog(this.homeFragment), viewProperty).setSpring(new SpringForce().setDampingRatio(0.75f).setStiffness(1500.0f).setFinalPosition(52.0f)).setStartValue(0.0f).addUpdateListener(new AnimationUpdateListener(this)));
                    // This second spring brings the icon back from 52 to 0 with the same spring
                    // settings. A SpringEndListener is attached to its end.
                    HomePageListFragment.setTranslationX2(this.homeFragment, new SpringAnimation(HomePageListFragment.getIvFloatDialog(this.homeFragment), viewProperty).setSpring(new SpringForce().setDampingRatio(0.75f).setStiffness(1500.0f).setFinalPosition(0.0f)).setStartValue(52.0f).addEndListener(new SpringEndListener(this)));
                    return;
                }
                return;
            }
            // Reached only for a null bitmap on an attached fragment.
            HomePageListFragment.applyNoFloat(this.homeFragment);
        }
    }
}
