package com.taobao.movie.android.app.oscar.ui.homepage.viewholder;

import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO;

/**
 * Decides what the home top block shows. The newcomer gift block replaces the banner carousel
 * whenever the home page data carries one (cycleDiscountNative), that is, for a new user.
 */
public final class HomeTopChecker {

    private HomeTopChecker() {
    }

    public static boolean isNewComer(HomepageVO homepageVO) {
        return homepageVO != null && homepageVO.cycleDiscountNative != null;
    }

    public static boolean shouldShowNewcomer(HomepageVO homepageVO) {
        return isNewComer(homepageVO);
    }
}
