package com.taobao.taolive.utils;

import android.content.Context;

/** Converts dp to pixels for the live-room views. */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
