// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.usertrack;

import android.content.ContentValues;

import com.alipay.mobile.monitor.track.tracker.UserPage;

/** Shares the current page with other processes; the app runs its pages in one process here. */
public class MultiProcessTraceManager {

    public static void updatePage(UserPage page) {
    }

    public static void onPageCreate(UserPage page) {
    }

    public static String getLastUserPageInMainProcess(String[] args) {
        return null;
    }

    public static void updateUserPageInMainProcess(ContentValues values) {
    }

    public static void updateTraceInMainProcess(ContentValues values) {
    }
}
