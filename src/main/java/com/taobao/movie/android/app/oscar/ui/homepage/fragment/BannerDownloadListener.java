/*
 * Turns a downloaded bitmap into a looping frame animation for the home page's floating banner
 * view and wires its click and slide behaviour. onDownloaded slices the image into frames, sets
 * them as the view's background and, when the first tab is showing, makes the view visible,
 * records an exposure, starts the animation and builds two spring animations on the fragment.
 * onSpringOutUpdate and onSpringBackEnd toggle the fragment's indent flag from those springs, and
 * onFloatDialogClick opens the banner's action URL. A failed download, a null image or one
 * narrower than 284 px clears the float instead.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.utils.ImageHelper;

public class BannerDownloadListener implements ImageHelper.DownloadImgListener {
    private static transient IpChange $ipChange;
    /**
     * Every callback reads and writes banner state through static accessors on this fragment, so
     * this listener holds no state of its own.
     */
    final HomePageListFragment fragment;

    BannerDownloadListener(HomePageListFragment it) {
        this.fragment = it;
    }

    /**
     * End listener of the spring from 52 back to 0; clears the indent flag once the view has slid
     * back.
     */
    public static void onSpringBackEnd(BannerDownloadListener listener, DynamicAnimation animation, boolean canceled, float value, float velocity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2080982123")) {
            ipChange.ipc$dispatch("2080982123", new Object[]{listener, animation, canceled, value, velocity});
        } else {
            HomePageListFragment.setHasIndent(listener.fragment, false);
        }
    }

    /**
     * Update listener of the spring from 0 to 52; sets the indent flag on every frame while the
     * view slides out.
     */
    public static void onSpringOutUpdate(BannerDownloadListener listener, DynamicAnimation animation, float value, float velocity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1974042838")) {
            ipChange.ipc$dispatch("-1974042838", new Object[]{listener, animation, value, velocity});
        } else {
            HomePageListFragment.setHasIndent(listener.fragment, true);
        }
    }

    /**
     * Does nothing when the fragment has no float banner; otherwise navigates to its actionUrl and
     * records the click.
     */
    public static void onFloatDialogClick(BannerDownloadListener listener, View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-273174302")) {
            ipChange.ipc$dispatch("-273174302", new Object[]{listener, view});
        } else if (HomePageListFragment.getFloatBanner(listener.fragment) != null) {
            MovieNavigator.navigate(listener.fragment.getBaseActivity(), HomePageListFragment.getFloatBanner(listener.fragment).actionUrl);
            BannerUTHelper.clickBanner(HomePageListFragment.getFloatBanner(listener.fragment));
        }
    }

    @Override
    public void onDownloaded(String url, Object result) {
        // The result must be a Bitmap or null, since it is cast before any other check.
        Bitmap bitmap = (Bitmap) result;
        IpChange ipChange = $ipChange;
        // When AndroidInstantRuntime.support reports this id, the arguments go to ipc$dispatch and
        // the local body is skipped, the same pattern as in every other method here.
        if (AndroidInstantRuntime.support(ipChange, "698384191")) {
            ipChange.ipc$dispatch("698384191", new Object[]{this, url, bitmap});
        } else if (UiUtils.isFragmentAlive(this.fragment)) {
            if (bitmap != null && bitmap.getWidth() >= 284) {
                Bitmap bitmap2 = bitmap;
                // The bitmap is a horizontal strip of animation frames, each 284 px wide.
                int length = bitmap.getWidth() / 284;
                int height = bitmap2.getHeight();
                // Frame width is the full width divided by the frame count, so leftover pixels are
                // spread across frames: a 900 px image gives 3 frames of 300 px at x = 0, 300 and
                // 600.
                int width = bitmap2.getWidth() / length;
                HomePageListFragment.setAnimationDrawable(this.fragment, new AnimationDrawable());
                int i = 0;
                for (int i2 = 0; i2 < length; i2++) {
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap2, i, 0, width, height);
                    // Each frame is shown for 150 ms; with setOneShot(false) below the strip
                    // loops.
                    HomePageListFragment.getAnimationDrawable(this.fragment).addFrame(new BitmapDrawable(this.fragment.getResources(), createBitmap), 150);
                    i += width;
                }
                HomePageListFragment.getAnimationDrawable(this.fragment).setOneShot(false);
                HomePageListFragment.getIvFloatDialog(this.fragment).setBackground(HomePageListFragment.getAnimationDrawable(this.fragment));
                // When another tab is showing, the drawable is still set on the view, but it is
                // not shown, exposed or started, and no springs are built.
                if (this.fragment.isFirstTabShowing()) {
                    if (HomePageListFragment.getIvFloatDialog(this.fragment).getVisibility() != 0) {
                        UiUtils.setVisibility(HomePageListFragment.getIvFloatDialog(this.fragment), 0);
                    }
                    BannerUTHelper.exposeBanner(HomePageListFragment.getIvFloatDialog(this.fragment), HomePageListFragment.getFloatBanner(this.fragment), null);
                    HomePageListFragment.getAnimationDrawable(this.fragment).start();
                    HomePageListFragment.setScrollFloat(this.fragment, true);
                    HomePageListFragment.getIvFloatDialog(this.fragment).setOnClickListener(view -> onFloatDialogClick(this, view));
                    // Spring out: TRANSLATION_X goes from 0 to 52 with damping 0.75 and stiffness
                    // 1500. It is only stored on the fragment here, not started.
                    HomePageListFragment.setTranslationX1(this.fragment, new SpringAnimation(HomePageListFragment.getIvFloatDialog(this.fragment), DynamicAnimation.TRANSLATION_X).setSpring(new SpringForce().setDampingRatio(0.75f).setStiffness(1500.0f).setFinalPosition(52.0f)).setStartValue(0.0f).addUpdateListener((animation, value, velocity) -> onSpringOutUpdate(this, animation, value, velocity)));
                    // Spring back: the same spring settings, but TRANSLATION_X runs from 52 to 0.
                    HomePageListFragment.setTranslationX2(this.fragment, new SpringAnimation(HomePageListFragment.getIvFloatDialog(this.fragment), DynamicAnimation.TRANSLATION_X).setSpring(new SpringForce().setDampingRatio(0.75f).setStiffness(1500.0f).setFinalPosition(0.0f)).setStartValue(52.0f).addEndListener((animation, canceled, value, velocity) -> onSpringBackEnd(this, animation, canceled, value, velocity)));
                }
            } else {
                // A null image or one narrower than one 284 px frame would give zero frames, so
                // the float is cleared instead.
                HomePageListFragment.clearFloat(this.fragment);
            }
        }
    }

    @Override
    public void onFail(int errorCode, String msg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-256801249")) {
            ipChange.ipc$dispatch("-256801249", new Object[]{this, errorCode, msg});
            return;
        }
        // A download failure removes the float just as an unusable image does.
        HomePageListFragment.clearFloat(this.fragment);
    }
}
