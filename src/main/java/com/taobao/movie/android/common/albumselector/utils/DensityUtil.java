/*
 * Converts dp values to pixels using the given context's display density, and reports screen width
 * and height by delegating to DisplayUtil.
 */
package com.taobao.movie.android.common.albumselector.utils;

import android.content.Context;

import com.taobao.movie.android.utils.DisplayUtil;

public class DensityUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dipToPx(Context context, float dpValue) {
        // 实际像素数 = 设计px单位数 * 比例
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context mContext) {
        return DisplayUtil.getDeviceWidth();
    }

    public static int getScreenHeight(Context mContext) {
        return DisplayUtil.getDeviceHeight();
    }
}
