// Stand-in for the OnePlayer SDK's gesture plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class GesturePlugin extends AbsPlugin {
    public GesturePlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
