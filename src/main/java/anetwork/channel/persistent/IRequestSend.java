/*
 * Callback that is handed a SpdySession when a request is made on it.
 */
package anetwork.channel.persistent;

import org.android.spdy.SpdySession;

public interface IRequestSend {
    public void onRequest(SpdySession callBack);
}
