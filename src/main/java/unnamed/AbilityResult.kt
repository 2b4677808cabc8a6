package unnamed

/**
 * A result that carries only a status code, such as 99, which AbilityCallback posts when it is
 * collected.
 */
class AbilityResult(statusCode: Int) : BaseError(null, null, statusCode)
