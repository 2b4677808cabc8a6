/*
 * An error type that carries a string code and a message. It is built on BaseError with the fixed
 * arguments null, null, 2.
 */
package unnamed

class ApiError : BaseError {
    val code: String
    val message: String

    constructor(code: Int, msg: String = "", map: Map<*, *>? = null) : super(null, null, 2) {
        this.code = "StandardError"
        this.message = msg
    }

    constructor(code: String, msg: String = "", map: Map<*, *>? = null) : super(null, null, 2) {
        this.code = code
        this.message = msg
    }
}
