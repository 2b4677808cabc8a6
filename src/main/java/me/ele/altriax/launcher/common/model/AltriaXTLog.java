/*
 * Represents one launcher log entry built from a creator tag, task name, optional state and
 * optional detail; AltriaXLog creates one per format call.
 */
package me.ele.altriax.launcher.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 每条日志
 */
public class AltriaXTLog {

    public AltriaXTLog(@NonNull final String task,
                       @NonNull final String dependeceName,
                       @Nullable final String layerPrio,
                       @Nullable final String detail) {
        long timeStamp = System.currentTimeMillis();
    }
}
