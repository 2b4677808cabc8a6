package com.taobao.movie.android.common.util;

import android.view.View;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

/**
 * Exposure of an ad banner on a view, as BannerUTHelper reports a banner.
 */
public class AdTrackingUtil {

    public static void trackAdExposure(View view, BannerMo bannerMo, String spmPosition) {
        BannerUTHelper.trackBannerViewFromMo(view, bannerMo, spmPosition);
    }

    public static void trackView(View view, BannerMo bannerMo, String spmPosition) {
        BannerUTHelper.trackBannerViewFromMo(view, bannerMo, spmPosition);
    }
}
