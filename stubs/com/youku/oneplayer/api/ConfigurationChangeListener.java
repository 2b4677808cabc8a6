// Stand-in for the OnePlayer SDK's configuration listener type (outside player SDK, not served here).
package com.youku.oneplayer.api;

import android.content.res.Configuration;

public interface ConfigurationChangeListener {
    void onConfigurationChanged(Configuration newConfig);
}
