package com.taobao.movie.android.app.oscar.ui.homepage.util;

/**
 * Switches of the home page's animated banners, read from the home Lottie switch.
 */
public final class HomeConfig {

    private static final HomeConfig INSTANCE = new HomeConfig();

    private HomeConfig() {
    }

    public static HomeConfig getInstance() {
        return INSTANCE;
    }

    /** Lottie animations of the home banners. */
    public boolean isLottieEnabled() {
        return HomeLottieSwitchHelper.Companion.getInstance().isLottieHomeEnabled();
    }

    /** The environment (atmosphere) banner plays its Lottie only where home Lottie is on. */
    public boolean isEnvironmentLottieEnabled() {
        return isLottieEnabled();
    }
}
