package com.taobao.movie.android.utils;

import android.content.Context;

/**
 * Implementations use the Context to replace the acutance and quality placeholder tokens in a URL.
 */
public interface MovieCDNHelper$CDNQuality {
    public static final String ACUTANCE_HOLDER_PLACE = "_ACUTANCE_";
    public static final String QUALITY_HOLDER_PLACE = "_QUALITY_";

    String fillAcutance(Context context, String url);

    String fillQuality(Context context, String url);
}
