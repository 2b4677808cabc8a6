/*
 * Wraps one WebSocketSession identified by an app id and a session id taken from the current time.
 * connectSync starts the connection and blocks until the open callback fires or 3000 ms pass. Each
 * incoming text message is handed to the IO executor. There handleResponse parses its MessageType
 * and calls the handlers listed for that type in a static map that every wrapper shares. Handlers
 * whose needKeep is false are dropped after one call. When the socket closes, every handler of
 * every type is notified, but none are removed.
 */
package com.alibaba.ariver.tools.connect;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.ariver.tools.message.MessageTypeParser;
import com.alibaba.ariver.tools.utils.AlertDialogBiz;
import com.alibaba.ariver.websocket.core.RVWebSocketCallback;
import com.alibaba.ariver.websocket.core.WebSocketSession;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class WebSocketWrapper {
    private static final String LOG_TAG = "RVTools_WebSocketWrapper";
    /**
     * Counted down once, by onSocketOpen. It is never reset, so after the first open any later
     * connectSync on this wrapper returns without waiting.
     */
    CountDownLatch mSocketOpenCountDownLatch = new CountDownLatch(1);
    private String sessionId;
    private WebSocketSession webSocketSession;
    private String appId;


    /**
     * Maps each message type to its registered response handlers, shared by all wrappers.
     */
    private static final Map<MessageType, List<ResponseHandler>> sResponseHandlersMap = new ConcurrentHashMap<>();


    private RVWebSocketCallback rvWebSocketCallback = new RVWebSocketCallback() {
        final WebSocketWrapper wrapper = WebSocketWrapper.this;
        // Read once, when the wrapper is created; later changes to the setting do not affect this
        // instance.
        private boolean threadControlOpen = AlertDialogBiz.isThreadControlOpen();

        @Override
        public void onSocketOpen() {
            wrapper.mSocketOpenCountDownLatch.countDown();
            RVLogger.d(LOG_TAG, "threadControlOpen=" + threadControlOpen);
        }


        @Override
        public void onSocketClose() {
            RVLogger.d(LOG_TAG, "onSocketClose");
            wrapper.handleWebSocketClose();
        }


        private Executor executor;

        @Override
        public void onSocketMessage(final String s) {
            // The executor is looked up on the first message and reused for all later ones.
            if (null == executor) {
                //在线程池中处理消息
                executor = RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.IO);
            }
            // beforeDispatch and afterDispatch bracket only the hand-off to the executor, not the
            // handling itself, which runs later on the IO thread.
            if (threadControlOpen) {
                AlertDialogBiz.beforeDispatch();
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    RVLogger.d(LOG_TAG, "handle message in executor, msg=" + s);
                    wrapper.handleResponse(s);
                }
            });
            if (threadControlOpen) {
                AlertDialogBiz.afterDispatch();
            }
        }

        @Override
        public void onSocketMessage(byte[] bytes) {
            // not implement
        }


        @Override
        public void onSocketError(int i, String s) {
        }

    };


    /**
     * @param appId used to obtain the web socket session; the session id is taken from the current time.
     */
    public WebSocketWrapper(String appId) {
        this.appId = appId;
        this.sessionId = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Reuses the session if one was already obtained. The boolean result of await is ignored, so
     * this can return after 3000 ms with the socket still closed; callers should check
     * isConnectionOpened. An interrupt while waiting is rethrown wrapped in an IOException.
     */
    public void connectSync(String url, Map<String, String> params) throws IOException {
        if (null == webSocketSession) {
            webSocketSession = WebSocketSessionProvider.getSession(appId);
        }
        webSocketSession.startSocketConnect(url, sessionId, params, rvWebSocketCallback);
        try {
            mSocketOpenCountDownLatch.await(3000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    /**
     * Throws when no session has been obtained yet or the session reports this sessionId as
     * closed.
     */
    public void sendMessage(String msg) {
        if (!isConnectionOpened()) {
            throw new IllegalStateException("webSocket session is closed");
        }
        webSocketSession.sendMessage(sessionId, msg);
    }

    public void sendMessage(byte[] msg) {
        if (!isConnectionOpened()) {
            throw new IllegalStateException("session is closed");
        }
        webSocketSession.sendMessage(sessionId, msg);
    }

    /**
     * 关闭当前session
     */
    public void disconnect() {
        // The socket is closed only if it is open, but the handler map is cleared either way,
        // which also removes handlers registered through other wrappers.
        if (isConnectionOpened()) {
            webSocketSession.closeSocketConnect(sessionId);
        }
        removeAll();
    }

    public boolean isConnectionOpened() {
        return null != webSocketSession && webSocketSession.isOpen(sessionId);
    }

    /**
     * 注册ResponseHandler
     *
     * @param handler
     */


    public void registerResponseHandler(@NonNull MessageType type, @NonNull ResponseHandler handler) {
        // Locking makes the get-then-put atomic between concurrent registrations, so two threads
        // cannot each create a list for the same type. Registering the same handler twice adds it
        // twice, and it is then called twice per message.
        synchronized (sResponseHandlersMap) {
            List<ResponseHandler> wsMsgHandlers = sResponseHandlersMap.get(type);
            if (null == wsMsgHandlers) {
                // A copy-on-write list lets handleResponse iterate over a snapshot while handlers
                // are added or removed.
                wsMsgHandlers = new CopyOnWriteArrayList<>();
                sResponseHandlersMap.put(type, wsMsgHandlers);
            }
            wsMsgHandlers.add(handler);
        }
    }

    public void removeResponseHandler(@NonNull MessageType type, @NonNull ResponseHandler handler) {
        List<ResponseHandler> wsMsgHandlers = sResponseHandlersMap.get(type);
        if (null != wsMsgHandlers) {
            // Removes only the first occurrence of the handler; removal does not take the lock
            // used by registration.
            wsMsgHandlers.remove(handler);
        }
    }

    public void removeAllResponseHandler(@NonNull MessageType type) {
        // Drops the whole list, so the next registration for this type creates a fresh one.
        sResponseHandlersMap.remove(type);
    }

    public void removeAll() {
        sResponseHandlersMap.clear();
    }


    /**
     * Returns the live shared list, or null when nothing is registered for the type.
     */
    public List<ResponseHandler> getResponseHandlers(MessageType type) {
        return sResponseHandlersMap.get(type);
    }


    /**
     * 收到消息后转发给注册过的handler
     *
     * @param msg
     */
    final void handleResponse(String msg) {
        MessageType type = MessageTypeParser.parse(msg);
        // Messages whose type cannot be parsed are dropped without a log entry; only parsed types
        // with no handlers are logged as unknown.
        if (null != type) {
            List<ResponseHandler> handlers = getResponseHandlers(type);
            if (null != handlers && handlers.size() > 0) {
                Iterator<ResponseHandler> iterator = handlers.iterator();
                while (iterator.hasNext()) {
                    ResponseHandler handler = iterator.next();
                    handler.onWebSocketResponse(this, msg);
                    //如果是一次性的，移除
                    if (!handler.needKeep()) {
                        // Removal goes through the list; the iterator walks a snapshot, so the list
                        // can change during the loop without ConcurrentModificationException.
                        handlers.remove(handler);
                    }
                }
            } else {
                RVLogger.e(LOG_TAG, "unknown message: " + msg);
            }
        }
    }

    final void handleWebSocketClose() {
        // Notifies the handlers of all types in the shared map, including those registered through
        // other wrappers; it does not remove them.
        Collection<List<ResponseHandler>> values = sResponseHandlersMap.values();
        if (values.size() > 0) {
            for (List<ResponseHandler> list : values) {
                if (list.size() > 0) {
                    for (ResponseHandler responseHandler : list) {
                        if (responseHandler != null) {
                            responseHandler.onWebSocketClose();
                        }
                    }
                }
            }
        }
    }
}
