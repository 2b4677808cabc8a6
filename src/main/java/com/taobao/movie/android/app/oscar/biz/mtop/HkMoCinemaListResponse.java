/*
 * Serializable payload of the cinema list call. It holds a nullable list of HkMoCinemaVO entries,
 * so callers must handle a missing list as well as an empty one.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HkMoCinemaListResponse implements Serializable {
    public static final int $stable = 8;

    @JvmField
    @Nullable
    public List<HkMoCinemaVO> cinemas;
}
