/*
 * Sets up and tears down the RV tools debugging runtime for one bound app and activity. The app
 * must be bound before install, because core setup attaches bridge interception and APM recording
 * to it. In NETWORK mode, install also fetches a WebSocket URL, connects, starts a
 * RequestDispatcher with a Heartbeat and then handshakes with the IDE side; any failure there
 * throws a RuntimeException. Outgoing messages then pass through dispatchOperationMessage to the
 * dispatcher's worker thread. uninstall undoes core setup at once and closes the network side 500
 * ms later on the main thread.
 */
package com.alibaba.ariver.tools.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.ariver.tools.RVTools;
import com.alibaba.ariver.tools.biz.MockToolsHelper;
import com.alibaba.ariver.tools.biz.apm.task.ApmTaskRecorder;
import com.alibaba.ariver.tools.biz.apm.task.IApmTaskManager;
import com.alibaba.ariver.tools.connect.ConnectHelper;
import com.alibaba.ariver.tools.connect.ResponseHandler;
import com.alibaba.ariver.tools.connect.WebSocketInfoFetcher;
import com.alibaba.ariver.tools.connect.WebSocketInfoFetcherFactory;
import com.alibaba.ariver.tools.connect.WebSocketWrapper;
import com.alibaba.ariver.tools.core.jsapiintercept.BridgeInterceptHelper;
import com.alibaba.ariver.tools.core.permission.Role;
import com.alibaba.ariver.tools.extension.RVToolsAppLifeCycleExtension;
import com.alibaba.ariver.tools.extension.RVToolsBlankScreenExtension;
import com.alibaba.ariver.tools.extension.RVToolsPageLifeCycleExtension;
import com.alibaba.ariver.tools.message.HandshakeRequest;
import com.alibaba.ariver.tools.message.HandshakeResponse;
import com.alibaba.ariver.tools.message.Message2;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.ariver.tools.utils.ToolsThreadUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * rv tools 跟外界交互的逻辑
 */
@Keep
public class DefaultRVToolsManagerImpl implements RVToolsManager {
    private static final String TAG = "RVTools_RVToolsManager";
    /**
     * Main-thread handler, created in the constructor, used for toasts raised off the main thread
     * and for the delayed network teardown in uninstall.
     */
    private Handler mUiHandler = null;

    private WebSocketWrapper mWebSocketWrapper;
    private RequestDispatcher mRequestDispatcher;
    /**
     * Package-visible and shared with the HEARTBEAT close handler registered in initNetWork, which
     * stops the beat when the socket closes.
     */
    Heartbeat mHeartbeat;
    private BridgeInterceptHelper mRVToolsBridgeHelper;
    private MockToolsHelper mMockTools;
    /**
     * Page chosen explicitly through setPage; while it is null, getCurrentPage falls back to the
     * app's active page. Reads and writes are guarded by synchronized(this).
     */
    private WeakReference<Page> mCurrentPage;
    /**
     * Held weakly so the manager does not keep the activity alive; getBindActivity and showToast
     * dereference the reference itself, so bindActivity has to run before them.
     */
    WeakReference<Activity> mAttachedActivity;
    /**
     * Replaced by each install; getStartMode, getRole and getCurrentAppId read the start param
     * from it, so they need install to have run.
     */
    RVToolsContext mRVToolsContext;
    private App mApp;

    private RVToolsAppLifeCycleManager mAppLifeCycleManager;

    private IApmTaskManager mApmMonitorTaskManager;

    public DefaultRVToolsManagerImpl() {
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public RVToolsManager install(final RVToolsStartParam startParam) {
        // In NETWORK mode the network comes first because the handshake sends over
        // mWebSocketWrapper, and initCore runs before the handshake so a failed handshake's
        // uninstall finds core state to undo.
        RVLogger.d(TAG, "begin install");
        mAppLifeCycleManager = new RVToolsAppLifeCycleManagerImpl();
        mRVToolsContext = new RVToolsContext();
        mRVToolsContext.setStartParam(startParam);
        switch (startParam.getStartMode()) {
            case NETWORK:
                initNetWork(startParam);
                initCore();
                HandshakeResponse handshakeResponse = requestHandleShake(startParam);
                // Handshake data is kept only when the returned app id matches the current one
                // ignoring case, e.g. "AbC" matches "abc"; a mismatch keeps the server info
                // without data.
                if (startParam.getCurrentAppId().equalsIgnoreCase(handshakeResponse.getAppId())) {
                    mRVToolsContext.getServerInfo().setHandshakeData(handshakeResponse.getHandshakeData());
                }
                break;
            default:
                initCore();
                break;
        }
        return this;
    }

    @Override
    public RVToolsManager bindApp(App app) {
        mApp = app;
        // Registers the blank-screen and app lifecycle extensions at App scope and the page
        // lifecycle extension at Page scope, so the app's extension registry delivers those events
        // to the tools.
        mApp.getExtensionManager().getExtensionRegistry().register(RVToolsBlankScreenExtension.class, App.class);
        mApp.getExtensionManager().getExtensionRegistry().register(RVToolsPageLifeCycleExtension.class, Page.class);
        mApp.getExtensionManager().getExtensionRegistry().register(RVToolsAppLifeCycleExtension.class, App.class);
        return this;
    }

    @Override
    public RVToolsManager bindActivity(Activity activity) {
        mAttachedActivity = new WeakReference<>(activity);
        return this;
    }

    @Override
    public App getBindApp(){
        return mApp;
    }

    @Override
    public Activity getBindActivity(){
        // Throws NullPointerException if bindActivity was never called, and returns null once the
        // activity has been collected.
        return mAttachedActivity.get();
    }

    @Override
    public void uninstall() {
        RVLogger.d(TAG, "uninstall tools");
        if (mUiHandler != null) {
            // Core teardown runs synchronously on the calling thread; the network teardown is
            // posted 500 ms later, and any error from it is logged, not rethrown.
            unInitCore();
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mRVToolsContext.isNetworkMode()) {  // 必须得是网络模式 才去unInit
                            unInitNetWork();
                        }
                    } catch (Throwable throwable) {
                        RVLogger.e(TAG, "uninstall found error", throwable);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void dispatchOperationMessage(Message2 request) {
        // Messages are silently dropped while no dispatcher exists, that is outside NETWORK mode
        // or before initNetWork has connected.
        if (mRequestDispatcher != null) {
            mRequestDispatcher.dispatchRequest(request);
        }
    }

    @Override
    public void dispatchOperationMessage(Message2 request, long delay) {
        if (mRequestDispatcher != null) {
            mRequestDispatcher.dispatchRequest(request, delay);
        }
    }

    @Override
    public RVToolsContext getContext() {
        return mRVToolsContext;
    }

    @Override
    public WebSocketWrapper getWebSocketWrapper() {
        return mWebSocketWrapper;
    }

    @Override
    public RVToolsStartMode getStartMode() {
        return mRVToolsContext.getStartParam().getStartMode();
    }

    @Override
    public Role getRole() {
        return mRVToolsContext.getStartParam().getRole();
    }

    @Override
    public String getCurrentAppId() {
        return mRVToolsContext.getStartParam().getCurrentAppId();
    }

    @Nullable
    @Override
    public Page getCurrentPage() {
        synchronized (this) {
            // An explicitly set page wins even after it is collected: the call then returns null
            // instead of falling back to the app's active page.
            return mCurrentPage != null ? mCurrentPage.get() : mApp.getActivePage();
        }
    }

    @NotNull
    @Override
    public String getCurrentPageUrl() {
        // Never returns null: for app id "2021" with no page the result is "2021_null_page", and
        // with a blank URI "2021_empty_page_uri"; otherwise it is what UrlUtils.getHash extracts
        // from the page URI.
        String appId = getCurrentAppId();
        Page page = getCurrentPage();
        if (page == null) {
            RVLogger.d(TAG, "null page");
            return appId + "_null_page";
        }
        String url = page.getPageURI();
        if (TextUtils.isEmpty(url)) {
            RVLogger.d(TAG, "empty page uri");
            return appId + "_empty_page_uri";
        }
        return UrlUtils.getHash(url);
    }

    @Override
    public void setPage(Page page) {
        synchronized (this) {
            mCurrentPage = new WeakReference<>(page);
        }
    }

    @Override
    public void restartApp() {
        // Restart commands that arrive while RVTools.hasRun() is false are logged and ignored.
        if (!RVTools.hasRun()) {
            RVLogger.d(TAG, "init processing, ignore restart command");
            return;
        }
        if (mApp != null) {
            // Restarts the app with the start params it is already holding.
            mApp.restartFromServer(mApp.getStartParams());
        }
    }

    @Override
    public RVToolsAppLifeCycleManager getAppLifeCycleManager() {
        return mAppLifeCycleManager;
    }

    @Override public IApmTaskManager getApmMonitorTaskManager() {
        return mApmMonitorTaskManager;
    }

    /**
     * 初始化核心模块
     */
    private void initCore() {
        mRVToolsBridgeHelper = new BridgeInterceptHelper();
        // Dereferences mApp, so bindApp has to come before install.
        mRVToolsBridgeHelper.attach(mApp);
        mMockTools = new MockToolsHelper();
        // The mock helper's init and release are static calls, paired with MockToolsHelper.release
        // in unInitCore.
        MockToolsHelper.init();
        // The APM recorder is created only when the app has an app context, so
        // mApmMonitorTaskManager can stay null; callers of getApmMonitorTaskManager have to handle
        // that.
        if (mApp.getAppContext() != null) {
            mApmMonitorTaskManager = new ApmTaskRecorder(mApp.getAppContext().getContext());
            mApmMonitorTaskManager.startRecord();
        }
    }

    /**
     * 反初始化核心模块
     */
    private void unInitCore() {
        // Assumes initCore has already run, since the bridge helper is used without a null check.
        mRVToolsBridgeHelper.detach(mApp);
        MockToolsHelper.release();
        // This null check mirrors the conditional creation in initCore.
        if(mApmMonitorTaskManager != null){
            mApmMonitorTaskManager.stopRecord();
            mApmMonitorTaskManager.tearDown();
        }
    }

    /**
     * 网络模式调用此方法初始化websocket
     */
    private void initNetWork(RVToolsStartParam startParam) {
        String webSocketUrl = requestWebSocketUrl(startParam);
        // requestWebSocketUrl returns "" on any fetch error, so this single emptiness check covers
        // every fetch failure; each failure step here shows a toast and aborts install with a
        // RuntimeException.
        if (TextUtils.isEmpty(webSocketUrl)) {
            showToast("获取Websocket Server Url失败", Toast.LENGTH_LONG);
            throw new RuntimeException("webSocketUrl=null");
        }
        WebSocketServerInfo serverInfo = new WebSocketServerInfo();
        serverInfo.setUrl(webSocketUrl);
        mRVToolsContext.setServerInfo(serverInfo);

        mWebSocketWrapper = new WebSocketWrapper(startParam.getCurrentAppId());
        try {
            mWebSocketWrapper.connectSync(webSocketUrl, null);
        } catch (IOException e) {
            showToast("连接服务端失败", Toast.LENGTH_LONG);
            RVLogger.e(TAG, e.getMessage(), e);
            throw new RuntimeException("connect web socket server failed");
        }
        // A second check catches a connect call that returned without an open connection; that
        // path throws without a toast.
        if (!mWebSocketWrapper.isConnectionOpened()) {
            throw new RuntimeException("connect web socket server failed");
        }
        RVLogger.d(TAG, "connectSync finish");
        // The dispatcher and heartbeat exist only once the socket is open, so
        // dispatchOperationMessage is a no-op before this point.
        mRequestDispatcher = new RequestDispatcher(mWebSocketWrapper);
        mHeartbeat = new Heartbeat(mRequestDispatcher);
        mHeartbeat.startHeartbeat();
        // The HEARTBEAT response handler only logs IDE replies, and it stops the local heartbeat
        // when the socket reports closing.
        mWebSocketWrapper.registerResponseHandler(MessageType.HEARTBEAT, new ResponseHandler() {
            @Override
            public boolean needKeep() {
                return true;
            }

            @Override
            public void onWebSocketResponse(WebSocketWrapper client, String message) {
                RVLogger.d(TAG, "receive ide heartbeat response: " + message);
            }

            @Override
            public void onWebSocketClose() {
                if (mHeartbeat != null) {
                    RVLogger.d(TAG, "terminate heartbeat");
                    mHeartbeat.terminateHeartbeat();
                }
            }
        });
    }

    /**
     * 网络模式调用此方法反初始化websocket
     */
    final void unInitNetWork() {
        // Every step is null-checked, so teardown also works after initNetWork failed partway: the
        // socket is disconnected first, then the pending heartbeat is removed, then the dispatcher
        // thread stops.
        if (mWebSocketWrapper != null) {
            mWebSocketWrapper.disconnect();
        }
        if (mHeartbeat != null) {
            mHeartbeat.terminateHeartbeat();
        }
        if (mRequestDispatcher != null) {
            mRequestDispatcher.quit();
        }
    }

    /**
     * 与ide端进行握手
     */
    private HandshakeResponse requestHandleShake(RVToolsStartParam startParam) {
        HandshakeRequest request = new HandshakeRequest(startParam.getCurrentAppId());
        // The synchronous handshake is given 3000L as its time argument; a null result is treated
        // as failure.
        HandshakeResponse handshakeResponse = ConnectHelper.requestHandshakeSync(mWebSocketWrapper, request, 3000L);
        if (handshakeResponse == null) {
            showToast("握手失败", Toast.LENGTH_LONG);
            // uninstall is called before throwing so core hooks are undone now and the opened
            // socket is closed 500 ms later, even though install never returns.
            uninstall();
            throw new RuntimeException("handshakeResponse = null");
        }
        return handshakeResponse;
    }

    /**
     * 获取websocket server的url地址
     */
    private String requestWebSocketUrl(RVToolsStartParam rvToolsStartParam) {
        String webSocketUrl;
        WebSocketInfoFetcher socketInfoFetcher =
                WebSocketInfoFetcherFactory.create(rvToolsStartParam.getTinyAppStartClientBundle().startParams);
        try {
            RVLogger.d(TAG, "request WebSocket Server Url begin");
            WebSocketServerInfo fetchedWebSocketServerInfo = socketInfoFetcher.fetchWebSocketInfo();
            webSocketUrl = fetchedWebSocketServerInfo.getUrl();
            RVLogger.d(TAG, "request WebSocket Server Url finished, url= " + webSocketUrl);
        } catch (Throwable e) {
            RVLogger.e(TAG, "init failed: ", e);
            webSocketUrl = "";
        }
        return webSocketUrl;
    }

    private void showToast(final String msg, final int duration) {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                // The toast is skipped if the activity has been collected; the action runs inline
                // on the main thread and is posted through mUiHandler from other threads.
                if (mAttachedActivity.get() == null) {
                    return;
                }
                Toast.makeText(mAttachedActivity.get(), msg, duration).show();
            }
        };
        if (ToolsThreadUtils.isMainThread()) {
            action.run();
        } else {
            mUiHandler.post(action);
        }
    }

}
