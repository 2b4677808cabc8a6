/*
 * Resolves colors and pixel dimensions for a Style key from literal values stored in the style,
 * from "$" token references, or from design tokens named by the key itself. When a token lookup
 * returns null, the caller's Android resource id supplies the value.
 */
package com.youku.arch.v3.style

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.youku.arch.v3.token.TokenManager
import com.youku.arch.v3.util.ColorUtil
import com.youku.arch.v3.util.DimenUtil
import com.youku.arch.v3.util.DisplayUtils

object StyleUtil {

    /**
     * Example: key "fill" holding "$brand" returns the color token "$brand", and holding "#FF0000"
     * is parsed directly. A key that starts with "$" always parses its string as a literal.
     */
    fun getColor(context: Context, style: Style?,styleKey: String,@ColorRes defaultColorRes: Int):Int{
        //fill字段一开始可能是字符串也可能是颜色int
        val anyFill = style?.getStyleValue(styleKey)
        if (anyFill is String) {
            if (styleKey.startsWith("$")) return ColorUtil.parseColorSafely(anyFill)
            if (anyFill.startsWith("$")) {
                var localFill = TokenManager.instance.getColorToken(context, anyFill)
                if (localFill == null) localFill = context.resources.getColor(defaultColorRes)
                return localFill
            }
            return ColorUtil.parseColorSafely(anyFill)
        }
        // Non-string values, including a null style or a missing key, ignore the stored value and
        // look up a token named by styleKey.
        var fill = TokenManager.instance.getColorToken(context, styleKey)
        if (fill == null) fill = context.resources.getColor(defaultColorRes)
        return fill
    }

    fun getDimen(context: Context, style: Style?,styleKey: String,@DimenRes defaultDimenRes: Int):Int{
        val anyWidth = style?.getStyleValue(styleKey)
        if (anyWidth is String) {
            // String dimensions are whole dp numbers converted to pixels; Integer.parseInt throws
            // NumberFormatException on text such as "12.5", and the same holds below.
            if (styleKey.startsWith("$")) return DisplayUtils.dp2px(Integer.parseInt(anyWidth))
            if (anyWidth.startsWith("$")) {
                var localWidth = TokenManager.instance.getDimenToken(context, anyWidth)
                if (localWidth == null) localWidth = DimenUtil.getDimensionPixelSize(context, defaultDimenRes)
                return localWidth
            }
            return DisplayUtils.dp2px(Integer.parseInt(anyWidth))
        }
        var width = TokenManager.instance.getDimenToken(context, styleKey)
        if (width == null) width = DimenUtil.getDimensionPixelSize(context, defaultDimenRes)
        return width
    }

    /**
     * True only for string values; a non-string stored value reports false.
     */
    fun hasStyle(style: Style?,tokenKey: String):Boolean{
        return style?.getStyleValue(tokenKey) is String
    }

}
