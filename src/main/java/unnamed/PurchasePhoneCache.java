/*
 * Copies the cached user profile's phone number into the default shared preferences under a
 * per-user key, only when that key has no value yet.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class PurchasePhoneCache {

    public static void cachePurchasePhone() {
        if (LoginManager.getUserInfo() != null) {
            // Example: user id "42" gives the key "42purchaseCellPhoneNum". With no logged-in
            // user, nothing happens.
            String key = LoginManager.getUserInfo().userId + "purchaseCellPhoneNum";

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MovieSdk.getInstance().getApplication());
            String cacheData = sp.getString(key, null);
            // An existing non-empty value is never overwritten. commit writes synchronously, and
            // the profile must have a non-empty phone.
            if (TextUtils.isEmpty(cacheData)) {
                UserProfile obj = UserProfileManager.getInstance().getCachedUserProfile();
                if (obj != null && !TextUtils.isEmpty(obj.userPhone)) {
                    sp.edit().putString(key, obj.userPhone).commit();
                }
            }
        }
    }

}
