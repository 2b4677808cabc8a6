/*
 * Adapts a router reply callback: the value it receives is handed, with a stored plugin, route
 * name and outer reply, to one of two static plugin methods chosen by an int fixed at
 * construction.
 */
package unnamed;

import com.idlefish.flutterboost.FlutterBoostPlugin;
import com.idlefish.flutterboost.Messages;

public final class BoostReplyHandler implements Messages.FlutterRouterApi.Reply {
    public final int kind;
    public final FlutterBoostPlugin plugin;
    public final String routeName;
    public final Messages.FlutterRouterApi.Reply reply;

    public BoostReplyHandler(FlutterBoostPlugin flutterBoostPlugin, String str, Messages.FlutterRouterApi.Reply reply, int kind) {
        this.kind = kind;
        this.plugin = flutterBoostPlugin;
        this.routeName = str;
        this.reply = reply;
    }

    @Override // com.idlefish.flutterboost.Messages.FlutterRouterApi.Reply
    public final void reply(Object obj) {
        // Kind 0 selects FlutterBoostPlugin.a, and every other value, not just 1, falls to
        // FlutterBoostPlugin.j. The argument is cast to Void first, so any non-Void argument
        // throws ClassCastException before either call.
        switch (this.kind) {
            case 0:
                FlutterBoostPlugin.a(this.plugin, this.routeName, this.reply, (Void) obj);
                return;
            default:
                FlutterBoostPlugin.j(this.plugin, this.routeName, this.reply, (Void) obj);
                return;
        }
    }
}
