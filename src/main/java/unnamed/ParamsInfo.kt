/*
 * Forwards params and type to ParamsHolder, exposing params as an overriding property.
 */
package unnamed

class ParamsInfo @JvmOverloads constructor(override val params: Map<String, Any>?, type: String) : ParamsHolder(params, type)
