/*
 * Wraps a WebSocketConnection and reports its open, text message, close and error callbacks to a
 * WebSocketChannelEvents listener, always by posting to the supplied Handler so that listener code
 * runs on that handler's thread. A single state field moves from NEW to CONNECTED, CLOSED or
 * ERROR, and checkState decides for each step whether an action or callback is allowed in the
 * current state. connect and sendMessage must be called on the handler's looper thread, while
 * disconnect and the posted callbacks change the state under one lock. disconnect then blocks
 * until the socket reports its close or a one-second wait ends.
 */
package com.alipay.mobile.artvccore.biz.websocket;

import android.os.Handler;
import android.util.Log;

import de.tavendo.autobahn.WebSocket;
import de.tavendo.autobahn.WebSocketConnection;

import java.net.URI;

/**
 * WebSocket 的处理Channel类
 *
 */
public class WebSocketChannel implements IWebSocketChannel, WebSocket.WebSocketConnectionObserver {
    public enum WebSocketConnectionState { NEW, CONNECTED, CLOSED, ERROR }

    private static final String TAG = "WebSocketChannel";
    private WebSocketConnection mWSocket;
    private String mWSServerUrl;
    WebSocketChannelEvents mEvents;
    /**
     * Every event runs on this handler's thread, and its looper thread is the only one allowed to
     * call connect and sendMessage.
     */
    private final Handler mHandler;
    /**
     * Volatile because checkState and getState read it outside stateLock from different threads;
     * each write that depends on a check is made under stateLock.
     */
    volatile WebSocketConnectionState mState;
    private final Object stateLock = new Object();
    private final Object closeEventLock = new Object();
    // Set once the socket reports its close; disconnect() waits for it.
    private boolean closeEvent;

    public  interface WebSocketChannelEvents{
        public void onWebSocketMsg(final String message);
        public void onWebSocketError(final String description);
        public void onWebSocketConnected();
        public void onWebSocketClose();
    }

    /**
     * Only records the handler and listener and starts in NEW; nothing connects until connect is
     * called.
     */
    public WebSocketChannel(Handler handler, WebSocketChannelEvents events ){
        this.mHandler = handler;
        this.mEvents = events;
        mState = WebSocketConnectionState.NEW;
    }

    /**
     * Works once per instance, because any state but NEW makes it return at once. A bad URL or a
     * failure while starting is not thrown but posted as an error, which moves the state to ERROR.
     */
    @Override
    public void connect(String wsUrl ){
        checkIfCalledOnValidThread();
        if( !checkState(STEP_CONNECT)){
            return ;
        }
        mWSServerUrl = wsUrl ;
        try{
            mWSocket  = new WebSocketConnection();
            mWSocket.a(new URI(mWSServerUrl) , this );
        }catch (final Exception e){
            Log.e(TAG, "connect exp:" , e );
            notifyError("WebSocket connection error: " + e.toString());
        }
    }

    /**
     * Closes the socket when CONNECTED or ERROR, or when still NEW after connect created a socket,
     * and marks it CLOSED at once. Since the state is already CLOSED, the later close callback
     * finds checkState(STEP_CLOSE) false, so onWebSocketClose is not delivered for a local
     * disconnect.
     */
    @Override
    public void disconnect() {
        try {
            synchronized (stateLock) {
                // A connection still pending in NEW is closed too.
                if( checkState(STEP_DISCONNECT) || (mState==WebSocketConnectionState.NEW && mWSocket != null)){
                    this.mWSocket.b();
                    mState = WebSocketConnectionState.CLOSED;
                }
            }
        }catch ( final Exception e ){
            Log.e(TAG, "sendMessage exp:" , e );
        }
        // Wait up to one second for the close event; retry the wait if interrupted.
        boolean interrupted = false;
        synchronized (closeEventLock) {
            while (!closeEvent) {
                try {
                    closeEventLock.wait(1000);
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                    final String msg = "disconnect Wait error: "  + e.toString() ;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Events already posted but not yet run may still change the returned value.
     */
    public WebSocketConnectionState getState() { return mState ;    }

    private static final int STEP_CONNECT=1 , STEP_SEND=2 , STEP_MSG=3 , STEP_DISCONNECT=4, STEP_ERROR=5 , STEP_CLOSE = 6;
    /**
     * Allows connect only in NEW, send and message delivery only in CONNECTED, and disconnect in
     * CONNECTED or ERROR. Error and close pass unless the state already is ERROR or CLOSED, so
     * each is reported once; in ERROR a second error is dropped but a close is still delivered.
     * Unknown steps return false.
     */
    final boolean checkState( final int nStep ){
        boolean bRet =false;
        switch ( nStep ){
            case STEP_CONNECT: bRet = (mState==WebSocketConnectionState.NEW) ? true : false; break;
            case STEP_SEND: bRet = (mState==WebSocketConnectionState.CONNECTED) ? true : false; break;
            case STEP_MSG: bRet = (mState==WebSocketConnectionState.CONNECTED) ? true : false; break;
            case STEP_DISCONNECT: bRet = (mState==WebSocketConnectionState.CONNECTED|| mState==WebSocketConnectionState.ERROR) ? true : false; break;
            case STEP_ERROR: bRet = (mState!=WebSocketConnectionState.ERROR) ? true : false; break;
            case STEP_CLOSE: bRet = (mState!=WebSocketConnectionState.CLOSED) ? true : false; break;
        }

        final String msg = "checkState ret=" + bRet +  ";mState=" + mState + ";step=" + nStep ;
        return bRet ;
    }

    @Override
    public void onOpen() {
        final String msg = "WebSocket onOpen connection opened to: " + mWSServerUrl ;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect before the open has already closed the socket.
                boolean deliver;
                synchronized (stateLock) {
                    deliver = mState != WebSocketConnectionState.CLOSED;
                    if (deliver) {
                        mState = WebSocketConnectionState.CONNECTED ;
                    }
                }
                if( deliver) {
                    mEvents.onWebSocketConnected();
                }
            }
        } );
    }

    @Override
    public void onClose(final WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification webSocketCloseNotification, final String s) {
        final String msg = "WebSocket onClose Code=" + webSocketCloseNotification + ";Reason=" + s + ";State="+ mState ;
        // The waiter is woken here rather than in the posted runnable, so disconnect does not rely
        // on the handler thread to stop waiting.
        synchronized (closeEventLock) {
            closeEvent = true;
            closeEventLock.notify();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean deliver;
                synchronized (stateLock) {
                    deliver = checkState(STEP_CLOSE);
                    if (deliver) {
                        mState = WebSocketConnectionState.CLOSED ;
                    }
                }
                if( deliver) {
                    mEvents.onWebSocketClose();
                }
            }
        } );
    }

    // Helper method for notifying about errors.
    private void notifyError ( final  String errorMessage ){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean deliver;
                synchronized (stateLock) {
                    deliver = checkState(STEP_ERROR);
                    if (deliver) {
                        mState = WebSocketConnectionState.ERROR ;
                    }
                }
                if( deliver) {
                    mEvents.onWebSocketError(errorMessage);
                }
            }
        } );
    }

    @Override
    public void onTextMessage(final String msg )    {
        // State is checked when the runnable runs, not when the message arrives; the open runnable
        // posted earlier to the same handler has set CONNECTED by then, so a message received
        // right after open is delivered.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if( checkState(STEP_MSG)) {
                    mEvents.onWebSocketMsg(msg);
                }
            }
        } );
    }

    /**
     * Only text frames reach the listener; raw text and binary payloads are ignored.
     */
    @Override
    public void onRawTextMessage(byte[] payload) {
    }

    @Override
    public void onBinaryMessage(byte[] payload) {
    }

    /**
     * Outside CONNECTED the message is dropped, and no error is reported.
     */
    @Override
    public void sendMessage(final String msg ) {
        checkIfCalledOnValidThread();
        if( checkState(STEP_SEND)){
            this.mWSocket.a(msg);
        }
    }

    // Throws when called from a thread other than the handler's looper thread.
    private void checkIfCalledOnValidThread() {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

}
