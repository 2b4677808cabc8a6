package com.yunos.tvhelper.support.api;

import android.support.annotation.Nullable;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;

import java.util.Properties;

/**
 * Declares the usage-tracking interface, which tracks events with optional properties and reports
 * its version and current page, together with the enum of tracked pages.
 */
public class UtPublic {

    // interfaces

    public interface UtTracker {

        /**
         * track event
         * 
         * @param event
         *            事件标识
         */
        void trackEvent(String event, @Nullable Properties props);

        /**
         * 获取使用统计模块版本号
         */
        int getSdkVersion();

        /**
         * 获取当前页面
         */
        String getPageName();
    }

    /**
     * safeValueOf matches these constants by name, so renaming a constant changes which strings
     * resolve to it.
     */
    public enum UtPage {

        /** for stub */
        NONE,

        /**
         * 遥控器键盘
         */
        RC_KEYPAD,

        /**
         * 手机投屏提示
         */
        PROJ_TIPS,

        /**
         * 投屏手机选择
         */
        PROJ_DEVPICKER,

        /**
         * 投屏加速
         */
        PROJ_BOOSTER,

        /**
         * CIBN安装
         */
        CIBN_INSTALLER,

        /**
         * 调试
         */
        DEBUG

        ;

        // helpers

        @Nullable
        public static UtPage safeValueOf(@Nullable String page) {

            // Matches names ignoring case, so "proj_tips" gives PROJ_TIPS. A null or invalid
            // string, or an unknown name, gives null instead of the exception that valueOf would
            // throw.
            if (StrUtil.isValidStr(page)) {
                for (UtPage p : UtPage.values()) {
                    if (p.name().equalsIgnoreCase(page)) {
                        return p;
                    }
                }
            }

            return null;
        }
    }
}
