/*
 * Logging sink with one method per level, each taking a tag and a message.
 */
package com.alibaba.pictures.dolores.log

interface IDoloresLog {
    fun info(tag: String?, str: String?)

    fun debug(tag: String?, str: String?)

    fun verbose(tag: String?, str: String?)

    fun error(tag: String?, str: String?)

    fun warn(tag: String?, str: String?)
}
