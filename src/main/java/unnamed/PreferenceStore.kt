package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.taobao.movie.android.utils.MovieCacheSet

/** Text values kept across launches, in the app's key-value store. */
object PreferenceStore {

    @JvmField
    val instance: PreferenceStore = this

    /** The app's key-value store. */
    @JvmStatic
    val prefs: MovieCacheSet
        get() = MovieCacheSet.getDefault()

    /** The store named [name] (its own preferences file). */
    fun getStore(name: String): SharedPreferences =
        AppContext2.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The stored text, or [default] when the key holds none. */
    @JvmStatic
    fun getString(key: String, default: String?): String? {
        val value = MovieCacheSet.getDefault().getString(key)
        return if (value.isEmpty()) default else value
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        MovieCacheSet.getDefault().putString(key, value)
    }
}
