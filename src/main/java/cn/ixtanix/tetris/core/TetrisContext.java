package cn.ixtanix.tetris.core;

import android.app.Activity;

/**
 * The page a tetris list runs in: its activity, and the key under which the page's components
 * post messages (see msg/Message).
 */
public class TetrisContext {

    private Activity activity;
    private final String key = "tetris_" + Integer.toHexString(System.identityHashCode(this));

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getKey() {
        return key;
    }
}
