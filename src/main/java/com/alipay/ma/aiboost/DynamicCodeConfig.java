/*
 * Registers DSL reader configurations with MaDecode in two modes, camera scanning and album
 * scanning, selected by the isAlbum flag. update and updateAlbum fetch and cache the ConfigService
 * if needed, register the current value when it is non-empty, and then install one change
 * listener. That listener re-registers the reader on a background AsyncTask when either key
 * changes. clean and cleanAlbum remove the listener, unregister the matching reader and drop the
 * cached service. The listener is shared by both modes, so cleaning either mode stops change
 * updates for both. All static state is guarded by class-level synchronization.
 */
package com.alipay.ma.aiboost;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.ma.CommentGuideBiz;
import com.alipay.ma.ConfirmOkListener;
import com.alipay.ma.decode.MaDecode;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicCodeConfig {
    public static final String TAG = "DynamicCodeConfig";

    //keys
    private static final String KEY_SCAN_DSLCODE_CONFIG = "SCAN_DSLCODE_CONFIG";
    private static final String KEY_SCAN_DSLCODE_DEV_SWITCH = "SCAN_DSLCODE_DEV_SWITCH";
    private static final String KEY_SCAN_ALBUM_DSLCODE_CONFIG = "SCAN_ALBUM_DSLCODE_CONFIG";
    /**
     * Cached service, looked up lazily by update or updateAlbum and set back to null by the clean
     * methods, so the next update looks it up again.
     */
    private static ConfigService configService;

    private static boolean listenerRegistered = false;
    /**
     * Set only by update, not updateAlbum. The listener reports the time since this value as the
     * change delay.
     */
    static long lastUpdateTime = 0;

    public synchronized static void update() {
        if (configService == null) {
            // This local shadows the field; it is stored into the field on the next line.
            ConfigService configService = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            DynamicCodeConfig.configService = configService;
        }
        String configValue = configService.getConfig(KEY_SCAN_DSLCODE_CONFIG);
        if (!TextUtils.isEmpty(configValue)) {
            MaDecode.RegistDSLReaderJ(configValue, false);
            CommentGuideBiz.log(TAG, "DslReader:" + configValue);
        }
        // The dev flag comes from devSwitchCache after the first read, so later changes to the
        // switch key are not picked up here.
        MaDecode.dynamicCodeDev = isDevMode();
        lastUpdateTime = System.currentTimeMillis();
        // Safe to call on every update because registerConfigListener does nothing while
        // listenerRegistered is true.
        registerConfigListener();
    }

    public synchronized static void updateAlbum() {
        if (configService == null) {
            ConfigService configService = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            DynamicCodeConfig.configService = configService;
        }
        String configValue = configService.getConfig(KEY_SCAN_ALBUM_DSLCODE_CONFIG);
        if (!TextUtils.isEmpty(configValue)) {
            MaDecode.RegistDSLReaderJ(configValue, true);
            CommentGuideBiz.log(TAG, "DslReader_Album:" + configValue);
        }
        registerConfigListener();
    }

    public synchronized static void cleanAlbum() {
        unregisterConfigListener();
        MaDecode.UnRegistDSLReaderJ(true);
        // This runs after unregisterConfigListener, because removal needs the service to still be
        // non-null.
        configService = null;
    }


    public synchronized static void clean() {
        unregisterConfigListener();
        MaDecode.UnRegistDSLReaderJ(false);
        configService = null;
    }

    /**
     * Null means not yet read. Once set, nothing in this class resets it, including clean.
     */
    static Boolean devSwitchCache = null;

    /**
     * Not synchronized itself, but its only caller here is the synchronized update.
     */
    private static boolean isDevMode() {
        if (devSwitchCache == null) {
            ConfigService configService = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            String result = configService.getConfig(KEY_SCAN_DSLCODE_DEV_SWITCH);
            CommentGuideBiz.log(TAG, "result dsl reader dev " + result);
            // The comparison ignores case. For example, "ON" becomes "on" and gives true, while
            // "off", "2" or an empty or null value give false.
            devSwitchCache = !TextUtils.isEmpty(result) && (TextUtils.equals(result.toLowerCase(), "yes")
                    || TextUtils.equals(result.toLowerCase(), "on") || TextUtils.equals(result.toLowerCase(), "true") ||
                    TextUtils.equals(result.toLowerCase(), "1"));

        }

        return devSwitchCache;
    }


    private static synchronized void registerConfigListener() {
        if (!listenerRegistered) {
            final List<String> list = new ArrayList<String>();
            list.add(KEY_SCAN_DSLCODE_CONFIG);
            list.add(KEY_SCAN_ALBUM_DSLCODE_CONFIG);
            // A single listener covers both keys. isAlbum is derived from which key changed.
            configChangeListener= new ConfigService.ConfigChangeListener() {
                @Override
                public List<String> getKeys() {
                    return list;
                }

                @Override
                public void onConfigChange(String key, String value) {
                    // Keys outside the two watched ones are ignored.
                    if (list.contains(key)) {
                        boolean isAlbum = KEY_SCAN_ALBUM_DSLCODE_CONFIG.equals(key);
                        // The reader is swapped on a background thread, so the callback thread
                        // does not wait for MaDecode.
                        new AsyncTaskForRegistDSLReader(value, isAlbum).execute();

                        HashMap<String,String> args = new HashMap<String,String>();
                        // For example, an update at time 1000 and a change arriving at 6000 give a
                        // delay of "5000".
                        args.put("delay", String.valueOf(System.currentTimeMillis() - lastUpdateTime));
                        args.put("isAlbum", String.valueOf(isAlbum));
                        ConfirmOkListener.reportEvent("seed_scan_dsl_change", "seed_scan_dsl_change", args);
                    }
                }
            };
            configService.addConfigChangeListener(configChangeListener);
            listenerRegistered = true;
        }
    }

    private static ConfigService.ConfigChangeListener configChangeListener;
    private static synchronized void unregisterConfigListener(){
        if(listenerRegistered){
            // If the service was already dropped, the listener cannot be removed, but the flag is
            // still cleared so a later update registers a new one.
            if(configChangeListener != null && configService != null){
                configService.removeConfigChangeListener(configChangeListener);
                configChangeListener = null;
            }
            listenerRegistered = false;
        }
    }

    /**
     * Replaces the reader for one mode by unregistering the old one and then registering the new
     * value, in that order, on the AsyncTask background thread.
     */
    static class AsyncTaskForRegistDSLReader extends AsyncTask<Object,Object,Object>{

        String configValue;
        boolean isAlbum;
        AsyncTaskForRegistDSLReader(String configValue, boolean isAlbum){
            this.configValue = configValue;
            this.isAlbum = isAlbum;
        }

        @Override
        protected Object doInBackground(Object... params) {
            MaDecode.UnRegistDSLReaderJ(isAlbum);
            MaDecode.RegistDSLReaderJ(configValue, isAlbum);
            return null;
        }
    }
}
