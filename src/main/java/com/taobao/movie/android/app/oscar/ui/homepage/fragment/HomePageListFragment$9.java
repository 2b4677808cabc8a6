/*
 * Download callback for the home page banner image. On success it cuts the bitmap into frames of a
 * looping AnimationDrawable and sets that as the banner view's background. If the first tab is
 * showing, it also makes the banner visible, records an exposure, starts the animation, sets the
 * click handler, and builds two translationX springs, one out to 52 and one back to 0. A null
 * bitmap and a failed download both lead to onBannerLoadFailed. The static onBannerClick and
 * onSlideInEnd take the listener as an explicit argument; onSlideInEnd clears the fragment's
 * spring-running flag.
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
import unnamed.ViewClickDispatcher;

public class HomePageListFragment$9
implements ImageHelper.DownloadImgListener {
    private static transient ISurgeon $surgeonFlag;
    final /* synthetic */ HomePageListFragment this$0;

    HomePageListFragment$9(HomePageListFragment homePageListFragment) {
        this.this$0 = homePageListFragment;
    }

    public static void onBannerClick(HomePageListFragment$9 listener, View view) {
        // Does nothing when the fragment has no banner, so a late click neither navigates nor
        // tracks.
        if (HomePageListFragment.getBanner(listener.this$0) != null) {
            MovieNavigator.navigate(listener.this$0.getBaseActivity(), HomePageListFragment.getBanner(listener.this$0).actionUrl);
            BannerUTHelper.trackClick(HomePageListFragment.getBanner(listener.this$0));
        }
    }

    public static void onSlideInEnd(HomePageListFragment$9 listener, DynamicAnimation animation, boolean canceled, float value, float velocity) {
        HomePageListFragment.setSpringRunning(listener.this$0, false);
    }

    @Override
    public void onDownloaded(String string, Object object) {
        Bitmap bitmap = (Bitmap)object;
        ISurgeon iSurgeon = this.$surgeonFlag;
        // When the instrumentation hook supports id "1", it handles the download and none of the
        // view work below runs.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, string, bitmap});
        } else if (UiUtils.isFragmentAlive(this.this$0)) {
            if (bitmap != null) {
                // The bitmap is a horizontal strip of frames, cut it into frames of about 284 pixels each.
                int frameCount = Math.max(1, bitmap.getWidth() / 284);
                int height = bitmap.getHeight();
                // Example: a width of 1000 gives 3 frames of 333 px, and the last pixel is
                // dropped. A width of 200 still gives 1 frame, 200 px wide, because of the max(1,
                // …).
                int frameWidth = bitmap.getWidth() / frameCount;
                // Each successful download replaces any earlier animation stored on the fragment.
                HomePageListFragment.setBannerAnimation(this.this$0, new AnimationDrawable());
                int left = 0;
                for (int i = 0; i < frameCount; ++i) {
                    Bitmap frame = Bitmap.createBitmap(bitmap, left, 0, frameWidth, height);
                    BitmapDrawable drawable = new BitmapDrawable(this.this$0.getResources(), frame);
                    // Each frame lasts 150 ms, so 3 frames loop every 450 ms once
                    // setOneShot(false) is applied.
                    HomePageListFragment.getBannerAnimation(this.this$0).addFrame(drawable, 150);
                    left += frameWidth;
                }
                HomePageListFragment.getBannerAnimation(this.this$0).setOneShot(false);
                HomePageListFragment.getBannerView(this.this$0).setBackground(HomePageListFragment.getBannerAnimation(this.this$0));
                // When another tab is showing, the animation is set as the background but not
                // started. The banner is then not shown, tracked or made clickable, and no springs
                // are created.
                if (this.this$0.isFirstTabShowing()) {
                    if (HomePageListFragment.getBannerView(this.this$0).getVisibility() != 0) {
                        UiUtils.setVisibility(HomePageListFragment.getBannerView(this.this$0), 0);
                    }
                    BannerUTHelper.trackExposure(HomePageListFragment.getBannerView(this.this$0), HomePageListFragment.getBanner(this.this$0), null);
                    HomePageListFragment.getBannerAnimation(this.this$0).start();
                    HomePageListFragment.setBannerShown(this.this$0, true);
                    HomePageListFragment.getBannerView(this.this$0).setOnClickListener(new ViewClickDispatcher(this));
                    // The out spring moves translationX from 0 to 52 px. A damping ratio of 0.75
                    // lets it overshoot slightly before settling, and each frame of movement
                    // reaches SpringUpdateListener.
                    HomePageListFragment.setSpringOutAnimation(this.this$0, new SpringAnimation(HomePageListFragment.getBannerView(this.this$0), DynamicAnimation.TRANSLATION_X).setSpring(new SpringForce().setDampingRatio(0.75f).setStiffness(1500.0f).setFinalPosition(52.0f)).setStartValue(0.0f).addUpdateListener(new SpringUpdateListener(this)));
                    // The back spring mirrors the out spring, from 52 to 0, and reports its end to
                    // SpringEndListener instead of reporting updates.
                    HomePageListFragment.setSpringBackAnimation(this.this$0, new SpringAnimation(HomePageListFragment.getBannerView(this.this$0), DynamicAnimation.TRANSLATION_X).setSpring(new SpringForce().setDampingRatio(0.75f).setStiffness(1500.0f).setFinalPosition(0.0f)).setStartValue(52.0f).addEndListener(new SpringEndListener(this)));
                }
            } else {
                HomePageListFragment.onBannerLoadFailed(this.this$0);
            }
        }
    }

    @Override
    public void onFail(int code, String string) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        // Instrumentation hook for id "2"; when it is supported, the failure is not reported to
        // the fragment here.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, code, string});
        } else {
            HomePageListFragment.onBannerLoadFailed(this.this$0);
        }
    }
}
