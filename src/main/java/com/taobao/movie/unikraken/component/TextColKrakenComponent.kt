/*
 * Wraps a TextCol widget as a Kraken component whose properties arrive through the annotated
 * setters. Each setter returns early until initView has created the widget. The setters for text,
 * int font size, string font size, column spacing and font name finish with loadMethods. It
 * compares the new content width with the last one and, only on a change, posts a
 * textcolwidthchange payload to a 100 ms later. The chosen typeface is cached so setText can apply
 * it to text that arrives after the font name. The height property is only stored, and applyHeight
 * applies it from the string font-size setter.
 */
package com.taobao.movie.unikraken.component

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.alibaba.unikraken.api.annotation.KrakenComponentProp
import com.alibaba.unikraken.api.extension.AbsKrakenComponent
import com.taobao.movie.android.commonui.widget.textcol.TextCol
import com.taobao.movie.android.commonui.widget.textcol.TextColUtil
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ResourceUtil
import unnamed.TypefaceHelper
import java.util.ArrayList
import java.util.HashMap

class TextColKrakenComponent : AbsKrakenComponent() {
    private var textCol: TextCol? = null
    /**
     * Last width from getContentWidthWithColumn, kept before density conversion. It starts at 0,
     * so a first measurement of 0 posts nothing.
     */
    private var layoutWidth = 0
    private var layoutHeight = 0
    private var textColWidth = 0
    private var viewHeight: String? = null
    private var fixedHeight: String? = null
    private var typeface: Typeface? = null
    override fun initView(context: Context, o: Any): View {
        textCol = TextCol(context)
        return textCol as TextCol
    }

    @KrakenComponentProp(name = "value")
    fun setText(param: String) {
        if (textCol == null) {
            return
        }
        // Turns each literal backslash-n pair in the prop into a real line break; empty text is
        // passed through unchanged.
        textCol?.setText(if (!TextUtils.isEmpty(param)) param.replace("\\n", "\n") else param)
        // Reapplies the cached typeface because setFontName stores it but skips applying it while
        // the text is still empty.
        if (typeface != null && textCol != null) {
            textCol?.setTypeface(typeface)
        }
        if (textCol != null) {
            textCol?.setLayoutHeight(layoutHeight)
        }
        loadMethods()
    }

    // Reports the new column width to the host when the content width changes.
    private fun loadMethods() {
        // Keeps the previous width so the event fires only on an actual change; repeated setters
        // that leave the width equal stay silent.
        val layoutWidth: Int = this.layoutWidth
        this.layoutWidth = textCol?.getContentWidthWithColumn() ?: 0
        if (layoutWidth != this.layoutWidth) {
            if (textCol != null) {
                textCol?.setLayoutWidth(this.layoutWidth)
            }
            val params: MutableMap<String, String> = HashMap()
            textColWidth = DensityUtils.dp2px(this.layoutWidth.toFloat()).toInt()
            // Example: if DensityUtils.dp2px yields 100, the payload value is "104.0", the pixel
            // width enlarged by 4 percent and sent as a string.
            params["textColWidth"] = (textColWidth * 1.04).toString()
            val realParams: MutableList<Map<String, String>> = ArrayList()
            realParams.add(params)
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one. The call to a happens 100 ms later with a list holding one map.
            Handler().postDelayed({ a("textcolwidthchange", realParams, null) }, 100)
        }
    }

    @KrakenComponentProp(name = "height")
    fun setViewHeight(height: String?) {
        // Only stored here; it takes effect when applyHeight runs from setTextSize(String).
        viewHeight = height
    }

    fun setTextSize(param: String?) {
        if (textCol == null || TextUtils.isEmpty(param)) {
            return
        }
        // Height is applied before the size is validated, so an unparsable size still resizes the
        // view.
        applyHeight()
        val size: Int = parseSize(param)
        // parseSize returns 0 for invalid or empty input, so zero is treated as nothing to apply
        // and no width check follows.
        if (size == 0) {
            return
        }
        if (textCol != null) {
            textCol?.setTextSize(size)
        }
        loadMethods()
    }

    private fun applyHeight() {
        if (textCol == null) {
            return
        }
        if (fixedHeight == null && textCol != null) {
            // Width wraps the content; a null, empty or unparsable viewHeight yields a height of
            // 0.
            textCol?.setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                parseSize(viewHeight)))
        }
    }

    @KrakenComponentProp(name = "fontsize")
    fun setTextSize(param: Int) {
        if (textCol == null) {
            return
        }
        if (textCol != null) {
            // This overload takes a dp integer converted by DensityUtils.dp2px, unlike the string
            // overload, which goes through parseSize.
            textCol?.setTextSize(DensityUtils.dp2px(param.toFloat()).toInt())
        }
        loadMethods()
    }

    @KrakenComponentProp(name = "color")
    fun setTextColor(param: String?) {
        if (textCol == null) {
            return
        }
        if (textCol != null) {
            textCol?.setTextColor(ResourceUtil.parseColor(param))
        }
    }

    @KrakenComponentProp(name = "letterspacing")
    fun setLetterSpacing(param: Int) {
        if (textCol == null) {
            return
        }
        if (textCol != null) {
            textCol?.setLetterSpacing(param)
        }
    }

    @KrakenComponentProp(name = "columnspacing")
    fun setColumnSpacing(param: Int) {
        if (textCol == null) {
            return
        }
        if (textCol != null) {
            textCol?.setColumnSpacing(param)
        }
        // Column spacing changes the total width, so the width is measured again.
        loadMethods()
    }

    @KrakenComponentProp(name = "textstyle")
    fun setTextStyle(param: String?) {
        if (textCol == null) {
            return
        }
        // Each hash branch confirms with equals, so only exact "italic", "normal" and "bold" set
        // styles 2, 0 and 1. Any other string, or null, leaves the style unchanged.
        param?.also { style ->
            when (style.hashCode()) {
                -1178781136 -> {
                    if (style.equals("italic")) {
                        if (textCol != null) {
                            textCol?.setTextStyle(2)
                        }
                    }
                }
                -1039745817 -> {
                    if (style.equals("normal")) {
                        if (textCol != null) {
                            textCol?.setTextStyle(0)
                        }
                    }
                }
                3029637 -> {
                    if (style.equals("bold")) {
                        if (textCol != null) {
                            textCol?.setTextStyle(1)
                        }
                    }
                }
            }
        }
    }

    @KrakenComponentProp(name = "fontname")
    fun setFontName(param: String?) {
        if (textCol == null || TextUtils.isEmpty(param)) {
            return
        }
        // Cached even when the early return below skips applying it, so a later setText picks it
        // up.
        typeface = TypefaceHelper.instance.getTypeface(param)
        if ((textCol?.getText()).isNullOrEmpty()) {
            return
        }
        if (textCol != null) {
            textCol?.setTypeface(typeface)
        }
        loadMethods()
    }

    // Parses "12wx" (dp), "12px" or a plain number into pixels; 0 when empty or invalid.
    private fun parseSize(textSize: String?): Int {
        if (textSize.isNullOrEmpty()) {
            return 0
        }
        var size = 0
        try {
            // Examples: "12px" and "12" both give 12, while "12wx" is converted through
            // TextColUtil.dp2px. "12.5px" or "abcpx" throws NumberFormatException and yields 0;
            // indexOf cuts at the first occurrence of the suffix.
            if (textSize!!.endsWith("wx")) {
                size = TextColUtil.dp2px(a(),
                    textSize.substring(0, textSize.indexOf("wx")).toInt())
            } else if (textSize.endsWith("px")) {
                size = textSize.substring(0, textSize.indexOf("px")).toInt()
            } else {
                size = textSize.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Both hooks are empty; all state lives in textCol and the fields above.
     */
    override fun onAttachViewToKraken() {}
    override fun onDetachViewFromKraken() {}

    companion object {
        const val TYPE = "column_text"
    }
}
