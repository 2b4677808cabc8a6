/*
 * A reply callback for FlutterBoost router calls. It forwards each reply, along with its plugin,
 * to one of three static FlutterBoostPlugin methods chosen by the type given at construction.
 */
package unnamed;

import com.idlefish.flutterboost.FlutterBoostPlugin;
import com.idlefish.flutterboost.Messages;

public final class FlutterRouterReply implements Messages.FlutterRouterApi.Reply {
    public final FlutterBoostPlugin plugin;
    public final int type;

    public FlutterRouterReply(FlutterBoostPlugin flutterBoostPlugin, int i) {
        this.type = i;
        this.plugin = flutterBoostPlugin;
    }

    @Override
    public final void reply(Object obj) {
        // Type 0 goes to n, 1 goes to g, and any other value goes to m. The reply object is cast
        // to Void, so only null passes the cast.
        switch (this.type) {
            case 0:
                FlutterBoostPlugin.n(this.plugin, (Void) obj);
                return;
            case 1:
                FlutterBoostPlugin.g(this.plugin, (Void) obj);
                return;
            default:
                FlutterBoostPlugin.m(this.plugin, (Void) obj);
                return;
        }
    }
}
