// Stand-in for the OnePlayer SDK's quality settings plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class QualitySettingsPlugin extends AbsPlugin {
    public QualitySettingsPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
