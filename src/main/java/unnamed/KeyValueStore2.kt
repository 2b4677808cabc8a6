package unnamed

import android.content.SharedPreferences

/** The cloud configuration ([ConfigCenter2]) and the local store that keeps its values. */
object KeyValueStore2 {
    @JvmField
    val instance: ConfigCenter2 = ConfigCenter2.getInstance()

    val preferences: SharedPreferences
        get() = ConfigCenter2.getPreferences()
}
