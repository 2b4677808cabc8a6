package unnamed

/**
 * Looks at the permissions the user refused before the explanation is shown; true keeps the
 * explanation from showing (the listener is then told of the refusal).
 */
interface RationaleInterceptor {
    fun interceptRationale(deniedPermissions: HashSet<String>): Boolean
}
