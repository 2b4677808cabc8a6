/*
 * Fetches the WebSocket server address over HTTP and performs the handshake over an already
 * connected WebSocketWrapper, turning both asynchronous exchanges into blocking calls. Each
 * blocking call creates a holder object that pairs a one-count CountDownLatch with a result field.
 * The worker thread or response handler fills the field and then counts the latch down. The caller
 * waits on the latch with a time limit and returns whatever the field holds when the wait ends.
 */
package com.alibaba.ariver.tools.connect;

import android.os.SystemClock;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.message.HandshakeRequest;
import com.alibaba.ariver.tools.message.HandshakeResponse;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@Keep
public class ConnectHelper {

    private static final String LOG_TAG = "RVTools_ConnectHelper";

    /**
     * Runs the HTTP lookup on the NETWORK executor and blocks for at most 3000 ms. If the lookup
     * has not finished in that time, the caller gets the holder's current url, which starts as "",
     * so callers must treat "" as "no address".
     */
    public static String requestWebSocketServerUrlSync() {

        final long requestTime = SystemClock.elapsedRealtime();
        final UrlHolder urlHolder = new UrlHolder();
        RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.NETWORK).execute(new Runnable() {

            final UrlHolder holder = urlHolder;

            @Override
            public final void run() {
                holder.url = getWebSocketServerUrl();
                holder.latch.countDown();
            }
        });

        try {
            urlHolder.latch.await(3000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that await cleared, so code further up the caller's
            // stack can still see the interruption.
            Thread.currentThread().interrupt();
        }
        long timeCost = SystemClock.elapsedRealtime() - requestTime;
        RVLogger.d(LOG_TAG, "request web socket url cost: " + timeCost + "ms");
        return urlHolder.url;
    }


    /**
     * Blocks on a plain GET, reads the whole body into memory and returns its "webSocketUrl" JSON
     * field. Any exception (connection, HTTP error stream, malformed JSON) is printed and
     * swallowed, so the result stays "".
     */
    static String getWebSocketServerUrl() {
        String wsUrl = "";
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            String requestUrl = "https://devtools.example/ry";
            URL url = new URL(requestUrl);
            conn = (HttpURLConnection) url.openConnection();
            int _4SECONDS = 4000;
            conn.setRequestMethod("GET");
            // Only the connect phase is bounded at 4000 ms; reading the body uses the connection's
            // default read timeout.
            conn.setConnectTimeout(_4SECONDS);
            conn.connect();

            is = conn.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 缓冲区
            byte[] buffer = new byte[4096];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }

            String response = baos.toString();
            wsUrl = JSON.parseObject(response).getString("webSocketUrl");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return wsUrl;
    }

    /**
     * Returns null when no HANDSHAKE message arrives within timeout ms. The handler is one-shot:
     * needKeep returns false, so WebSocketWrapper.handleResponse removes it after its first call.
     */
    @Nullable
    public static HandshakeResponse requestHandshakeSync(WebSocketWrapper wsWrapper, HandshakeRequest request, long timeout) {
        final HandshakeHolder handshakeHolder = new HandshakeHolder();
        wsWrapper.registerResponseHandler(MessageType.HANDSHAKE, new ResponseHandler() {


            final HandshakeHolder holder = handshakeHolder;

            @Override
            public void onWebSocketResponse(WebSocketWrapper webSocketWrapper, String msg) {
                RVLogger.d(LOG_TAG, "receive handle shake msg = " + msg);
                holder.response = HandshakeResponse.parse(msg);
                holder.latch.countDown();
            }

            @Override
            public void onWebSocketClose() {

            }

            @Override
            public boolean needKeep() {
                return false;
            }
        });
        String handShakeJson = request.toJsonString();
        RVLogger.d(LOG_TAG, "handshake request= " + handShakeJson);
        try {
            // sendMessage throws IllegalStateException if the socket is not open; that exception
            // is not caught here, but the finally block still unregisters the handler.
            wsWrapper.sendMessage(handShakeJson);
            handshakeHolder.latch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            RVLogger.e(LOG_TAG, "handleShake timeout, error msg:", e);
        } finally {
            // Clears every HANDSHAKE handler in the static map, not only the one registered above,
            // including handlers registered through other wrappers.
            wsWrapper.removeAllResponseHandler(MessageType.HANDSHAKE);
        }
        return handshakeHolder.response;
    }

    static final class UrlHolder {
        CountDownLatch latch;
        String url;

        private UrlHolder() {
            latch = new CountDownLatch(1);
            url = "";
        }
    }

    static final class HandshakeHolder {
        HandshakeResponse response;
        CountDownLatch latch;

        private HandshakeHolder() {
            latch = new CountDownLatch(1);
        }
    }
}
