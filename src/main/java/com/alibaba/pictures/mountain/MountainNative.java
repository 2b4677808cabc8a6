/*
 * Java entry to native code: the class loads the "mountain" library once and exposes three native
 * string getters, one never null and two nullable.
 */
package com.alibaba.pictures.mountain;

import com.alibaba.surgeon.bridge.ISurgeon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MountainNative {
    private static transient ISurgeon $surgeonFlag;

    static {
        // Runs at class initialization, so a missing library throws UnsatisfiedLinkError before
        // any native method can be called.
        System.loadLibrary("mountain");
    }

    @NotNull
    public final native String stringFromJNI();

    @Nullable
    public final native String getSToken();

    @Nullable
    public final native String getNameToken();

}
