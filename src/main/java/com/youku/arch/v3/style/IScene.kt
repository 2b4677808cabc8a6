/*
 * Contract for objects that can attach a Style and later detach it.
 */
package com.youku.arch.v3.style

interface IScene {

    fun bindStyle(style: Style?)

    fun unbindStyle()
}
