/*
 * Keeps one channel per binder and one per URI in concurrent maps, creating a channel on the first
 * request and returning the cached one afterwards.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;

import java.util.concurrent.ConcurrentHashMap;

public class IpcChannelRegistry {

    private final static ConcurrentHashMap<Uri, com.taobao.aranger.core.ipc.channel.b> uriChannels =
            new ConcurrentHashMap<>();
    private final static ConcurrentHashMap<IBinder, com.taobao.aranger.core.ipc.channel.a_2> binderChannels =
            new ConcurrentHashMap<>();

    public static com.taobao.aranger.core.ipc.channel.a_2 getBinderChannel(IBinder binder) {
        com.taobao.aranger.core.ipc.channel.a_2 channel = binderChannels.get(binder);
        // Two threads may both build a channel here; putIfAbsent stores only the first, and the
        // other thread returns that stored one, so every caller shares a single channel per
        // binder.
        if (channel == null) {
            channel = new com.taobao.aranger.core.ipc.channel.c(binder);
            com.taobao.aranger.core.ipc.channel.a_2 existing = binderChannels.putIfAbsent(binder, channel);
            if (existing != null) {
                channel = existing;
            }
        }
        return channel;
    }

    public static com.taobao.aranger.core.ipc.channel.b getUriChannel(Uri authorityUri) {
        com.taobao.aranger.core.ipc.channel.b channel = uriChannels.get(authorityUri);
        // Same get-then-putIfAbsent pattern as for binders, keyed by the authority URI.
        if (channel == null) {
            channel = new com.taobao.aranger.core.ipc.channel.d(authorityUri);
            com.taobao.aranger.core.ipc.channel.b existing = uriChannels.putIfAbsent(authorityUri, channel);
            if (existing != null) {
                channel = existing;
            }
        }
        return channel;
    }


}
