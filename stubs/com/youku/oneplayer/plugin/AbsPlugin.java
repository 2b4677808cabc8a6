// Stand-in for the OnePlayer SDK's plugin base (outside player SDK, not served here): a plugin knows its context and is
// named by its config; it shows and does nothing.
package com.youku.oneplayer.plugin;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.api.Plugin;

import unnamed.PluginConfig;

public class AbsPlugin implements Plugin {
    protected final PlayerContext mPlayerContext;
    private final String name;

    public AbsPlugin(PlayerContext playerContext, PluginConfig config) {
        mPlayerContext = playerContext;
        name = config.getName();
    }

    @Override
    public String getName() {
        return name;
    }
}
