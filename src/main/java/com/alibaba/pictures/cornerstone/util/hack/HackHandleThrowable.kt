/*
 * Signals a failed reflective lookup, optionally recording the class, method or field sought.
 */
package com.alibaba.pictures.cornerstone.util.hack

class HackHandleThrowable : Throwable {

    var hackedClass: Class<*>? = null
    var hackedMethodName: String? = null
    var hackedFieldName: String? = null

    constructor(cause: Exception?) : super(cause)

    constructor(message: String?) : super(message)

}
