/*
 * Carries out requests over HttpURLConnection and hands each answer back whole. syncSend and
 * getConnection call send on the caller's thread. asyncSend calls send on a shared pool of three
 * threads, then passes the result to the listener through deliver, on the handler's thread when
 * one is given. send fills a NetworkResponse and its StatisticData in one pass and reads the whole
 * body into memory. ResponseConnection then serves that stored body as a stream. Apart from the
 * pool, requests share no state.
 */
package anetwork.channel.aidl.adapter;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import anetwork.channel.Header;
import anetwork.channel.IBodyHandler;
import anetwork.channel.Network;
import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkListener;
import anetwork.channel.Param;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.statist.StatisticData;
import mtopsdk.common.util.TBSdkLog;

/**
 * The client side of the network layer: HttpNetwork, ANetwork and DegradableNetwork differ only in
 * their instance type. Every request of every type leaves for the network in send(Request).
 */
public class NetworkProxy implements Network {
    private static final String TAG = "ANet.NetworkProxy";
    /** Error code of a request that failed before any answer came. */
    public static final int ERROR_EXCEPTION = -4;
    /**
     * Used in milliseconds for both the connect timeout and the read timeout whenever the request
     * gives zero or a negative value.
     */
    private static final int DEFAULT_TIMEOUT = 15000;

    /**
     * Shared by all instances. At most three asyncSend calls run their send at once, and the rest
     * wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public enum NetworkInstanceType {
        HTTP, SPDY, DEGRADE
    }

    protected final Context context;
    protected final NetworkInstanceType instanceType;

    public NetworkProxy(Context context, NetworkInstanceType instanceType) {
        this.context = context;
        this.instanceType = instanceType;
    }

    @Override
    public Response syncSend(Request request, Object context) {
        return send(request);
    }

    /** Sends on a pool thread; the listener gets the code and headers, the body in one piece, then the end. */
    @Override
    public Future<Response> asyncSend(final Request request, final Object context, final Handler handler,
            final NetworkListener listener) {
        // The returned future completes when call returns. With a handler, the listener callbacks
        // have only been posted by then, so get() can return before the listener has run.
        return EXECUTOR.submit(new Callable<Response>() {
            @Override
            public Response call() {
                final NetworkResponse response = send(request);
                Runnable deliver = new Runnable() {
                    @Override
                    public void run() {
                        deliver(response, context, listener);
                    }
                };
                if (handler != null) {
                    handler.post(deliver);
                } else {
                    deliver.run();
                }
                return response;
            }
        });
    }

    /**
     * Calls whichever callback interfaces the listener implements, in a fixed order: response
     * code, then the body as one progress event, then the finish event.
     */
    private static void deliver(NetworkResponse response, Object context, NetworkListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // A status of zero or below, such as ERROR_EXCEPTION (-4) after a failed send, skips
            // the response-code callback. The finish event still reports that status.
            if (listener instanceof NetworkCallBack.ResponseCodeListener && response.getStatusCode() > 0) {
                ((NetworkCallBack.ResponseCodeListener) listener).onResponseCode(response.getStatusCode(),
                        response.getConnHeadFields(), context);
            }
            byte[] body = response.getBytedata();
            // The whole body goes out as one event with index 1 and with size and total both equal
            // to its length. A 2048-byte body gives DefaultProgressEvent(1, 2048, 2048, body). No
            // body means no progress callback.
            if (listener instanceof NetworkCallBack.ProgressListener && body != null) {
                ((NetworkCallBack.ProgressListener) listener).onDataReceived(
                        new DefaultProgressEvent(1, body.length, body.length, body), context);
            }
            if (listener instanceof NetworkCallBack.FinishListener) {
                DefaultFinishEvent event = new DefaultFinishEvent(response.getStatusCode(), response.getStatisticData());
                event.setDesc(response.getDesc());
                ((NetworkCallBack.FinishListener) listener).onFinished(event, context);
            }
        } catch (Throwable t) {
            // A listener that throws is only logged, so the pool thread still returns the response
            // to the future.
            TBSdkLog.e(TAG, "[asyncSend] listener error", t);
        }
    }

    /** Sends at once and hands back the whole answer as a connection. */
    public Connection getConnection(Request request, Object context) {
        return new ResponseConnection(send(request));
    }

    /**
     * Joins the parameters as key=value pairs separated by '&', with each side URL-encoded in the
     * given charset. A null parameter or a null key is skipped, and a null value becomes empty:
     * [a=1, null, b=null] gives "a=1&b=". An unknown charset throws, and send turns that into
     * ERROR_EXCEPTION.
     */
    private static String encodeParams(List<Param> params, String charset) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Param p : params) {
            if (p == null || p.getKey() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.getKey(), charset)).append('=')
                    .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), charset));
        }
        return sb.toString();
    }

    /**
     * The one place where a request of this layer leaves for the network. The parameters go in the
     * query of a GET and form the body of a POST that has no body of its own. Never returns null: a
     * failure gives status ERROR_EXCEPTION with the error set.
     */
    protected NetworkResponse send(Request request) {
        NetworkResponse response = new NetworkResponse();
        StatisticData stat = new StatisticData();
        response.setStatisticData(stat);
        // A null request and a request without a URL both end here, before any connection opens.
        // Their statistics times stay zero.
        URL url = request == null ? null : request.getURL();
        if (url == null) {
            response.setStatusCode(ERROR_EXCEPTION);
            response.setDesc("no url");
            return response;
        }
        stat.host = url.getHost();
        // Only the scheme is checked, so a request counts as SSL exactly when its URL uses https.
        stat.isSSL = "https".equalsIgnoreCase(url.getProtocol());
        long start = System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            String charset = request.getCharset() == null ? "utf-8" : request.getCharset();
            // The method is upper-cased so that "post" is treated as POST, both in the check below
            // and by setRequestMethod.
            String method = request.getMethod() == null ? "GET" : request.getMethod().toUpperCase();
            String query = request.getParams() == null || request.getParams().isEmpty() ? null
                    : encodeParams(request.getParams(), charset);
            boolean post = "POST".equals(method);
            URL target = url;
            if (query != null && !post) {
                target = new URL(url.toString() + (url.getQuery() == null ? "?" : "&") + query);
            }
            conn = (HttpURLConnection) target.openConnection();
            conn.setRequestMethod(method);
            conn.setInstanceFollowRedirects(request.getFollowRedirects());
            conn.setConnectTimeout(request.getConnectTimeout() > 0 ? request.getConnectTimeout() : DEFAULT_TIMEOUT);
            conn.setReadTimeout(request.getReadTimeout() > 0 ? request.getReadTimeout() : DEFAULT_TIMEOUT);
            // Headers with a null name are skipped. addRequestProperty keeps earlier values of the
            // same name rather than replacing them.
            for (Header h : request.getHeaders()) {
                if (h != null && h.getName() != null) {
                    conn.addRequestProperty(h.getName(), h.getValue());
                }
            }
            IBodyHandler bodyHandler = request.getBodyHandler();
            // A body is written for every POST and for any method that carries a body entry or a
            // body handler. A body entry takes precedence over a body handler, and a body handler
            // takes precedence over the form parameters.
            if (post || request.getBodyEntry() != null || bodyHandler != null) {
                conn.setDoOutput(true);
                if (request.getBodyEntry() != null && request.getBodyEntry().getContentType() != null) {
                    conn.setRequestProperty("Content-Type", request.getBodyEntry().getContentType());
                }
                OutputStream out = conn.getOutputStream();
                if (request.getBodyEntry() != null) {
                    stat.sendSize = request.getBodyEntry().writeTo(out);
                } else if (bodyHandler != null) {
                    byte[] buffer = new byte[4096];
                    // The handler is read in chunks of up to 4096 bytes until it reports
                    // completion or returns zero or less. sendSize adds up the bytes written.
                    while (!bodyHandler.isCompleted()) {
                        int n = bodyHandler.read(buffer);
                        if (n <= 0) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        stat.sendSize += n;
                    }
                } else if (query != null) {
                    byte[] form = query.getBytes(charset);
                    out.write(form);
                    stat.sendSize = form.length;
                }
                out.close();
            }
            // getResponseCode sends the request and waits for the status line. firstDataTime
            // therefore runs from just before the connection opened until the status arrived.
            int code = conn.getResponseCode();
            stat.firstDataTime = System.currentTimeMillis() - start;
            response.setStatusCode(code);
            response.setDesc(conn.getResponseMessage());
            Map<String, List<String>> headers = new HashMap<String, List<String>>();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                headers.put(e.getKey(), e.getValue());
            }
            response.setConnHeadFields(headers);
            // For codes of 400 and above, the body comes from the error stream, which may be null.
            // getInputStream throws for those codes.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null) {
                // The whole body is held in memory, and totalSize is its length in bytes.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                response.setBytedata(buffer.toByteArray());
                stat.totalSize = buffer.size();
            }
            stat.resultCode = code;
            // 3xx counts as success too, so with redirects not followed a 302 gives
            // isRequestSuccess true.
            stat.isRequestSuccess = code >= 200 && code < 400;
        } catch (Throwable t) {
            TBSdkLog.e(TAG, "[send] " + url + " failed", t);
            response.setStatusCode(ERROR_EXCEPTION);
            response.setDesc(t.toString());
            response.setError(t);
            stat.resultCode = ERROR_EXCEPTION;
        } finally {
            // The connection is dropped whether or not the request succeeded. oneWayTime covers
            // the whole attempt, failed or not.
            if (conn != null) {
                conn.disconnect();
            }
            stat.oneWayTime = System.currentTimeMillis() - start;
        }
        return response;
    }

    /** A connection over an answer that is already complete. */
    private static class ResponseConnection implements Connection {
        private final NetworkResponse response;

        ResponseConnection(NetworkResponse response) {
            this.response = response;
        }

        @Override
        public int getStatusCode() {
            return response.getStatusCode();
        }

        @Override
        public String getDesc() {
            return response.getDesc();
        }

        @Override
        public Map<String, List<String>> getConnHeadFields() {
            return response.getConnHeadFields();
        }

        @Override
        public ParcelableInputStream getInputStream() {
            // A missing body is served as an empty stream whose first read gives -1. Each call
            // returns a new stream with its own position, and all of them read the same array.
            final byte[] body = response.getBytedata() == null ? new byte[0] : response.getBytedata();
            return new ParcelableInputStream() {
                private int position;

                @Override
                public int available() {
                    return body.length - position;
                }

                @Override
                public int read(byte[] buffer) {
                    return readBytes(buffer, 0, buffer.length);
                }

                @Override
                public int readBytes(byte[] buffer, int offset, int count) {
                    if (position >= body.length) {
                        return -1;
                    }
                    int n = Math.min(count, body.length - position);
                    System.arraycopy(body, position, buffer, offset, n);
                    position += n;
                    return n;
                }

                @Override
                public int length() {
                    return body.length;
                }

                @Override
                public void close() {
                    // Closing moves the position to the end, so available() then gives 0 and later
                    // reads give -1.
                    position = body.length;
                }
            };
        }

        @Override
        public StatisticData getStatisticData() {
            return response.getStatisticData();
        }

        @Override
        public void cancel() {
        }
    }
}
