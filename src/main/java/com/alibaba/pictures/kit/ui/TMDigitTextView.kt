/*
 * A TMTextView whose configDefaultTypeface hook returns TMFontTypeface.DmDigit instead of the base
 * class's default.
 */
package com.alibaba.pictures.kit.ui

import android.content.Context
import android.util.AttributeSet

class TMDigitTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultAttr: Int = 0
) : TMTextView(context, attributeSet, defaultAttr) {

    override fun configDefaultTypeface(): TMFontTypeface = TMFontTypeface.DmDigit
}
