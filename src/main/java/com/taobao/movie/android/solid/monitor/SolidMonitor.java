/*
 * Static entry points that forward monitoring reports to RemoteSoMonitorPoint.Companion. If
 * AndroidInstantRuntime has a replacement registered for the method key, the arguments go to
 * $ipChange instead. report hands its two strings and its map to reportError, and reportFlagged
 * hands its map and flag to reportResult. All arguments are nullable and are passed on unchanged.
 */
package com.taobao.movie.android.solid.monitor;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class SolidMonitor {
    private static transient IpChange $ipChange;

    private SolidMonitor() {
    }

    @JvmStatic
    public static void report(@Nullable String arg, @Nullable String aegn, @Nullable Map<String, String> value) {
        if (AndroidInstantRuntime.support($ipChange, "-617561075")) {
            $ipChange.ipc$dispatch("-617561075", new Object[]{arg, aegn, value});
        } else {
            RemoteSoMonitorPoint.Companion.reportError(arg, aegn, value);
        }
    }

    @JvmStatic
    public static final void reportFlagged(@Nullable HashMap<String, String> value, boolean arg) {
        if (AndroidInstantRuntime.support($ipChange, "-275659834")) {
            $ipChange.ipc$dispatch("-275659834", new Object[]{value, arg});
        } else {
            RemoteSoMonitorPoint.Companion.reportResult(value, arg);
        }
    }
}
