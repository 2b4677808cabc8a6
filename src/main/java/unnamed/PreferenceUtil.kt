package unnamed

import android.content.Context

/** Flags kept across launches (e.g. "user_leave_hint", the feed-shown key). */
object PreferenceUtil {

    private const val PREFS_NAME = "preference_util"

    @JvmStatic
    fun getInstance(): PreferenceUtil = this

    fun putBoolean(key: String, value: Boolean) {
        AppContext2.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
