/*
 * Logging contract with debug, error and warn levels, each with and without a tag; messages are
 * nullable, tags are not.
 */
package com.alibaba.pictures.cornerstone.protocol

interface ILogger {
    /**
     * 打印debug信息
     */
    fun d(msg: String?)

    /**
     * 打印debug信息
     */
    fun d(tag: String, msg: String?)

    /**
     * 打印error信息
     */
    fun e(msg: String?)

    /**
     * 打印error信息
     */
    fun e(tag: String, msg: String?)

    /**
     * 打印warn信息
     */
    fun w(msg: String?)

    /**
     * 打印warn信息
     */
    fun w(tag: String, msg: String?)
}
