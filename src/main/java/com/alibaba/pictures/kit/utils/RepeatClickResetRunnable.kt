/*
 * Re-enables clicks on the held view by setting isClickable back to true each time it runs.
 */
package com.alibaba.pictures.kit.utils

import android.view.View

/**
 * 单个view防重复的点击恢复
 */
class RepeatClickResetRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
