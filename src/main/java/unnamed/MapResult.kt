/*
 * Returns the constructor's map as its params, or null when none was given.
 */
package unnamed

class MapResult(private val map: Map<String, Any>? = null, type: String = "result") : ParamsHolder(map, type) {
    override fun getParams(): Map<String, Any>? {
        return map
    }
}
