// Stand-in for the OnePlayer SDK's small-screen control plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class SmallControlPlugin extends AbsPlugin {
    public SmallControlPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
