/*
 * Fetches the APMWhitePageEye namespace from OrangeConfig and listens for its updates. On each
 * update it spreads the namespace's entries into local stores. The sampling rate goes into default
 * shared preferences under the key ApmGodEyeLauncher, which ApmGodEyeLauncher reads on a later
 * launch. The semicolon-separated text lists go into FilterRules and StringKeySets. Every key that
 * is still in the map at the end is handed to ConfigStore3.
 */
package com.taobao.monitor.terminator;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

import unnamed.AppContext;
import unnamed.ConfigStore3;
import unnamed.FilterRules;
import unnamed.StringKeySets;

@Keep
public class GodEyeOrangeLauncher {

    private final static String TAG = "GodEyeOrangeLauncher";

    private final static String ORANGE_NAMESPACE = "APMWhitePageEye";

    public void init(Application context, Map<String, Object> config) {

        // The returned map is not used here; the listener reads the namespace again itself.
        OrangeConfig.getInstance().getConfigs(ORANGE_NAMESPACE);
        OrangeConfig.getInstance().registerListener(new String[]{ORANGE_NAMESPACE}, new ConfigUpdateListener(),true);

    }

    /**
     * 监听配置更新
     */
    private static class ConfigUpdateListener implements OConfigListener {
        @Override
        public void onConfigUpdate(String s, Map<String, String> map) {

            // The namespace and map passed to the listener are ignored. The whole namespace is
            // reread instead, and a null or empty result changes nothing.
            Map<String, String> allConfig = OrangeConfig.getInstance().getConfigs(ORANGE_NAMESPACE);
            if (allConfig == null || allConfig.size() <= 0) {
                return;
            }

            String aLong = allConfig.get("ApmGodEyeLauncher");
            // A malformed rate such as "abc" makes Float.valueOf throw. The exception is
            // swallowed, so the stored rate stays as it was and the text lists below are still
            // processed.
            try {
                if (!TextUtils.isEmpty(aLong)) {
                    Float sampling = Float.valueOf(aLong);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getContext()).edit();
                    editor.putFloat("ApmGodEyeLauncher", sampling);
                    editor.apply();
                }
            } catch (Exception e) {

            }

            String blackUrls = allConfig.get("BlackUrls");
            if (blackUrls != null) {
                // Splitting "a;;b" gives "a", "", "b", and the empty piece is skipped.
                for (String blackUlr : blackUrls.split(";")) {
                    if (!TextUtils.isEmpty(blackUlr)) {
                        FilterRules.addAllowed(blackUlr);
                    }
                }
                // Removing the key keeps this list out of the final putAll2. The sampling key is
                // never removed, so it is passed on as well.
                allConfig.remove("BlackUrls");
            }

            String failTexts = allConfig.get("SERVER_ERROR_TEXTS");
            if (failTexts != null) {
                for (String failText : failTexts.split(";")) {
                    if (!TextUtils.isEmpty(failText)) {
                        // Entries are only ever added here and never cleared, so texts from
                        // earlier updates stay in the set.
                        StringKeySets.thirdKeys.add(failText);
                    }
                }
                allConfig.remove("SERVER_ERROR_TEXTS");
            }

            String featureTexts = allConfig.get("FEATURE_TEXTS");
            if (featureTexts != null) {
                for (String featureText : featureTexts.split(";")) {
                    if (!TextUtils.isEmpty(featureText)) {
                        StringKeySets.firstKeys.add(featureText);
                    }
                }
                allConfig.remove("FEATURE_TEXTS");
            }

            String normalTexts = allConfig.get("NORMAL_TEXTS");
            if (normalTexts != null) {
                for (String normalText : normalTexts.split(";")) {
                    if (!TextUtils.isEmpty(normalText)) {
                        StringKeySets.secondKeys.add(normalText);
                    }
                }
                allConfig.remove("NORMAL_TEXTS");
            }

            // Receives every key that was not removed above.
            ConfigStore3.putAll2(allConfig);
        }

    }

}
