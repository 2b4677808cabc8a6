/*
 * Supplies the V8 worker layer with host-side hooks for the web view core native library:
 * locating, preparing, quickly verifying and deleting it. It also tags worker threads, decides
 * which JS APIs may run synchronously, caps the worker count and picks the handler thread for each
 * API call. Library work goes through the UC service or provider, which is looked up again on each
 * call, and unzipWebViewCoreSo waits for that service to appear before initializing it. Two pieces
 * of state are kept: a per-process whitelist of synchronous APIs, built on the first query, and a
 * per-instance main-thread Handler, created on first need.
 */
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.kernel.api.node.DataNode;
import com.alibaba.ariver.kernel.common.io.ProcessLock;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.v8worker.V8Proxy;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5EventDispatchHandler;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.WorkerApiConfig;
import com.alipay.mobile.h5container.service.UcService;
import com.alipay.mobile.jsengine.Delegate;
import com.alipay.mobile.nebula.performance.ThreadController;
import com.alipay.mobile.nebula.provider.H5UCProvider;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.config.TinyAppConfig;
import com.alipay.mobile.nebulacore.env.H5Environment;

import java.io.File;
import java.util.Set;

public class NXV8ProxyImpl implements V8Proxy {
    /**
     * Main-looper handler built lazily by getDispatchHandler and reused for every API outside the
     * default async list.
     */
    private Handler mainHandler = null;
    /**
     * Shared by all instances and null until the first hasSyncApiPermission call fills it;
     * volatile so the unsynchronized first check sees a fully built set.
     */
    private static volatile Set<String> syncApiWhitelist = null;

    @Override
    public String getPackageName() {
        // Constant string, not read from the Android context.
        return "Alipay";
    }

    @Override
    public String getWebViewCoreSoPath() {
        // Returns null when no provider is registered, so callers must handle a missing path.
        H5UCProvider ucProvider = (H5UCProvider)H5Utils.getProvider(H5UCProvider.class.getName());
        if (ucProvider == null) return null;
        return ucProvider.getWebViewCoreSoPath();
    }

    @Override
    public boolean unzipWebViewCoreSo() {
        boolean result = true;
        UcService ucService = null;
        // 此时初始化中, 需要等待一段时间，最多等80*100 = 8秒钟.
        for (int repeat = 0; repeat < 80; repeat++) {
            // The first non-null service ends the wait; if all 80 rounds fail, ucService stays
            // null and the method returns false.
            ucService = H5ServiceUtils.getUcService();
            if (ucService != null) {
                break;
            }

            sleepBriefly();
        }

        if (ucService != null) {
            RVLogger.d("NXV8ProxyImpl","UC Service Initializing...");
            // Only reached once the service exists; the outcome of init is not reflected in the
            // result, which is true whenever the service was found.
            ucService.init(true);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Pauses the polling loop for 100 ms; an interruption or other throwable is only logged, so
     * the caller's loop keeps counting toward its limit.
     */
    private static void sleepBriefly() {
        try {
            Thread.sleep(100);
        } catch (Throwable e) {
            RVLogger.e("NXV8ProxyImpl", "safeSleep error: " + e);
        }
    }

    @Override
    public boolean removeWebViewCore() {
        boolean result = true;
        // The three file locks are taken in this order and released in reverse, shutting out other
        // processes that delete, initialize or pre-initialize the core while its directory is
        // removed.
        String lockPath = H5Utils.getContext().getCacheDir() + "/.delete_uc_core.lock";
        ProcessLock deleteLock = new ProcessLock(lockPath);
        deleteLock.lock();

        ProcessLock lock7z = new ProcessLock(H5Utils.getContext().getCacheDir() + "/.init7zSo.lock");
        lock7z.lock();

        ProcessLock preLock = new ProcessLock(H5Utils.getContext().getCacheDir() + "/.preInit7zSo.lock");
        preLock.lock();

        try {
            // Deletes the private h5container/uc tree; any error is logged and swallowed, so the
            // method still reports true.
            File h5Dir = H5Utils.getContext().getDir("h5container", Context.MODE_PRIVATE);
            File ucDir = new File(h5Dir, "uc");
            deleteDirectory(ucDir);
        } catch (Throwable e) {
            RVLogger.e("NXV8ProxyImpl","removeWebViewCore",e);
        }

        preLock.unlock();
        lock7z.unlock();
        deleteLock.unlock();
        return result;
    }

    @Override
    public int quickVerifyWebViewCoreSo(String targetSoPath) {
        // -1 means the service is unavailable; any other value comes straight from the service's
        // check.
        UcService ucService = H5ServiceUtils.getUcService();
        if (ucService != null) {
            return ucService.quickVerify(targetSoPath);
        } else {
            return -1;
        }
    }

    /**
     * Depth-first delete: children go first because File.delete cannot remove a non-empty
     * directory. It returns false for a path that does not exist, or when listing returns null, in
     * which case nothing is removed. Failed child deletions are not reported directly; they show
     * up only as a false result when the parent, still non-empty, cannot be deleted.
     */
    private boolean deleteDirectory(final File path) {
        if (path.exists()) {
            final File[] files = path.listFiles();
            if (files == null) {
                return false;
            }
            for (final File file : files) { // 删除子目录
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    RVLogger.d("NXV8ProxyImpl"," deleteDirectory -DEL- " + file);
                    file.delete();
                }
            }
        }
        RVLogger.d("NXV8ProxyImpl","deleteDirectory -DEL- " + path);
        return path.delete();
    }

    @Override
    public void addAssociatedThread(String threadId) {
        ThreadController.addAssociatedThread(threadId);
        RVLogger.d("NXV8ProxyImpl","ThreadController.addAssociatedThread: " + threadId);
    }

    @Override
    public boolean hasSyncApiPermission(String api) {
        // Double-checked initialization: only callers that see null take the class lock, and the
        // inner check keeps the set from being built twice.
        if (syncApiWhitelist == null) {
            synchronized (NXV8ProxyImpl.class) {
                if (syncApiWhitelist == null) {
                    Set<String> whitelist = WorkerApiConfig.getDefaultSyncJsApiSet();
                    // The config is a JSON object whose "added" array extends the default set and
                    // whose "black_list" array trims it.
                    String configStr = H5Environment.getConfigWithProcessCache("h5_swSyncJsApiConfig");
                    JSONObject jsonObject = H5Utils.parseObject(configStr);
                    JSONArray addArr = H5Utils.getJSONArray(jsonObject, "added", null);
                    if (addArr != null) {
                        for (int i = 0, s = addArr.size(); i < s; i++) {
                            String addApi = addArr.getString(i);
                            whitelist.add(addApi);
                        }
                    }
                    // Removals run after additions, so an API in both lists ends up denied.
                    // Example: default {a, b}, added [c], black_list [b] gives {a, c}.
                    JSONArray removeArr = H5Utils.getJSONArray(jsonObject, "black_list", null);
                    if (removeArr != null) {
                        for (int i = 0, s = removeArr.size(); i < s; i++) {
                            String removedApi = removeArr.getString(i);
                            whitelist.remove(removedApi);
                        }
                    }
                    // Assigned only after both lists are applied, so other threads never see a
                    // half-edited set.
                    syncApiWhitelist = whitelist;
                }
            }
        }
        // A null or empty whitelist denies every API.
        return syncApiWhitelist != null && !syncApiWhitelist.isEmpty() ? syncApiWhitelist.contains(api) : false;
    }

    @Override
    public int getAllowCreatedWorkerMaxCount() {
        return TinyAppConfig.getInstance().getMaxWorkerCount();
    }

    @Override
    public String getSessionId(Render page) {
        // An empty string, not null, is returned when the page is null, its node is not an H5Page,
        // or the page has no session.
        String sessionId = "";
        if (page != null) {
            DataNode node = page.getPage();
            if (node instanceof H5Page) {
                H5Page h5Page = (H5Page) node;
                if (h5Page.getSession() != null) {
                    sessionId = h5Page.getSession().getId();
                }
            }
        }
        return sessionId;
    }

    @Nullable
    @Override
    public Handler getDispatchHandler(String apiName) {
        // APIs in the default async list go to the shared async dispatch handler; all others are
        // posted to the main thread.
        if (WorkerApiConfig.getDefaultAsyncJsApiList().contains(apiName)) {
            return H5EventDispatchHandler.getAsyncHandler();
        } else {
            if (mainHandler == null) {
                synchronized (this) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }
            return mainHandler;
        }
    }

    @Override
    public String[] getV8PluginNameList(String triverSoName, Bundle meta) {
        // No extra V8 plugins are declared, whatever library name or metadata is passed.
        return new String[0];
    }

    @Override
    public Delegate generateDelegate() {
        // No delegate is provided; callers receive null.
        return null;
    }
}
