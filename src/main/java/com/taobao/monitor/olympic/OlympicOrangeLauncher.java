/*
 * Bridges Orange remote configuration into Olympic's switches and preferences. Olympic namespace
 * updates go into Switcher and are persisted to the olympic store, which OlympicLauncher reads on
 * its next run. Diagnose updates arriving through onDiagnoseConfigUpdate replace the biz_olympic
 * store, which the launcher's interceptor uses to force intercept mode. Persisting needs
 * MonitorContext's context to be set first.
 */
package com.taobao.monitor.olympic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Keep;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.common.Switcher;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

import unnamed.ErrorLogger;

@Keep
public class OlympicOrangeLauncher {

    private static final String TAG = "OlympicOrangeLauncher";

    private static final String ORANGE_NAMESPACE = "Olympic";

    /**
     * Both leading arguments are ignored; only the overrides map is stored.
     */
    @Keep
    public static void onDiagnoseConfigUpdate(String arg1, String arg2, Map<String, String> overrides) {
        OlympicOrangeLauncher.OrangeListenerHolder.listener.onUpdate("biz_olympic", overrides);
    }

    /**
     * Requests the namespace once, then registers the shared listener for later updates; below API
     * 23 it does neither.
     */
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            OrangeConfig.getInstance().getConfigs(ORANGE_NAMESPACE);
            OrangeConfig.getInstance().registerListener(new String[]{ORANGE_NAMESPACE}, OrangeListenerHolder.listener, true);
        }
    }

    /**
     * The single listener is created on first use of this holder and is shared by init and
     * onDiagnoseConfigUpdate.
     */
    private static class OrangeListenerHolder {
        static OrangeListener listener = new OrangeListener();
    }

    @Keep
    private static class OrangeListener implements OConfigListener {

        /**
         * Replaces the whole named store: the editor is cleared first, so a null map empties the
         * store, and apply writes asynchronously.
         */
        private void onUpdate(String prefsName, Map<String, String> overrides) {
            SharedPreferences diagnose = MonitorContext.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = diagnose.edit().clear();
            if (overrides != null) {
                for (Map.Entry<String, String> entry : overrides.entrySet()) {
                    try {
                        editor.putString(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        ErrorLogger.logThrowable(e);
                    }
                }
            }
            editor.apply();
        }

        private void updateSwitcher(Map<String, String> overrides) {
            try {
                Switcher.updateOverrides((Map) overrides);
            } catch (ClassCastException ex) {
                ErrorLogger.logThrowable(ex);
            }
        }

        @Override
        public void onConfigUpdate(String arg1, Map<String, String> arg2) {
            // The callback's arguments are ignored and the full namespace is re-read. A null or
            // empty result leaves both Switcher and the stored preferences untouched.
            Map<String, String> overrides = OrangeConfig.getInstance().getConfigs(ORANGE_NAMESPACE);
            if (overrides != null && overrides.size() > 0) {
                updateSwitcher(overrides);
                onUpdate("olympic", overrides);
            }
        }
    }
}
