/*
 * Converts dp to pixels using the display density from the application context.
 */
package com.taobao.monitor.impl.util;

import unnamed.AppContext;

public class DeviceUtils {
    /**
     * 根据手机的屏幕密度从dp的单位转化为px
     */
    public static int dpToPx(int dp) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
        return (int) (dp * scale + 0.5f);//四舍五入获取整数
    }
}
