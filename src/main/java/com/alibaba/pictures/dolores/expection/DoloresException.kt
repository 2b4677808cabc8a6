/*
 * Unchecked exception that carries only a message and can be subclassed.
 */
package com.alibaba.pictures.dolores.expection

open class DoloresException(
    message: String?
) : RuntimeException(message)
