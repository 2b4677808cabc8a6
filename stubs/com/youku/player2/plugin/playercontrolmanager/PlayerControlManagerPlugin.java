// Stand-in for the OnePlayer SDK's player control manager plugin (outside player SDK, not served here): shows and does nothing.
package com.youku.player2.plugin.playercontrolmanager;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

import unnamed.PluginConfig;

public class PlayerControlManagerPlugin extends AbsPlugin {
    public PlayerControlManagerPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
