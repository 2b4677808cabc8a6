// Stand-in for the OnePlayer SDK's audio processor plugin (outside player SDK, not served here): shows and does nothing.
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;

public class AudioProcessorPlugin extends AbsPlugin {
    public AudioProcessorPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
    }
}
