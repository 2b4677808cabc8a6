/*
 * An exception that holds a nullable business return code and message, exposed read-only through
 * two getters.
 */
package com.alibaba.pictures.dolores.utils

class DoloresResponseFailException(
        private val returnCode: String?,
        private val returnMessage: String?
) : Exception() {

    val bizReturnCode: String?
        get() = returnCode

    val bizReturnMessage: String?
        get() = returnMessage
}
