/*
 * Device pixel width and height, read once from DisplayUtil on first use.
 */
package com.taobao.movie.android.common.util;

import com.taobao.movie.android.utils.DisplayUtil;

public interface DisplayMetrics {
    int widthPixels = DisplayUtil.getDeviceWidth();
    int heightPixels = DisplayUtil.getDeviceHeight();
}
