/*
 * Switches the home environment banner to its end state when a digital-clock countdown expires. It
 * first tries to parse the banner data's countdown-end JSON into a HomeBreadLottie stored on the
 * helper. Whether or not that parse succeeds, it then swaps the small image to the end background,
 * hides the clock and asks the helper to redraw.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment;

import com.taobao.movie.android.app.oscar.ui.widget.numberrollingview.NumberRollingTimerDigitalClockView;
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie;

import unnamed.JsonUtils2;
import unnamed.Logger4;

public final class HomeEnvironmentCountdownListener implements NumberRollingTimerDigitalClockView.OnTimeoutListener {

    /**
     * Helper through whose static accessors this listener reads and writes the banner data, the
     * lottie, the clock view and the ended flag.
     */
    final HomeEnvironmentBannerHelper bannerHelper;

    HomeEnvironmentCountdownListener(HomeEnvironmentBannerHelper bannerHelper) {
        this.bannerHelper = bannerHelper;
    }

    @Override
    public void onTimeout() {
        try {
            HomeEnvironmentBannerHelper helper = this.bannerHelper;
            HomeEnvironmentBannerHelper.setLottie(helper,
                    JsonUtils2.parseObject(HomeEnvironmentBannerHelper.getBannerData(helper).countDownEndBackgroundExtension, HomeBreadLottie.class));
            HomeBreadLottie lottie = HomeEnvironmentBannerHelper.getLottie(this.bannerHelper);
            if ((lottie != null ? lottie.height : null) == null) {
                // Default height when the countdown-end lottie config omits it
                HomeBreadLottie fallbackLottie = HomeEnvironmentBannerHelper.getLottie(this.bannerHelper);
                if (fallbackLottie != null) {
                    fallbackLottie.height = 106;
                }
            }
        } catch (Exception e) {
            // A parse failure is logged and reported with code 4022, and the image swap, hiding
            // and refresh below still run.
            Logger4.error("HomeEnvironment", "lottie:parse error");
            HomeEnvironmentBannerHelper.reportError(this.bannerHelper, 4022);
        }
        HomeEnvironmentBannerHelper.getBannerData(this.bannerHelper).smallPicUrl2 = HomeEnvironmentBannerHelper.getBannerData(this.bannerHelper).countDownEndBackgroundImg;
        // 8 is View.GONE, so the hidden clock also stops taking up layout space.
        HomeEnvironmentBannerHelper.getCountdownView(this.bannerHelper).setVisibility(8);
        HomeEnvironmentBannerHelper.setCountdownEnded(this.bannerHelper, true);
        HomeEnvironmentBannerHelper.refreshBanner(this.bannerHelper);
    }
}
