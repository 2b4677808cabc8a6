package com.taobao.monitor.terminator.utils;

import com.taobao.monitor.terminator.common.Global;

public class DeviceUtils {

    public static int dpToPx(float dp) {
        final float scale = Global.instance().context().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

}
