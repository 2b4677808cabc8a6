// Stand-in for the video SDK's large-font mode (com.youku.modeconfig): standard mode, scale 1.
package com.youku.modeconfig;

public class FontModeManager {
    private static final FontModeManager INSTANCE = new FontModeManager();

    public static FontModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNeedChangeLayout() {
        return false;
    }

    public float getIconScale() {
        return 1f;
    }
}
