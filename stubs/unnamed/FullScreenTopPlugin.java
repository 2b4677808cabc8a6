// Stand-in for the OnePlayer SDK's full-screen top bar plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class FullScreenTopPlugin extends AbsPlugin {
    public FullScreenTopPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
