/*
 * A Flutter Boost FlutterRouterApi reply that forwards to one static method of FlutterBoostPlugin
 * chosen by kind. Kind 0 calls c, kind 1 calls f, and any other value calls i. Each call receives
 * the plugin, the stored routeName and the reply value cast to Void.
 */
package unnamed;

import com.idlefish.flutterboost.FlutterBoostPlugin;
import com.idlefish.flutterboost.Messages;

public final class FlutterRouterReply2 implements Messages.FlutterRouterApi.Reply {
    public final int kind;
    public final FlutterBoostPlugin plugin;
    public final String routeName;

    public FlutterRouterReply2(FlutterBoostPlugin flutterBoostPlugin, String str, int i) {
        this.kind = i;
        this.plugin = flutterBoostPlugin;
        this.routeName = str;
    }

    @Override
    public final void reply(Object obj) {
        switch (this.kind) {
            case 0:
                FlutterBoostPlugin.c(this.plugin, this.routeName, (Void) obj);
                return;
            case 1:
                FlutterBoostPlugin.f(this.plugin, this.routeName, (Void) obj);
                return;
            default:
                FlutterBoostPlugin.i(this.plugin, this.routeName, (Void) obj);
                return;
        }
    }
}
