package unnamed

/**
 * The want state of a hot project as the bottom bar last stored it ("true" / "false"), or null
 * when none is stored; the detail page prefers it to the server's for hot projects.
 */
object LocalWantCache {

    @JvmStatic
    fun read(projectId: String): String? {
        return SharedPrefsStore.getString(HotProjectTracker.KEY_PREFIX + projectId)
    }
}
