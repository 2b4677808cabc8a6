/*
 * Registration record tying a component id to a layout id and two class names.
 */
package com.taobao.movie.android.cms

data class Component(
    val componentId: String
) {

    var layoutId: Int = 0

    var vhClass: String? = null

    var vmClass: String? = null

}
