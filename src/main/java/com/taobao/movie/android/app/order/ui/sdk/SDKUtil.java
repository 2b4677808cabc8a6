/*
 * Saves the logged-in user's profile phone number into default SharedPreferences under a per-user
 * key.
 */
package com.taobao.movie.android.app.order.ui.sdk;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.appinfo.MovieAppInfo;

public class SDKUtil {

    /**
     * Does nothing when no one is logged in, when a non-empty value is already stored, or when the
     * profile has no phone, so an existing value is never overwritten. The key is the user id
     * followed by purchaseCellPhoneNum; user 42 gives "42purchaseCellPhoneNum". commit() writes
     * synchronously on the calling thread.
     */
    public static void cacheUserPhone() {
        LoginHelper.getInstance();
        if(LoginHelper.getLoginInfo() != null) {
            LoginHelper.getInstance();
            String purchaseCellPhoneNumPrefix = "purchaseCellPhoneNum";
            String purchaseCellPhoneNumName = LoginHelper.getLoginInfo().userId + purchaseCellPhoneNumPrefix;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MovieAppInfo.getInstance().getContext());
            if(TextUtils.isEmpty(pref.getString(purchaseCellPhoneNumName, null))) {
                UserProfile userProfile = UserProfileWrapper.getInstance().getUserProfile();
                if(userProfile != null && !TextUtils.isEmpty(userProfile.userPhone)) {
                    pref.edit().putString(purchaseCellPhoneNumName, userProfile.userPhone).commit();
                }
            }
        }
    }
}
