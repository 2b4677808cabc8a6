/*
 * Connects the JS engine's Delegate callbacks to the host container. Logging goes to H5Log, config
 * lookups to the ConfigService, the WebView core library path and unpacking to the UC provider and
 * service, cross-process locks to ProcessLock, and engine tech logs are copied into H5LogData. The
 * methods share no state. The one call-order rule is that releaseProcessLock must receive the
 * object returned by takeProcessLock.
 */
package com.alipay.mobile.worker.v8worker;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.h5container.service.UcService;
import com.alipay.mobile.jsengine.Delegate;
import com.alipay.mobile.jsengine.LogData;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.process.ProcessLock;
import com.alipay.mobile.nebula.provider.H5UCProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.quinox.utils.DiskUtil;

import java.util.Map;

public class JSEngineDelegate extends Delegate {

    public static String TAG = "jsengine";

    @Override
    public void d(String tag, String s) {
        H5Log.d(tag, s);
    }

    @Override
    public void w(String tag, String s) {
        H5Log.w(tag, s);
    }

    @Override
    public void e(String tag, String s) {
        H5Log.e(tag, s);
    }

    @Override
    public void e(String tag, String s, Throwable throwable) {
        H5Log.e(tag, s, throwable);
    }

    @Override
    public Context getContext() {
        return H5Utils.getContext();
    }

    @Override
    public String getConfig(String key, String defaultValue) {
        // defaultValue is returned when the service is missing, when the lookup throws, or when it
        // yields null or an empty string, so an empty config value never overrides the default.
        String value = defaultValue;
        ConfigService configService = (ConfigService) H5Utils
                .findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            try {
                // Passing null as the fallback lets an absent key show up as empty, which the
                // check below turns into defaultValue.
                String configValue = configService.getConfigForAB(key, null);
                if(!TextUtils.isEmpty(configValue)) {
                    value = configValue;
                }
            } catch (Exception e) {
                H5Log.e(TAG, "getConfigForAB exception", e);
            }
        }
        return value;
    }

    @Override
    public String getWebViewCoreSoPath() {
        H5UCProvider ucProvider = (H5UCProvider) H5Utils.getProvider(H5UCProvider.class.getName());
        return ucProvider == null ? null : ucProvider.getWebViewCoreSoPath();
    }

    @Override
    public void unzipWebViewCoreSo() {
        UcService ucService = null;
        // Polls up to 80 times with 100 ms sleeps, so the calling thread can block for about 8
        // seconds waiting for the UC service to appear.
        for (int i = 0; i < 80; i++) {
            ucService = H5ServiceUtils.getUcService();
            if (ucService != null) {
                break;
            }
            sleepQuietly(100);
        }
        if (ucService != null) {
            H5Log.d(TAG, "UC Service Initializing...");
            ucService.init(true);
        } else {
            // When the service never appears, the failure is only recorded as a tech log; the
            // caller gets no exception or return value.
            H5LogData logData = H5LogData.seedId("TINY_APP_JS_ENGINE");
            logData.param1()
                    .add("type", "exception")
                    .param2()
                    .add("message", "H5ServiceUtils.getUcService return null");
            H5LogUtil.logNebulaTech(logData);
        }
    }

    @Override
    public Object takeProcessLock(String lockId) {
        // The handle is returned as Object so the engine side needs no ProcessLock type; it must
        // be passed back unchanged to releaseProcessLock.
        ProcessLock lock = new ProcessLock(lockId);
        lock.lock();
        return lock;
    }

    @Override
    public void releaseProcessLock(Object lockObj) {
        // Any object not obtained from takeProcessLock fails here with a ClassCastException.
        ProcessLock processLock = (ProcessLock) lockObj;
        processLock.unlock();
    }

    @Override
    public void log(LogData logData) {
        H5LogData h5LogData = H5LogData.seedId(logData.getSeedId());

        Map<String, String> map;
        // Each of the four param maps is copied only when non-null; a null map leaves that section
        // of the H5LogData untouched.
        if ((map = logData.getParam1Map()) != null) {
            h5LogData.param1().getParam1Map().putAll(map);
        }
        if ((map = logData.getParam2Map()) != null) {
            h5LogData.param2().getParam2Map().putAll(map);
        }
        if ((map = logData.getParam3Map()) != null) {
            h5LogData.param3().getParam3Map().putAll(map);
        }
        if ((map = logData.getParam4Map()) != null) {
            h5LogData.param4().getParam4Map().putAll(map);
        }
        H5LogUtil.logNebulaTech(h5LogData);
    }

    @Override
    public String getDiskInfo() {
        // Dividing by 1048576 (1024 * 1024) with integer division truncates, so a value of
        // 1,572,864 reports as 1MB.
        return "availableSpace:" + (DiskUtil.getAppAvailableSpace() / 1048576) + "MB, " +
                "totalSpace:" + (DiskUtil.getTotalSpace() / 1048576) + "MB";
    }

    private static void sleepQuietly(final long ms) {
        try {
            // An interrupt only cuts the current sleep short; the polling loop in
            // unzipWebViewCoreSo keeps going.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Ignore!!!
        }
    }

    @Override
    public boolean isDebug() {
        return H5Utils.isDebug();
    }
}
