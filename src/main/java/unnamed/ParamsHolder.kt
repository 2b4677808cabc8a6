/*
 * Base class that exposes the given parameter map, which subclasses may override.
 */
package unnamed

abstract class ParamsHolder(
    aParams: Map<String, Any>?,
    ignoreKeys: String? = null
) {
    open val params: Map<String, Any>? = aParams
}
