package unnamed

/**
 * Keeps the user's own want-see state of a hot project on the device ("true" / "false" per
 * project id), so the page can show it in place of the server's cached value.
 */
object HotProjectTracker {
    const val KEY_PREFIX = "hot_project_want_"

    @JvmStatic
    fun trackWantSee(projectId: String, wanted: Boolean) {
        if (projectId.isEmpty()) return
        SharedPrefsStore.putString(KEY_PREFIX + projectId, wanted.toString())
    }
}
