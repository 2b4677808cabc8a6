/*
 * An insets listener that reads the system bar insets and hands the incoming insets back
 * unchanged.
 */
package com.alibaba.pictures.kit.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 实现类似感知安全区域变化事件功能
 */
class WindowInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Returning the same object leaves the insets unconsumed, so child views still receive
        // them.
        return insets
    }
}
