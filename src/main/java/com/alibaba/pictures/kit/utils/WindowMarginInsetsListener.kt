/*
 * An insets listener that copies the system bar left and right insets into the view's horizontal
 * margins and returns the insets unconsumed. The top and bottom margins are left as they were.
 */
package com.alibaba.pictures.kit.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 实现类似感知安全区域变化事件功能 设置margin实现
 */
class WindowMarginInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        //根据 view 的 Params 设置为需要的参数类型
        (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The cast above throws ClassCastException unless the view's layout params are
            // MarginLayoutParams.
            leftMargin   = systemBarInsets.left
            rightMargin  = systemBarInsets.right
        }

        return insets
    }
}
