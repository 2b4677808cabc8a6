/*
 * Shifts only the first line left by marginSpan pixels by returning it as a negative margin.
 */
package com.alibaba.pictures.bricks.util

import android.text.style.LeadingMarginSpan

class IndentFirstLineSpan internal constructor(private val marginSpan: Int) : LeadingMarginSpan.Standard(0) {

    override fun getLeadingMargin(isFirstLine: Boolean): Int = if (isFirstLine) {
        // 首行向左回退 marginSpan
        -1 * marginSpan
    } else {
        0
    }

}
