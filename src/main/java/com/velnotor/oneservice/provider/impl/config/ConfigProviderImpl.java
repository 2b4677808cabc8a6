/*
 * Decides whether recommendation is enabled for the logged-in user by reading a JSON
 * privacy-settings string from the privacy_settings SharedPreferences file. The constructor
 * computes the answer once into the public static isAppRecommendAvailability.
 * isDMRecommendAvailability recomputes it on every call instead of reading that field. Both paths
 * use the application context from MovieAppInfo.
 */
package com.velnotor.oneservice.provider.impl.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.config.ConfigProvider;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.JsonUtils2;
import unnamed.LoginManagerProxy;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class ConfigProviderImpl implements ConfigProvider {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the result computed by the most recent constructor call; isDMRecommendAvailability
     * neither reads nor refreshes it.
     */
    public static boolean isAppRecommendAvailability;
    public static final String SP_NAME_PRIVACY_SETTINGS = "privacy_settings";
    public static final String SP_KEY_PRIVACY_SETTINGS = "key_privacy_settings";

    public ConfigProviderImpl() {
        isAppRecommendAvailability = isAppRecommendAvailability(MovieAppInfo.getInstance().getApplication());
    }

    /**
     * Whether recommendation is available.
     *
     * @return whether recommend available.
     */
    @Override
    public boolean isDMRecommendAvailability() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return isAppRecommendAvailability(MovieAppInfo.getInstance().getApplication());
    }

    /**
     * Returns true only when the user is logged in, a profile exists, the stored JSON's uid equals
     * the profile's mixUserId, and the settings array holds an object with bizType 7 whose status
     * is true; any missing step yields false.
     */
    private boolean isAppRecommendAvailability(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, context});
        }
        if (!LoginManagerProxy.INSTANCE.isLogin()) {
            return false;
        }
        UserProfile userProfile = UserProfileWrapper.getInstance().getUserProfile();
        if (userProfile != null) {
            String mixUserId = userProfile.mixUserId;
            SharedPreferences preferences = context.getSharedPreferences(SP_NAME_PRIVACY_SETTINGS, Context.MODE_PRIVATE);
            String strSet = preferences.getString(SP_KEY_PRIVACY_SETTINGS, null);
            if (strSet != null) {
                JSONObject jsonObject = JsonUtils2.parseJsonObject(strSet);
                // TextUtils.equals treats two nulls as equal, so a profile with a null mixUserId
                // matches stored JSON that has no uid.
                if (TextUtils.equals(mixUserId, jsonObject.getString("uid"))) {
                    JSONArray jsonArray = jsonObject.getJSONArray("settings");
                    if (jsonArray != null) {
                        // Scans in order and returns at the first bizType 7 entry, so
                        // [{bizType:3,status:true},{bizType:7,status:false}] gives false;
                        // non-object elements are skipped.
                        for (Object obj : jsonArray) {
                            if (obj instanceof JSONObject) {
                                JSONObject jsonObject1 = (JSONObject) obj;
                                if (jsonObject1.getIntValue("bizType") == 7) {
                                    // getBooleanValue yields false when status is absent.
                                    return jsonObject1.getBooleanValue("status");
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
