// Stand-in for the OnePlayer SDK's water mark plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class WaterMarkPlugin extends AbsPlugin {
    public WaterMarkPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
