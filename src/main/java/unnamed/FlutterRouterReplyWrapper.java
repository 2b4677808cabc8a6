/*
 * Adapts a Flutter message-channel reply to a FlutterRouterApi reply: whatever the channel sends
 * back, reply forwards null to the wrapped callback. The kind number picks a switch branch, but
 * every branch, including the default, makes that same call.
 */
package unnamed;

import com.idlefish.flutterboost.Messages;

import io.flutter.plugin.common.BasicMessageChannel;

public final class FlutterRouterReplyWrapper implements BasicMessageChannel.Reply {
    public final int kind;
    public final Messages.FlutterRouterApi.Reply reply;

    /**
     * The kind does not change what reply does. The wrapped reply must be non-null, or reply
     * throws NullPointerException.
     */
    public FlutterRouterReplyWrapper(Messages.FlutterRouterApi.Reply reply, int n) {
        this.kind = n;
        this.reply = reply;
    }

    @Override
    public final void reply(Object object) {
        switch (this.kind) {
            default: {
                this.reply.reply(null);
                return;
            }
            case 8: {
                this.reply.reply(null);
                return;
            }
            case 7: {
                this.reply.reply(null);
                return;
            }
            case 6: {
                this.reply.reply(null);
                return;
            }
            case 5: {
                this.reply.reply(null);
                return;
            }
            case 4: {
                this.reply.reply(null);
                return;
            }
            case 3: {
                this.reply.reply(null);
                return;
            }
            case 2: {
                this.reply.reply(null);
                return;
            }
            // Kind 1 has an empty case and drops to the call after the switch, which gives the
            // same result as every other branch.
            case 1: 
        }
        this.reply.reply(null);
    }
}
