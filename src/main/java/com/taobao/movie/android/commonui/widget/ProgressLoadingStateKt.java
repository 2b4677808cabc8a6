/*
 * Holds a single public string constant, STATE, and nothing else.
 */
package com.taobao.movie.android.commonui.widget;

import org.jetbrains.annotations.NotNull;

public final class ProgressLoadingStateKt {

    @NotNull
    public static final String STATE = "ProgressLoadingState";
}
