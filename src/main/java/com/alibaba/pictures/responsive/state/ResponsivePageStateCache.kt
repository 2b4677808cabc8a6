package com.alibaba.pictures.responsive.state

import android.content.Context

/**
 * The responsive layout state of a page: the width it lays out in (the window's width in pixels)
 * and its state, 0 for the normal phone layout (no wide or folding layouts are known here).
 */
class ResponsivePageStateCache private constructor() {

    companion object {
        private val instance = ResponsivePageStateCache()

        @JvmStatic
        fun getInstance(): ResponsivePageStateCache = instance

        @JvmStatic
        fun getState(): ResponsivePageStateCache = instance
    }

    fun getResponsiveState(context: Context?): Int = 0

    fun getPageState(context: Context?): Int = getResponsiveState(context)

    fun getPageWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    fun getWidth(context: Context?): Int = getPageWidth(context)
}
