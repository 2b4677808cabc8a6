/*
 * Turns a plugin config's name into a new plugin bound to the given player context and config.
 * Each recognised name builds exactly one plugin class; any other name leaves the result null, so
 * callers must handle a null plugin.
 */
package com.youku.player2.config;

import com.youku.kubus.NoProguard;
import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

import unnamed.Plugin;
import unnamed.PluginConfig;
import unnamed.PluginFactory;
import unnamed.PlayerPlugin;
import unnamed.QualitySettingsPlugin;
import unnamed.ChangeQualityTipPlugin;
import unnamed.DlnaPlugin;
import unnamed.DlnaDevicePickerPlugin;
import unnamed.GesturePlugin;
import unnamed.OrientationControlPlugin;
import unnamed.ThreeGDataTipPlugin;
import unnamed.ThreeGTipPlugin;
import unnamed.SmallControlPlugin;
import unnamed.ControlManagerPlugin;
import unnamed.FullScreenTopPlugin;
import unnamed.ThumbNailPlugin;
import unnamed.SystemUiPlugin;
import unnamed.WaterMarkPlugin;

/**
 * 动态生成plugin工厂类
 */
@NoProguard
public class DefaultCreator implements PluginFactory{
	@Override
	public Plugin create(PlayerContext playerContext, PluginConfig config) {
		// Stays null when no case matches.
		AbsPlugin plugin = null;
		String pluginName = config.getName();
		// A switch on a String compares with equals, so matching is exact and case-sensitive:
		// "player_dlna" builds a DlnaPlugin, while "Player_DLNA" returns null. A null name throws
		// NullPointerException before any case is checked.
		switch (pluginName) {
		case "player":
			plugin = new PlayerPlugin(playerContext, config);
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
			plugin = new ControlManagerPlugin(playerContext, config);
			break;
		case "player_system_ui":
			plugin = new SystemUiPlugin(playerContext, config);
			break;
		case "orientation_control":
			plugin = new OrientationControlPlugin(playerContext, config);
			break;
		case "thumb_nail":
			plugin = new ThumbNailPlugin(playerContext, config);
			break;
		case "player_quality_settings":
			plugin = new QualitySettingsPlugin(playerContext, config);
			break;
		case "player_change_quality_tip":
			plugin = new ChangeQualityTipPlugin(playerContext, config);
			break;
		case "player_water_mark":
			plugin = new WaterMarkPlugin(playerContext, config);
			break;
		case "player_dlna":
			plugin = new DlnaPlugin(playerContext, config);
			break;
		case "player_dlna_device_picker":
			plugin = new DlnaDevicePickerPlugin(playerContext, config);
			break;
		case "player_3g_data_tip":
			plugin = new ThreeGDataTipPlugin(playerContext, config);
			break;
		case "player_3g_tip":
			plugin = new ThreeGTipPlugin(playerContext, config);
			break;
	}
		
		// Null for any name not listed above.
		return plugin;
	}

}
