// Stand-in for the OnePlayer SDK's "player" plugin (outside player SDK, not served here): it gives the context its player
// (a stand-in that plays nothing).
package unnamed;

import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.plugin.AbsPlugin;
import com.youku.playerservice.Player;

public class PlayerPlugin extends AbsPlugin {
    public PlayerPlugin(PlayerContext playerContext, PluginConfig config) {
        super(playerContext, config);
        playerContext.setPlayer(new Player());
    }
}
