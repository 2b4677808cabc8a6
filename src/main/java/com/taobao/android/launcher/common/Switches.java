package com.taobao.android.launcher.common;

import java.io.File;

/**
 * Debug switches of the launcher: a switch is on while a file of its name (e.g.
 * ".dag_systrace_x_open") exists in /data/local/tmp, where adb can create it.
 */
public class Switches {

    public static boolean isEnabled(String name) {
        try {
            return new File("/data/local/tmp/", name).exists();
        } catch (Exception e) {
            return false;
        }
    }
}
