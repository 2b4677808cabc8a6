/*
 * Records every launcher log call into an in-memory list and, when verbose logging is enabled for
 * the given tag, builds an aligned one-line text for it.
 */
package me.ele.altriax.launcher.common;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import me.ele.altriax.launcher.common.model.AltriaXTLog;

public class AltriaXLog {
    public static final int level = 0;

    /**
     * Copy-on-write so records can be added from several threads; nothing here ever clears it.
     */
    private static final CopyOnWriteArrayList<AltriaXTLog> logs = new CopyOnWriteArrayList<>();

    public static String format(@NonNull String createrOrigin, @NonNull String taskName, @Nullable String taskState,
                                @Nullable String detail) {
        logs.add(new AltriaXTLog(createrOrigin, taskName, taskState, detail));

        // The record is stored before this check, so it is kept even when the tag is not loggable.
        if (!Log.isLoggable(createrOrigin, Log.VERBOSE)) {
            return "AltriaX loggable refuse";
        }

        // 防止 null
        taskState = TextUtils.isEmpty(taskState) ? "N" : taskState;
        detail = TextUtils.isEmpty(detail) ? "" : detail;

        // Pads the task name to 55 columns and the thread name to 11, so a null state prints as N.
        return String
            .format(Locale.getDefault(), "%-55s  %-1s  %-11s  %s\n\n", taskName, taskState, Thread.currentThread()
                .getName(), detail);
    }
}
