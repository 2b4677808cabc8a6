/*
 * Process-wide holder for the last known location and the time it was taken: two nullable static
 * fields that start as null and have no setters, so callers write them directly.
 */
package com.taobao.movie.android.app.presenter.cinema;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.piclocation.LocationInfoPic;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LocationInfoSingleton {
    @JvmField
    @Nullable
    public static Long lastLocationTime = null;
    @JvmField
    @Nullable
    public static LocationInfoPic location = null;

    static {
        // Builds an instance that is never stored; the class is used only through its static
        // fields.
        new LocationInfoSingleton();
    }

    private LocationInfoSingleton() {
    }
}
