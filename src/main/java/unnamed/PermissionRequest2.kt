package unnamed

/**
 * One permission request of a [PermissionBuilder]: the permissions asked together, and the title,
 * icon and text that explain them to the user (each may be missing).
 */
class PermissionRequest2(
    val permissions: Array<String>,
    val title: String?,
    val icon: Int?,
    val desc: String?
)
