/*
 * Fills placeholders in a template string: the quality marker becomes q60 on Wi-Fi or q30
 * otherwise, and the sharpness marker always becomes s100.
 */
package com.taobao.movie.appinfo.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.utils.NetworkUtil;

final class DefaultCDNQuality implements CDNHelper.CDNQuality {

    private static final String PLACEHOLDER_OF_QUALITY = "_QUALITY_";

    private static final String PLACEHOLDER_OF_ACUTANCE = "_ACUTANCE_";

    @Override
    public String applyQuality(Context context, @NonNull String input) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Every occurrence is replaced, so "a_QUALITY_b" off Wi-Fi yields "aq30b"; input without
        // the marker comes back unchanged.
        String qualityParam = NetworkUtil.isWifiConnected() ? "q60" : "q30";
        qualityParam = input.replace(PLACEHOLDER_OF_QUALITY, qualityParam);
        return qualityParam;
    }

    @Override
    public String applySharpness(Context context, @NonNull String input) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return input.replace(PLACEHOLDER_OF_ACUTANCE, "s100");
    }

}
