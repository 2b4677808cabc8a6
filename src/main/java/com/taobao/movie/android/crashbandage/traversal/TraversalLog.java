/*
 * Offers static info and debug logging entry points for the traversal code; both methods discard
 * the message, so calls have no effect.
 */
package com.taobao.movie.android.crashbandage.traversal;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

/**
 * 遍历模块日志打印器
 */
public final class TraversalLog {

    private TraversalLog() {
    }

    @JvmStatic
    public static final void logInfo(@Nullable String msg) {
        // 空实现，不输出日志
    }

    @JvmStatic
    public static final void logDebug(@Nullable String msg) {
        // 空实现，不输出日志
    }
}
