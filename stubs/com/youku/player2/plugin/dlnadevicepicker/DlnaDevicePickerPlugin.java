// Stand-in for the OnePlayer SDK's casting device picker plugin (outside player SDK, not served here): shows and does nothing.
package com.youku.player2.plugin.dlnadevicepicker;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

import unnamed.PluginConfig;

public class DlnaDevicePickerPlugin extends AbsPlugin {
    public DlnaDevicePickerPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
