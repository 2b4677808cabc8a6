/*
 * Builds player plugins by name: create reads the name from the given PluginConfig and maps each
 * known name to one plugin class, passing the same PlayerContext and config to that plugin's
 * constructor. Each call makes a new instance, and nothing is cached or shared between calls. A
 * name with no matching case yields null, so the caller must handle names this creator does not
 * know. Adding a plugin means adding one case with its name string and constructor.
 */
package com.youku.openplayerbase.plugin;

import com.youku.kubus.NoProguard;
import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.api.Plugin;
import com.youku.oneplayer.api.PluginCreator;
import com.youku.oneplayer.plugin.AbsPlugin;
import com.youku.player2.plugin.dlnadevicepicker.DlnaDevicePickerPlugin;
import com.youku.player2.plugin.playercontrolmanager.PlayerControlManagerPlugin;

import unnamed.BackPlugin;
import unnamed.AudioProcessorPlugin;
import unnamed.DlnaPlugin;
import unnamed.FullScreenTopPlugin;
import unnamed.GesturePlugin;
import unnamed.PluginConfig;
import unnamed.PlayerPlugin;
import unnamed.QualitySettingsPlugin;
import unnamed.ResumeStrategyPlugin;
import unnamed.SmallControlPlugin;
import unnamed.ThumbnailPlugin;
import unnamed.WaterMarkPlugin;

@NoProguard
public class OpenPlayerBaseDefaultCreator implements PluginCreator {
    @Override
    public Plugin create(PlayerContext playerContext, PluginConfig config) {
        // The string switch matches the name exactly and case-sensitively; a null name makes the
        // switch itself throw NullPointerException instead of falling through to a null result.
        String name = config.getName();
        AbsPlugin plugin = null;
        // Each case builds exactly one plugin and ends with break; there is no default case, so
        // the variable keeps its initial null when nothing matches.
        switch (name) {
            case "player":
                plugin = new PlayerPlugin(playerContext, config);
                break;
            case "resume_strategy":
                plugin = new ResumeStrategyPlugin(playerContext, config);
                break;
            case "audio_processer":
                plugin = new AudioProcessorPlugin(playerContext, config);
                break;
            case "player_small_control":
                plugin = new SmallControlPlugin(playerContext, config);
                break;
            case "player_full_screen_top":
                plugin = new FullScreenTopPlugin(playerContext, config);
                break;

            case "player_gesture":
                plugin = new GesturePlugin(playerContext, config);
                break;
            case "player_control_manager":
                plugin = new PlayerControlManagerPlugin(playerContext, config);
                break;
            case "player_system_ui":
                plugin = new com.youku.player2.plugin.systemui.SystemUiPlugin(playerContext, config);
                break;
            case "orientation_control":
                plugin = new com.youku.player2.plugin.orientation.OrientationControlPlugin(playerContext, config);
                break;
            case "thumb_nail":
                plugin = new ThumbnailPlugin(playerContext, config);
                break;
            case "player_quality_settings":
                plugin = new QualitySettingsPlugin(playerContext, config);
                break;
            case "player_change_quality_tip":
                plugin = new com.youku.player2.plugin.changequalitytip.ChangeQualityTipPlugin(playerContext, config);
                break;
            case "player_water_mark":
                plugin = new WaterMarkPlugin(playerContext, config);
                break;
            case "player_dlna":
                plugin = new DlnaPlugin(playerContext, config);
                break;
            case "dlna_device_picker":
                plugin = new DlnaDevicePickerPlugin(playerContext, config);
                break;
            case "player_3g_data_tip":
                plugin = new com.youku.player2.plugin.player3gTip.Player3gDataTipPlugin(playerContext, config);
                break;
            case "player_3g_tip":
                plugin = new com.youku.player2.plugin.player3gTip.Player3gTipPlugin(playerContext, config);
                break;
            case "player_back":
                plugin = new BackPlugin(playerContext, config);
                break;

        }
        // Null for any unmatched name, e.g. a config named "unknown" passes every label and comes
        // back as null.
        return plugin;
    }
}
