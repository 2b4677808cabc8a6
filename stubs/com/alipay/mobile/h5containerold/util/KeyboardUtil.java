// Stand-in for the old web container's keyboard watcher: it keeps its listener; no soft keyboard is
// shown under this host, so no visibility change is ever reported.
package com.alipay.mobile.h5containerold.util;

import android.app.Activity;

public class KeyboardUtil {

    public interface KeyboardListener {
        void onKeyboardVisible(boolean visible);
    }

    private KeyboardListener listener;

    public KeyboardUtil(Activity activity) {
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
