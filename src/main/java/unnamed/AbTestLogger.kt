/*
 * Each log call only runs the shared AbTestLogHelper instance's enabled check.
 */
package unnamed

object AbTestLogger {
    @JvmStatic
    fun log(tag: String = "ABTestLog", msg: String) {
        AbTestLogHelper.instance.checkLogEnabled()
    }
}
