package unnamed

import com.taobao.movie.android.utils.MovieCacheSet

/** Text values kept across launches, in the app's key-value store. */
object PreferenceStore {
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
