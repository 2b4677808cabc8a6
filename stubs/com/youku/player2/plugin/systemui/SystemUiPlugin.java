// Stand-in for the OnePlayer SDK's system UI plugin (outside player SDK, not served here): shows and does nothing.
package com.youku.player2.plugin.systemui;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

import unnamed.PluginConfig;

public class SystemUiPlugin extends AbsPlugin {
    public SystemUiPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
