package unnamed

/** Ids of the comments deleted in this run of the app, so that lists can leave them out. */
object DeletedIdStore {

    @JvmField
    val instance: DeletedIdStore = this

    private val deletedIds = HashSet<String>()

    @JvmStatic
    fun addDeleteId(id: String?) {
        if (id != null) {
            synchronized(deletedIds) { deletedIds.add(id) }
        }
    }

    @JvmStatic
    fun isDeleted(id: String?): Boolean = id != null && synchronized(deletedIds) { deletedIds.contains(id) }
}
