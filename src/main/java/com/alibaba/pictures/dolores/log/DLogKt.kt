/*
 * Top-level logging helpers, called from Java as static methods of DLogKt, that pass messages to
 * the logger held by DoloresBusiness and prefix each tag with "Dolores:". If that logger is null,
 * the message is dropped.
 */
@file:JvmName("DLogKt")

package com.alibaba.pictures.dolores.log

import com.alibaba.pictures.dolores.DoloresBusiness

fun debug(tag: String?, str: String?) {
    DoloresBusiness.getInstance().getLogger()?.debug("Dolores:$tag", str)
}

/**
 * Only the message is logged, at debug level; a null exception logs a null message.
 */
fun debugException(tag: String?, e: Exception?) {
    DoloresBusiness.getInstance().getLogger()?.debug("Dolores:$tag", e?.message)
}

fun error(tag: String?, str: String?) {
    DoloresBusiness.getInstance().getLogger()?.error("Dolores:$tag", str)
}

fun warn(tag: String?, str: String?) {
    DoloresBusiness.getInstance().getLogger()?.warn("Dolores:$tag", str)
}

fun log(tag: String?, str: String?) {
    DoloresBusiness.getInstance().getLogger()?.info("Dolores:$tag", str)
}

fun logError(tag: String?, str: String?) {
    DoloresBusiness.getInstance().getLogger()?.error("Dolores:$tag", str)
}

fun logError(tag: String?, e: Throwable?) {
    DoloresBusiness.getInstance().getLogger()?.error("Dolores:$tag", e?.message)
}
