/*
 * Classifies a banner tip by its code string, matching each check against exactly two literal
 * codes; a tip whose code is null matches neither check.
 */
package com.taobao.movie.android.app.ui.common;

import android.text.TextUtils;

import com.taobao.movie.android.integration.seat.model.BannerTipVO;

public class CityPassUtil {
    public static boolean isCityPassOpenTip(BannerTipVO bannerTipVO) {
        return TextUtils.equals(bannerTipVO.code, "my_cp_open0_activity0")
                || TextUtils.equals(bannerTipVO.code, "my_cp_open0_activity1");
    }

    public static boolean isCityPassDiscountTip(BannerTipVO bannerTipVO) {
        return TextUtils.equals(bannerTipVO.code, "cp_banner_special1_discount0")
                || TextUtils.equals(bannerTipVO.code, "cp_banner_special1_discount1");
    }

}
