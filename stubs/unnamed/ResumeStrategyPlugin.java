// Stand-in for the OnePlayer SDK's resume strategy plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class ResumeStrategyPlugin extends AbsPlugin {
    public ResumeStrategyPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
