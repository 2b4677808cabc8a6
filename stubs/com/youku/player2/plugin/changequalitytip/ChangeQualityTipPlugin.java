// Stand-in for the OnePlayer SDK's quality change tip plugin (outside player SDK, not served here): shows and does nothing.
package com.youku.player2.plugin.changequalitytip;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

import unnamed.PluginConfig;

public class ChangeQualityTipPlugin extends AbsPlugin {
    public ChangeQualityTipPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
