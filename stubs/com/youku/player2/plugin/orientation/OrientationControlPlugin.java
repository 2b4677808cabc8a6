// Stand-in for the OnePlayer SDK's orientation control plugin (outside player SDK, not served here): shows and does nothing.
package com.youku.player2.plugin.orientation;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

import unnamed.PluginConfig;

public class OrientationControlPlugin extends AbsPlugin {
    public OrientationControlPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
