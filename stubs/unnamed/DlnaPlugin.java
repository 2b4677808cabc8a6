// Stand-in for the OnePlayer SDK's screen casting (DLNA) plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class DlnaPlugin extends AbsPlugin {
    public DlnaPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
