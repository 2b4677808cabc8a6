/*
 * Runs a registration block with ComponentManager as its receiver.
 */
@file:JvmName("ComponentManagerKt")

package com.taobao.movie.android.cms

fun registerCMS(registerClosure: ComponentManager.() -> Unit) {
    registerClosure.invoke(ComponentManager)
}
