// Stand-in for the OnePlayer SDK's plugin manager (outside player SDK, not served here): it reads no plugin config and
// makes only the one plugin a player needs, "player", by the creator registered for it or the context's default creator.
package com.youku.oneplayer;

import android.net.Uri;

import com.youku.oneplayer.api.PluginCreator;

import java.util.HashMap;
import java.util.Map;

import unnamed.PluginConfig;

public class PluginManager {
    private final PlayerContext playerContext;
    private final PluginFactory pluginFactory = new PluginFactory();

    public PluginManager(PlayerContext playerContext) {
        this.playerContext = playerContext;
    }

    public void loadPluginConfig(Uri configUri) {
    }

    public void createRealPlugin() {
        PluginCreator creator = pluginFactory.creators.get("player");
        if (creator == null) {
            creator = playerContext.getDefaultCreator();
        }
        if (creator != null) {
            creator.create(playerContext, new PluginConfig("player"));
        }
    }

    public PluginFactory getPluginFactory() {
        return pluginFactory;
    }

    public static class PluginFactory {
        private final Map<String, PluginCreator> creators = new HashMap<>();

        public void registerCreator(String name, PluginCreator creator) {
            creators.put(name, creator);
        }
    }
}
