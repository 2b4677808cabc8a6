/*
 * Waits for one named native library to become loadable and reports it once to a listener.
 * requestSo() checks for the library file and tries to load it right away, then posts checkTask to
 * the main thread. If that check failed, checkTask logs a start event, starts a timer and listens
 * for the local install broadcast. Each matching broadcast rechecks the library and logs a result
 * event with the elapsed time. On success, notifySuccess() clears state, calls cancel() and then
 * calls the listener; one request may be pending at a time.
 */
package com.yunos.tvhelper.support.biz.remoteso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.PropUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.TimeUtil;
import com.yunos.tvhelper.support.api.SupportApiBu;

import java.io.File;
import java.util.Properties;

import unnamed.AppContextHolder;
import unnamed.RemoteSoManager;

public class RemoteSo implements RemoteSoManager.RemoteSoCallback {
    private String logTag() {
        return LogEx.tag(this);
    }

    /**
     * soName and listener are non-null only while a request is pending; cancel() and
     * notifySuccess() clear both.
     */
    private String soName = null;
    private RemoteSoManager.SoLoadListener listener = null;
    /**
     * Null until the first requestSo(), so isAvailable() returns false before then.
     */
    private CheckSoResult checkResult;
    private TimeUtil.ElapsedTick elapsedTick = new TimeUtil.ElapsedTick();

    @Override
    public void requestSo(String soName, RemoteSoManager.SoLoadListener listener) {
        AssertEx.logic(StrUtil.isValidStr(soName));
        AssertEx.logic(null != listener);
        LogEx.i(logTag(), "hit, name: " + soName + ", listener: " + listener);

        // A second request while one is pending fails this check. After success or cancel() the
        // listener is null again, so a new request is accepted.
        AssertEx.logic("duplicated called", null == this.listener);

        this.soName = soName;
        this.listener = listener;
        // If checkSo() finds and loads the library here, the posted checkTask reports success on
        // its first run. isAvailable() reads this same value.
        checkResult = checkSo(); // have to init it

        // Reporting is deferred to the main thread even when the library loaded just now, so the
        // listener is never called from inside requestSo().
        AppContextHolder.getMainHandler().post(checkTask);
    }

    @Override
    public void cancel() {
        LogEx.i(logTag(), "hit");

        soName = null;
        listener = null;
        AppContextHolder.getMainHandler().removeCallbacks(checkTask);
        elapsedTick.stop();
        LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).unregisterReceiver(
                installReceiver);
    }

    @Override
    public boolean isAvailable() {
        return (CheckSoResult.SUCC == checkResult);
    }

    private Runnable checkTask = new Runnable() {

        @Override
        public void run() {
            if (CheckSoResult.SUCC == checkResult) {
                LogEx.i(logTag(), "so already existed");
                notifySuccess();
                return;
            }
            LogEx.i(logTag(), "waiting so download");

            SupportApiBu.getSupportBiz().stat().commitEvent(
                    "tp_remoteso_start",
                    PropUtil.get(new Properties(),
                            "so_name", soName,
                            "check_so_result", checkResult.name()
                    ));
            elapsedTick.start();

            LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).registerReceiver(
                    installReceiver,
                    new IntentFilter("com.taobao.lego.nativelib.ON_INSTALLED_BROADCAST"));
        }
    };

    private BroadcastReceiver installReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equalsIgnoreCase(
                    "com.taobao.lego.nativelib.ON_INSTALLED_BROADCAST"))
                return;

            String libName = intent.getStringExtra("lib_name");
            // lib_name only needs to contain soName; for example, "libfoo.so" matches a request
            // for "foo". Broadcasts for other libraries are ignored.
            if (!StrUtil.isValidStr(libName) || !libName.contains(soName)) {
                LogEx.w(logTag(), "not expected lib_name: " + libName);
                return;
            }

            // The load is retried on each matching broadcast; a failure leaves the receiver
            // registered for the next one.
            checkResult = checkSo();
            SupportApiBu.getSupportBiz().stat().commitEvent(
                    "tp_remoteso_result",
                    PropUtil.get(new Properties(),
                            "so_name", soName,
                            "check_so_result", checkResult.name(),
                            "time_cost", String.valueOf(elapsedTick.elapsedMilliseconds())
                    ));

            if (CheckSoResult.SUCC != checkResult) {
                LogEx.e(logTag(), "so still not available");
                return;
            }

            notifySuccess();
        }
    };

    private CheckSoResult checkSo() {
        CheckSoResult result;

        // Only the presence of filesDir/nativeLib-<app version>/<mapped name> is checked here,
        // where "foo" maps to "libfoo.so" on Android. The actual load below goes through
        // System.loadLibrary by name.
        File soFile = new File(AppContextHolder.getAppContext().getFilesDir(), ""
                + "nativeLib-" + AppContextHolder.getAppVersion() + "/"
                + System.mapLibraryName(soName));

        if (!soFile.exists()) {
            result = CheckSoResult.NOT_EXISTED;
        } else {
            try {
                System.loadLibrary(soName);
                result = CheckSoResult.SUCC;
            } catch (Throwable e) {
                LogEx.e(logTag(), soName + ", load so failed: " + e.toString());
                result = CheckSoResult.LOAD_FAILED;
            }
        }

        LogEx.i(logTag(), "check so result: " + result);
        return result;
    }

    private void notifySuccess() {
        if (null != listener) {
            // Listener and name are moved into locals and cleared before cancel() and before the
            // callback. A repeated call therefore does nothing, and the callback itself may start
            // a new request.
            RemoteSoManager.SoLoadListener tmp = listener;
            listener = null;

            String tmpName = soName;
            soName = null;

            AssertEx.logic(StrUtil.isValidStr(tmpName));
            cancel();

            tmp.onSoAvailable(tmpName);
        }
    }

    enum CheckSoResult {
        SUCC,
        NOT_EXISTED,
        LOAD_FAILED,
    }
}
