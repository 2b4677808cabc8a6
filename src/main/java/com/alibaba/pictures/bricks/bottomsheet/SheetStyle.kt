/*
 * Defines one top-level helper that calls AppInfoProxy.debugable() and returns nothing.
 */
package com.alibaba.pictures.bricks.bottomsheet

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

fun logDebugMessage(msg: String) {
    AppInfoProxy.debugable()
}
