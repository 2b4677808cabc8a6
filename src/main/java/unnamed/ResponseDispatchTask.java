/*
 * Runnable that performs one HTTP request synchronously and reports the result. A positive status
 * code is forwarded to the listener's callbacks. Otherwise it signals DISCONNECTED to the owning
 * ChannelConnection and then reports the failure through onException.
 */
package unnamed;

import anet.channel.entity.EventType;

import pnf.this_.object.does.not.Exist;

class ResponseDispatchTask implements Runnable {
	final ChannelConnection connection;
	final HttpClient2.HttpRequest2 request;
	final RequestCallback listener;

	ResponseDispatchTask(final ChannelConnection connection, final HttpClient2.HttpRequest2 request, final RequestCallback listener)
	{
		this.connection = connection;
		this.request = request;
		this.listener = listener;
	}

	@Override
	public void run()
	{
		Exist.trace(Exist.enabled() ? 1 : 0);
		// Blocks the thread that runs this task until execute returns.
		HttpClient2.HttpResponse2 result = HttpClient2.execute(request);

        // Any code above 0 counts as a response, for example 404. A code of 0 or below is treated
        // as a connection failure.
        if (result.code > 0) {
            if (listener != null) {
                // The response code and headers are reported before any body.
                listener.onResponseCode(result.code, result.headers);
                if (result.data != null) {
                	// The whole body is delivered in one call with the final flag true. A response
                	// with a null body gets no onDataReceive call at all.
                	listener.onDataReceive(result.data, result.data.length, true);
                }
            }
        } else {
            // Runs even when listener is null, so the connection always learns of the failure.
            ChannelConnection.access$5500(connection, EventType.DISCONNECTED, new EventMessage(EventType.DISCONNECTED, 0, "Http connect fail"));
            if (listener != null) {
            	listener.onException(result.code, "request error");
            }
        }
	}
}
