package unnamed

/** A permission request as the detail page names it: see [PermissionRequest2]. */
typealias PermissionRequest = PermissionRequest2
