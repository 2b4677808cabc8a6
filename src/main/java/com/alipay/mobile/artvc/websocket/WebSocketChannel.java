/*
 * Wraps a WebSocketConnection and moves its callbacks onto the looper thread of the given Handler
 * before passing them to the WebSocketChannelEvents listener. A state of NEW, CONNECTED, CLOSED or
 * ERROR, checked through checkState, decides which events are forwarded and which calls go ahead.
 * connect and sendMessage must run on the handler's thread. disconnect can run elsewhere and
 * blocks until the connection's onClose callback signals closeEventLock or the wait times out.
 */
package com.alipay.mobile.artvc.websocket;

import android.os.Handler;

import com.alipay.mobile.artvc.log.Log;

import de.tavendo.autobahn.WebSocket;
import de.tavendo.autobahn.WebSocketConnection;

import java.net.URI;

public class WebSocketChannel implements IWebSocketChannel, WebSocket.WebSocketConnectionObserver {
    public enum WebSocketConnectionState  { NEW, CONNECTED, CLOSED, ERROR };
    private static final int STEP_CONNECT = 1;
    private static final int STEP_SEND = 2;
    private static final int STEP_MSG = 3;
    private static final int STEP_DISCONNECT = 4;
    private static final int STEP_ERROR = 5;
    private static final int STEP_CLOSE = 6;

    private final static String TAG = "WebSocketChannel";
    private String mWSServerUrl;
    WebSocketChannelEvents mEvents;
    private final Handler mHandler;
    private WebSocketConnection mWSocket;
    /**
     * Volatile because disconnect and the posted runnables may read and write it from different
     * threads. Paired error and close transitions also take stateLock.
     */
    volatile WebSocketConnectionState mState;
    private final Object stateLock = new Object();
    private final Object closeEventLock = new Object();
    /**
     * Set by onClose directly on the callback thread, not through the handler, so a disconnect
     * blocked on the handler's own thread can still be woken.
     */
    private boolean closeEvent;
    /**
     * Lets a late onOpen be ignored once disconnect has run after the last connect.
     */
    private volatile boolean mDisconnected;

    /**
     * Callback interface for messages delivered on WebSocket.  All events are
     * dispatched from a looper executor thread.
     */
    public interface WebSocketChannelEvents {
        void onWebSocketConnected();
        void onWebSocketMsg(final String msg);
        void onWebSocketClose(final int code, final String reason);
        void onWebSocketError(final String description);
    }

    public WebSocketChannel (Handler handler, WebSocketChannelEvents events) {
        mHandler = handler;
        mEvents = events;
        mState = WebSocketConnectionState.NEW;
    }

    /**
     * Throws rather than logs, so a call from the wrong thread fails at once.
     */
    private void checkIfCalledOnValidThread() {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    /**
     * Example: in state ERROR, STEP_CONNECT and STEP_DISCONNECT pass, but STEP_SEND and STEP_ERROR
     * fail. An unknown step returns false.
     */
    final boolean checkState(int step) {
        boolean ret = false;
        switch (step) {
            case STEP_CONNECT:
                ret = (mState != WebSocketConnectionState.CONNECTED);
                break;
            case STEP_SEND:
            case STEP_MSG:
                ret = (mState == WebSocketConnectionState.CONNECTED);
                break;
            case STEP_DISCONNECT:
                ret = (mState == WebSocketConnectionState.CONNECTED || mState == WebSocketConnectionState.ERROR);
                break;
            case STEP_ERROR:
                ret = (mState != WebSocketConnectionState.ERROR);
                break;
            case STEP_CLOSE:
                ret = (mState != WebSocketConnectionState.CLOSED);
                break;
        }

        Log.D(TAG, "checkState ret=" + ret + ";mState=" + mState + ";step=" +step);
        return ret;
    }

    /**
     * Posting keeps listener calls on the handler thread. Only the first error after a state
     * change is forwarded, because a second error finds the state already ERROR.
     */
    private void notifyError(final String errorMsg){
        Log.D(TAG, errorMsg);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean deliver;
                synchronized (stateLock) {
                    deliver = checkState(STEP_ERROR);
                    if (deliver) {
                        mState = WebSocketConnectionState.ERROR;
                    }
                }
                if (deliver) {
                    mEvents.onWebSocketError(errorMsg);
                }
            }
        });
    }

    @Override
    public void connect(String wsUrl) {
        checkIfCalledOnValidThread();
        // Connecting again is allowed from NEW, CLOSED or ERROR.
        if (!checkState(STEP_CONNECT)) {
            Log.D(TAG, "Connect error:WebSocket is already connected.");
            return;
        }
        mWSServerUrl = wsUrl;
        // Cleared before a is called so that an onOpen from this attempt is not dropped, and so
        // that a later disconnect waits for a fresh close event.
        mDisconnected = false;
        synchronized (closeEventLock) {
            closeEvent = false;
        }
        try{
            mWSocket = new WebSocketConnection();
            mWSocket.a(new URI(mWSServerUrl), this);
        }catch (Exception e){
            Log.E(TAG, "connect exp:" + e.getMessage());
            // A bad URI or a failure inside a becomes a listener error. The state stays as it was
            // until the posted runnable sets ERROR.
            notifyError("WebSocket connection error: " + e.toString());
        }

    }

    @Override
    public void disconnect() {
        mDisconnected = true;
        try {
            // A pending connection in NEW is closed too. In CLOSED nothing is closed, but the
            // wait below still runs.
            synchronized (stateLock) {
                if (checkState(STEP_DISCONNECT)
                        || (mState == WebSocketConnectionState.NEW && mWSocket != null)) {
                    mWSocket.b();
                    mState = WebSocketConnectionState.CLOSED;
                }
            }
        }catch (Exception e){
            Log.E(TAG, "sendMessage exp:" + e.getMessage());
        }

        // Wait up to one second for the websocket close event.
        boolean interrupted = false;
        // If the close event has already arrived, there is no wait. The break means one wait ends
        // the loop whether it was notified or timed out. An interrupt instead loops back and waits
        // again.
        synchronized (closeEventLock) {
            while (!closeEvent) {
                try {
                    closeEventLock.wait(1000);
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                    Log.D(TAG, "disconnect Wait error: " + e.toString());
                }
            }
        }
        // Restores the interrupt flag that the catch above cleared, for callers further up.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        Log.D(TAG, "Disconnecting WebSocket done.");
    }

    public WebSocketConnectionState getState() {
        return mState;
    }

    @Override
    public void onClose(final WebSocketCloseNotification code, final String reason) {
        Log.D(TAG, "WebSocket onClose Code=" + code + ";Reason=" + reason + ";State=" + mState);
        // Signalled before posting, so a disconnect blocked on the handler thread can return
        // without that thread being free.
        synchronized (closeEventLock) {
            closeEvent = true;
            closeEventLock.notify();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean deliver;
                synchronized (stateLock) {
                    // After a local disconnect the state is already CLOSED. Example: CONNECTED,
                    // then disconnect sets CLOSED, then onClose arrives and checkState(STEP_CLOSE)
                    // is false, so the listener gets no onWebSocketClose.
                    deliver = checkState(STEP_CLOSE);
                    if (deliver) {
                        mState = WebSocketConnectionState.CLOSED;
                    }
                }
                if (deliver) {
                    // The listener gets the enum ordinal of the close notification as its integer
                    // code.
                    mEvents.onWebSocketClose(code.ordinal(), reason);
                }
            }
        });
    }

    @Override
    public void onOpen() {
        Log.D(TAG, "WebSocket onOpen connection opened to: " + mWSServerUrl);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Sets CONNECTED unless disconnect was called after the last connect.
                if (mDisconnected) {
                    return;
                }
                // Set without stateLock, unlike the error and close transitions.
                mState = WebSocketConnectionState.CONNECTED;
                mEvents.onWebSocketConnected();
            }
        });
    }

    @Override
    public void onTextMessage(final String message) {
        Log.D(TAG, "onTextMessage WSS->C: " + message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when the message arrived, so messages still
                // queued after a disconnect or error are dropped.
                if (checkState(STEP_MSG)) {
                    mEvents.onWebSocketMsg(message);
                }
            }
        });
    }

    @Override
    public void onRawTextMessage(final byte[] payload) {
        Log.D(TAG, "onRawTextMessage WSS->C: " + payload);
    }

    @Override
    public void onBinaryMessage(final byte[] payload) {
        Log.D(TAG, "onBinaryMessage WSS->C: " + payload);
    }

    // Send message through WebSocket connection
    @Override
    public void sendMessage(final String message) {
        Log.D(TAG, "sendMessage state=" + mState + ";msg=" + message);
        checkIfCalledOnValidThread();
        // Outside CONNECTED the message is dropped with only a log line. Nothing is queued or
        // reported to the listener.
        if (checkState(STEP_SEND)) {
            mWSocket.a(message);
        }else{
            Log.D(TAG, "sendMessage error in state=" + mState + ";msg=" + message);
        }
    }
}
