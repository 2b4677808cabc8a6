/*
 * Immutable options for opening a network session: url, keep-alive and auto-reconnect flags, auth,
 * heartbeat and a data frame callback. Instances come only from the two static factories, each of
 * which reaches a different private constructor. create stores a CustomDataFrameCb as given.
 * createWithDataFrameCb keeps the older DataFrameCb and, when it is non-null, also wraps it into
 * the custom callback field.
 */
package unnamed;

import anet.channel.CustomDataFrameCb;
import anet.channel.DataFrameCb;
import anet.channel.IAuth;
import anet.channel.heartbeat.IHeartbeat;
import anet.channel.session.TnetSpdySession;

import java.util.Map;

public class ConnectionParams {
    public final CustomDataFrameCb customDataFrameCb;
    @Deprecated
    public final DataFrameCb dataFrameCb;

    // wraps the legacy callback so that customDataFrameCb is always usable
    private ConnectionParams(String str, boolean z, boolean z2, IAuth iAuth, IHeartbeat iHeartbeat, final DataFrameCb dataFrameCallback) {
        // The adapter forwards only what the older interface accepts: the trailing int and the map
        // are dropped on receive, and the map is dropped on exception. A null callback yields a
        // null wrapper.
        CustomDataFrameCb wrappedCallback = dataFrameCallback == null ? null : new CustomDataFrameCb() {
            @Override
            public void onDataReceive(TnetSpdySession tnetSpdySession, byte[] bArr, int i, int i2, int i3, Map<String, Object> map) {
                dataFrameCallback.onDataReceive(tnetSpdySession, bArr, i, i2);
            }

            @Override
            public void onException(int i, int i2, boolean z, String str, Map<String, Object> map) {
                dataFrameCallback.onException(i, i2, z, str);
            }
        };
        this.url = str;
        this.keepAlive = z;
        this.auth = iAuth;
        this.autoReconnect = z2;
        this.heartbeat = iHeartbeat;
        this.dataFrameCb = dataFrameCallback;
        this.customDataFrameCb = wrappedCallback;
    }

    public static ConnectionParams create(String str, boolean z, boolean z2, IAuth iAuth, IHeartbeat iHeartbeat, CustomDataFrameCb customDataFrameCallback) {
        // Passes null for the older callback, and the constructor it reaches sets dataFrameCb to
        // null in any case, so only customDataFrameCb is set.
        return new ConnectionParams(str, z, z2, iAuth, iHeartbeat, null, customDataFrameCallback);
    }

    @Deprecated
    public static ConnectionParams createWithDataFrameCb(String str, boolean z, boolean z2, IAuth iAuth, IHeartbeat iHeartbeat, DataFrameCb dataFrameCallback) {
        return new ConnectionParams(str, z, z2, iAuth, iHeartbeat, dataFrameCallback);
    }

    public final IAuth auth;
    public final boolean autoReconnect;
    public final IHeartbeat heartbeat;
    public final boolean keepAlive;
    public final String url;

    /**
     * Takes the other constructor's arguments plus a trailing CustomDataFrameCb; the different
     * argument count is what lets create reach this one.
     */
    private ConnectionParams(String str, boolean z, boolean z2, IAuth iAuth, IHeartbeat iHeartbeat, DataFrameCb dataFrameCallback, CustomDataFrameCb customDataFrameCallback) {
        this.url = str;
        this.keepAlive = z;
        this.auth = iAuth;
        this.autoReconnect = z2;
        this.heartbeat = iHeartbeat;
        this.dataFrameCb = null;
        this.customDataFrameCb = customDataFrameCallback;
    }
}
