// Stand-in for the OnePlayer SDK's player callback (outside player SDK, not served here): it would post the engine's
// reports on the context's bus; no engine reports.
package unnamed;

import com.youku.oneplayer.PlayerContext;

public class PlayerCallback {
    public PlayerCallback(PlayerContext playerContext, Object listener) {
    }
}
