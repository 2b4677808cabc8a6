/*
 * Exception for image loading, wrapping a cause or a message.
 */
package com.alibaba.pictures.moimage

class MoImageLoadException : Exception {

    constructor(e: Throwable?) : super(e)

    constructor(msg: String) : super(msg)

    /**
     * Free slot for extra data carried with the exception.
     */
    var tag: Any? = null
}
