// Stand-in for the OnePlayer SDK's mobile data tip plugin (outside player SDK, not served here): shows and does nothing.
package com.youku.player2.plugin.player3gTip;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

import unnamed.PluginConfig;

public class Player3gDataTipPlugin extends AbsPlugin {
    public Player3gDataTipPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
