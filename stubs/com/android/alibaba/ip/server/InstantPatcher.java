/*
 * Stand-in for the instant-patch runtime (com.android.alibaba.ip), which no registry serves: loads
 * an installed patch jar and points each patched class's {@code $ipChange} field at its patch.
 * With no patch installed it changes nothing.
 */
package com.android.alibaba.ip.server;

import android.content.Context;

import com.alibaba.surgeon.patch.IPatchClassProvider;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;

public class InstantPatcher {
    private final Context context;

    private InstantPatcher(Context context) {
        this.context = context;
    }

    public static InstantPatcher create(Context context) {
        return new InstantPatcher(context);
    }

    /** Returns whether a patch was found and applied. */
    public boolean applyPatch() throws Exception {
        File patch = new File(new File(context.getFilesDir(), "instantpatch"), "patch.jar");
        if (!patch.isFile()) {
            return false;
        }
        File optimized = new File(context.getCacheDir(), "instantpatch-opt");
        optimized.mkdirs();
        DexClassLoader loader = new DexClassLoader(patch.getPath(), optimized.getPath(), null, getClass().getClassLoader());
        IPatchClassProvider provider = (IPatchClassProvider) Class.forName(
                "com.android.alibaba.ip.patch.PatchClassProvider", true, loader).newInstance();
        for (String name : provider.patchedClasses()) {
            Object change = loader.loadClass(name + "$ipChange").newInstance();
            Field field = loader.loadClass(name).getDeclaredField("$ipChange");
            field.setAccessible(true);
            field.set(null, change);
        }
        return true;
    }
}
