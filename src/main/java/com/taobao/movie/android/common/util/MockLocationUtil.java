/*
 * Checks two signs that the device location may be faked: which of a fixed list of package names
 * are installed, and whether the system mock-location setting is on.
 */
package com.taobao.movie.android.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.taobao.movie.android.utils.ApplicationUtil;

import java.util.ArrayList;
import java.util.List;

public class MockLocationUtil {
    private static String[] mockLocationApps = {
            "com.deniu.multi",
            "com.txy.anywhere",
            "com.deniu.daniu",
            "com.kr101.checkin",
            "com.zczm.daka",
            "top.a1024bytes.mockloc.ca.pro",
            "com.ucmap.dingdinghelper",
            "com.qyqd",
            "com.qgwapp.android",
            "com.qgwapp.shadowside",
            "net.anylocation",
            "com.shyl.artifact"
    };

    /**
     * 获得手机中安装了的 模拟定位的App 列表
     */
    public static List<String> getInstalledMockApps() {
        // The result follows the order of the array and is an empty list, not null, when none of
        // the packages is installed.
        List<String> apps = new ArrayList<>();
        for (String packName : mockLocationApps) {
            if (ApplicationUtil.isPackageInstalled(packName)) {
                apps.add(packName);
            }
        }
        return apps;
    }

    /**
     * 拿到系统设置中配置的模拟位置开关是否打开
     */
    public static boolean isMockLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        boolean isMockLocation = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
        // The setting is reported only up to LOLLIPOP_MR1; on any newer version this returns false
        // whatever the setting holds.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ? isMockLocation : false;
    }
}
