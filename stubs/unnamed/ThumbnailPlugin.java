// Stand-in for the OnePlayer SDK's thumbnail plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class ThumbnailPlugin extends AbsPlugin {
    public ThumbnailPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
