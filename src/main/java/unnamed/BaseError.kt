package unnamed

/**
 * A result of an ability call that tells a state instead of data; statusCode names the state
 * (ApiError uses 2, a failed call).
 */
abstract class BaseError(params: Map<String, Any>?, type: String?, val statusCode: Int) : ParamsHolder(params, type)
