package com.taobao.updatecenter.hotpatch;

/** Told how applying a hot patch went. */
public interface PatchStateListener {
    /** The patch was applied. */
    void a();

    /** The patch failed with the given status and description. */
    void a(int status, String description);
}
