/*
 * Exposes a native patch routine through a lazily created, synchronized singleton whose
 * constructor loads the BSPatch native library once.
 */
package com.taobao.bspatch;

/**
 * 对文件进行差分合成的包装类
 */
public class BSPatch {
    private static BSPatch instance = null;

    private BSPatch() {
        System.loadLibrary("BSPatch");
    }

    public static synchronized BSPatch getInstance() {
        if (instance == null) {
            instance = new BSPatch();
        }
        return instance;
    }

    public native int bspatch(String oldApk, String newApk, String patch);
}
