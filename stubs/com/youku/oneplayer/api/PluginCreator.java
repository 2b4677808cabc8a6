// Stand-in for the OnePlayer SDK's plugin factory type (outside player SDK, not served here): makes the plugin a config
// names.
package com.youku.oneplayer.api;

import com.youku.oneplayer.PlayerContext;

import unnamed.PluginConfig;

public interface PluginCreator {
    Plugin create(PlayerContext playerContext, PluginConfig config);
}
