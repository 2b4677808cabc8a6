/*
 * Bundles the callback array, read once from a PatchCallbacks at construction, with a context and
 * a map that callers set directly.
 */
package com.taobao.hotpatch.patch;

import android.content.Context;

import java.util.HashMap;

public class PatchParam {
    protected final Object[] callbacks;
    public Context context;
    public HashMap<String, Object> contentMap;

    public PatchParam(PatchCallbacks patchCallbacks) {
        this.callbacks = patchCallbacks.getCallbacks();
    }
}
