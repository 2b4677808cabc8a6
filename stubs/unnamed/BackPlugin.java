// Stand-in for the OnePlayer SDK's back button plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class BackPlugin extends AbsPlugin {
    public BackPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
