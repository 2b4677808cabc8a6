/*
 * Sends a Request and yields its Response, either by waiting or through a Future with a listener.
 */
package anetwork.channel;

import android.os.Handler;

import java.util.concurrent.Future;

/** Sends requests. */
public interface Network {

    Response syncSend(Request request, Object context);

    Future<Response> asyncSend(Request request, Object context, Handler handler, NetworkListener listener);
}
