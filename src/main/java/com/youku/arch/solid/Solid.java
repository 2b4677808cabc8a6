package com.youku.arch.solid;

/**
 * Stand-in for the dynamic library service (not part of this build): only its init callback
 * type is named by the app.
 */
public final class Solid {
    private Solid() {
    }

    public interface OnInitFinishCallback {
        void onFinish(boolean success);
    }
}
