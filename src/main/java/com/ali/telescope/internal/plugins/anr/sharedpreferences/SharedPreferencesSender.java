/*
 * Reports a slow SharedPreferences access as a main-thread-block event. It reads the backing file
 * through reflection, then sends a bean whose Throwable message carries the cost, the file size
 * and the path. Nothing is sent unless the file was found and both the plugin context and its
 * reporter exist.
 */
package com.ali.telescope.internal.plugins.anr.sharedpreferences;

import android.content.SharedPreferences;

import com.ali.telescope.base.plugin.ITelescopeContext;
import com.ali.telescope.base.report.IBeanReport;
import com.ali.telescope.internal.pluginengine.PluginManager;
import com.ali.telescope.internal.plugins.mainthreadblock.MainThreadBlockReportBean2;

import java.io.File;
import java.lang.reflect.Field;

public class SharedPreferencesSender {

    public static void sendSharedPreferencesInfo(SharedPreferences sharedPreferences, long costTimeMs) {
        Object sharedPrefImpl = sharedPreferences;
        File sourceFile = null;
        // Reflection on the platform's private mFile field. Any failure is swallowed and leaves
        // sourceFile null, including a missing class or field or an instance of another class.
        try {
            Class<?> implCls = Class.forName("android.app.SharedPreferencesImpl");
            Field fileField = implCls.getDeclaredField("mFile");
            fileField.setAccessible(true);
            sourceFile = (File) fileField.get(sharedPrefImpl);
        } catch (Exception e) {

        }
        ITelescopeContext ctx = PluginManager.getTContext();
        if (ctx != null) {
            IBeanReport report = ctx.getBeanReport();
            if (sourceFile != null && report != null) {
                String fileName = sourceFile.getAbsolutePath();
                long fileSize = sourceFile.length();
                MainThreadBlockReportBean2 mainThreadBlockReportBean2 = new MainThreadBlockReportBean2(System.currentTimeMillis(), new Throwable("SP cost too much " + "timecost:" + costTimeMs + " file size:" + fileSize+ " fileName:" + fileName), "");
                report.send(mainThreadBlockReportBean2);
            }
        }
    }
}
