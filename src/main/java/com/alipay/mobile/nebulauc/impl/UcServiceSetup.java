/*
 * Prepares and starts the UC web core. init runs init7zSo and then initCore while holding the
 * class lock, and sets H5Flag.ucReady only when both return without throwing. init7zSo finds a
 * packaged archive through the class loader, clears the private "uc" directory and extracts the
 * core libraries into a versioned so directory. initCore points UCCore at that same directory,
 * starts its setup task, applies global UCSettings and asks for a player update. Each step keeps
 * its own static flag, so repeated calls skip finished work.
 */
package com.alipay.mobile.nebulauc.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Global;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulauc.util.CommonUtil;
import com.uc.webview.export.extension.UCCore;
import com.uc.webview.export.extension.UCSettings;
import com.uc.webview.export.utility.SetupTask;

import java.io.File;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.concurrent.Callable;

public class UcServiceSetup {

    static final String TAG = "UcService";

    /**
     * Set before the setup chain runs, so a later call returns at once even if that setup threw.
     */
    public static boolean sUcInited = false;
    /**
     * Set only at the end of init7zSo, so a throw leaves it false and the next init call tries
     * extraction again.
     */
    public static boolean s7zInited = false;
    public static final String UC_VERSION = "1.7.16.3";

    /**
     * If init7zSo throws, initCore never runs and ucReady stays unchanged; the class lock keeps
     * concurrent callers from extracting and starting the core twice.
     */
    public static synchronized void init() {
        try {
            init7zSo();
            initCore();
            H5Flag.ucReady = true;
        } catch (Throwable e) {
            H5Log.e(TAG, "init7zSo exception.", e);
        }
    }

    /**
     * Not synchronized on its own; init calls it under the class lock after extraction has filled
     * soPath.
     */
    public static void initCore() {
        if (sUcInited) {
            return;
        }
        H5Log.d(TAG, "initCore");
        sUcInited = true;
        long startTime = System.currentTimeMillis();
        final Context context = H5Global.getContext();
        File baseDir = context.getDir("h5container", Context.MODE_PRIVATE);
        String soPath = new File(baseDir, "uc"+"/"+UC_VERSION+"/"+"so").getAbsolutePath();
        // "AC" is passed as "true" only on API 14 and higher.
        boolean ac = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

        // Keys and numeric values are handed to UCCore exactly as written; errors the setup task
        // reports later reach the exception callback rather than this method.
        UCCore.setup("CONTEXT", context)
                .setup("SYSTEM_WEBVIEW", "false")
                .setup("loadPolicy", "SPECIFIED_ONLY")
                .setup("soFilePath", soPath)
                .setup("AC", ac ? "true" : "false")
                .setup("VIDEO_AC", "false")
                .setup("VERIFY_POLICY", 1073741839)
                .setup("WEBVIEW_POLICY", 1)
                .setup("delete_core", 63)
                .setup("init_setup_thread", true) // uc内核异步初始化
                .setup("setup_priority", -20) // 异步初始化时线程优先级
                .onEvent("exception", new ValueCallback<SetupTask>() {
                    @Override
                    public void onReceiveValue(SetupTask task) {
                        // A null task is still logged, with a null throwable.
                        H5Log.e(TAG, "uc kernel init exception", task==null?null:task.getException());
                    }
                })
                .start();

        // These global settings are applied right after start(), whatever the setup outcome.
        UCSettings.setEnableCustomErrorPage(true);
        UCSettings.setEnableAllResourceCallBack(true);
        UCSettings.setEnableAdblock(false);
        UCSettings.setGlobalEnableUCProxy(false);
        UCSettings.setEnableDispatcher(false);
        UCSettings.setEnableMultiThreadParser(false);
        UCSettings.setForceUserScalable(2);
        UCSettings.setEnableUCVideoViewFullscreen(true);

        String downloadUrl = "https://gw.alicdn.com/tfscom/TB1dZt9LpXXXXXiXpXXcvNbFXXX.zip";
        H5Log.d(TAG, "useApollo downloadUrl" + downloadUrl);
        try{
            // The callable returns true only when CommonUtil reports exactly "WIFI"; any other
            // value, null included, gives false, so the update is gated on network type.
            UCCore.updateUCPlayer(context, downloadUrl, new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    String network = CommonUtil.getNetworkType(context);
                    boolean isWifi =  TextUtils.equals("WIFI", network);
                    H5Log.d(TAG, "updateUCPlayer isWifi " + isWifi);
                    return isWifi;
                }
            });
        }catch (Exception e){
            // An update failure is logged and does not stop initCore or undo sUcInited.
            H5Log.e(TAG, "download apollo exception ", e);
        }
        // Measures only the time spent on this thread, not the core setup task.
        H5Log.d(TAG, "initCore elapse " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Throws IllegalStateException when the archive path can't be found and
     * InvalidParameterException when neither archive nor previously extracted core exists; either
     * way s7zInited stays false.
     */
    private static void init7zSo() {
        if (s7zInited) {
            return;
        }
        H5Log.d(TAG, "init7zSo");
        long startTime = System.currentTimeMillis();
        Context context = H5Global.getContext();
        File baseDir = context.getDir("h5container", Context.MODE_PRIVATE);
        File zipDir = new File(baseDir, "uc");
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }
        // Resolves to the same directory as soPath in initCore.
        File soDir = new File(context.getDir("h5container", Context.MODE_APPEND), "uc"+"/"+UC_VERSION+"/"+"so");
        if (!soDir.exists()) {
            soDir.mkdirs();
        }
        ClassLoader myClassLoader = UcServiceImpl.class.getClassLoader();
        String zipPath = null;
        try {
            // Calls the protected ClassLoader.findLibrary through reflection on the loader of
            // UcServiceImpl to get the absolute path of the bundled library named
            // WebViewCore7z_UC; any failure leaves zipPath null.
            Method findLibrary = ClassLoader.class.getDeclaredMethod("findLibrary", new Class[]{String.class});
            findLibrary.setAccessible(true);
            zipPath = (String) findLibrary.invoke(myClassLoader, new Object[]{"WebViewCore7z_UC"});
        } catch (Throwable e) {
            H5Log.e(TAG, "init7zSo reflect exception", e);
        }
        // Null or empty path aborts here, before initCore can run.
        if (TextUtils.isEmpty(zipPath)) {
            throw new IllegalStateException("zip path empty.");
        }
        File zipFile = new File(zipPath);
        File soDirNew = new File(zipDir, UC_VERSION+"/"+"so");
        File coreSo = new File(soDirNew, "libWebCore_UC.so");
        // With no archive the method relies on libWebCore_UC.so from an earlier extraction; with
        // an archive it always extracts again.
        if (!zipFile.exists()) {
            if (!coreSo.exists()) {
                throw new InvalidParameterException("uc core so not exists!");
            }
        } else {
            // Removes the whole "uc" tree, including the directories made above and other
            // versions, then recreates the target so directory.
            delete(zipDir);
            soDirNew.mkdirs();
            try {
                UCCore.extractWebCoreLibraryIfNeeded(context, zipPath, soDirNew.getAbsolutePath(), false);
            } catch (Throwable e) {
                // Extraction errors are only logged, so s7zInited still becomes true.
                H5Log.e(TAG, "extract uc so exception.", e);
            }
            H5Log.d(TAG, "extract 7zip elapse " + (System.currentTimeMillis() - startTime));
        }
        s7zInited = true;
    }

    /**
     * Depth-first: children are deleted before the directory itself, since a directory delete only
     * succeeds when it is empty; delete results are ignored.
     */
    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File file1 : files) {
                delete(file1);
            }
        }
        H5Log.d(TAG, "delete file " + file.getAbsolutePath());
        file.delete();
    }

}
