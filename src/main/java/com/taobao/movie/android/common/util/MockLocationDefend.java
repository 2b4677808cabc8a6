/*
 * Checks on a background thread for the mock-location setting, installed mock-location apps and
 * root access. It reports each result as a tracking event under Page_MockLocationDefend.
 * getInstance lazily creates one shared instance. start2 starts a new thread on every call, and
 * each thread sends three events in that order.
 */
package com.taobao.movie.android.common.util;

import android.content.Context;

import com.pnf.dex2jar3;

import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.MockLocationChecker;
import unnamed.RootChecker;
import unnamed.TrackUtil;

public class MockLocationDefend {

    private static MockLocationDefend instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MockLocationDefend getInstance() {

        MockLocationDefend accInstance = instance;
        if (null != accInstance) {
            return accInstance;
        }
        instance = accInstance = new MockLocationDefend();

        return accInstance;
    }

    public void start2(final Context context) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A new thread starts per call, so calling start2 twice sends each event twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                detectMockLocation(context);
            }
        }).start();
    }

    /**
     * 检测模拟位置设置、模拟定位应用和root状态并上报
     */
    private void detectMockLocation(Context context) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        boolean isMockSettingsOn = MockLocationChecker.isMockSettingsOn(context);
        // Booleans are reported as "1" or "0".
        reportUsage(MockLocationUType.MockSettingsON, "isMockSettingsON", isMockSettingsOn ? "1" : "0");

        List<String> hitAppList = MockLocationChecker.getMockAppList();
        StringBuilder builder = new StringBuilder();
        // App entries are joined with '|' and the trailing separator is removed, so [a, b] gives
        // "a|b". A null or empty list sends an empty string.
        if (!CollectionUtils.isEmpty(hitAppList)) {
            for (String appInfo: hitAppList) {
                builder.append(appInfo).append("|");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        reportUsage(MockLocationUType.MockAppInstall, "hitApps", builder.toString());

        boolean isRoot = RootChecker.isRooted();
        reportUsage(MockLocationUType.Root, "isRoot", isRoot ? "1" : "0");
    }

    private void reportUsage(MockLocationUType utType, String... args) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A null type sends nothing. The enum constant's name becomes the event name, and args are
        // passed as given, here a label followed by its value.
        if (null != utType) {
            TrackUtil.track("Page_MockLocationDefend", utType.name(), args);
        }
    }

    enum MockLocationUType {
        Root,
        MockSettingsON,
        MockAppInstall
    }
}
