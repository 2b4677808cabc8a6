/*
 * Factory contract: implementations build one IPlugin from a PlayerContext and PluginConfig.
 */
package com.youku.oneplayer.api;

import com.youku.oneplayer.PlayerContext;

import unnamed.PluginConfig;

public interface IPluginCreator {

    IPlugin create(PlayerContext context, PluginConfig pluginConfig);

}
