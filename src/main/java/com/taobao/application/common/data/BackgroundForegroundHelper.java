package com.taobao.application.common.data;

/**
 * record app UI background / foreground state
 * <p>
 * 1.isInBackground: whether the app is in background.
 * <p>
 * 2.isFullInBackground: whether the app is fully in background.
 */
public class BackgroundForegroundHelper extends BaseDataHelper {

    /**
     * The two flags are set independently; nothing here keeps them consistent with each other.
     */
    public void setInBackground(boolean isInBackground) {
        preferences.putBoolean("isInBackground", isInBackground);
    }

    public void setFullInBackground(boolean isFullInBackground) {
        preferences.putBoolean("isFullInBackground", isFullInBackground);
    }
}
