/*
 * Reacts to Android memory-trim callbacks by logging every level. When the UI is hidden and
 * SdkConfig.enabled is false, it also moves the network SessionCenter to the background.
 * Configuration changes and low-memory events are ignored.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import anet.channel.SessionCenter;
import anet.channel.util.ALog;

final class TrimMemoryListener implements ComponentCallbacks2 {
    @Override
    public void onTrimMemory(int level) {
        ALog.b("onTrimMemory", null, "level", level);
        // This is an exact match, so other levels, including more severe ones, are only logged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // ui 界面看不见了的时候
            if (!SdkConfig.enabled) {
                SessionCenter.getInstance().background();
            }
        }

    }

    @Override
    public void onConfigurationChanged(@SuppressWarnings("NullableProblems") Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }
}
