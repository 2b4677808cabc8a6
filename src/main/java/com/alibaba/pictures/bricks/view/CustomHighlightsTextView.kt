/*
 * Splits one string into a row of single-line child views inside a flexbox, one view per
 * highlighted range plus one "base" view for each gap between ranges. setCustomHighlightsData
 * walks the highlight list in order, picks a style from customStyle by each range's style name,
 * and hands the range to addChildView. addChildView either asks the hook for a view or builds a
 * TextView through getTextView. Styles, the hook, baseIsNum and maxMainNumLength are read only
 * while views are built, so they must be set before setCustomHighlightsData, which clears and
 * rebuilds all children on each call.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.bricks.bean.CustomHighlights
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.google.android.flexbox.FlexboxLayout
import unnamed.HighlightsStyle

class CustomHighlightsTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context!!, attrs, defStyleAttr) {

    /**
     * Style table keyed by highlight style name; "base", "bold", "small", "symbol" and "custom"
     * are read by name, and any other name is looked up directly with "base" as the fallback.
     */
    var customStyle: MutableMap<String, HighlightsStyle> = HashMap()

    /**
     * When set, a "small" range that directly follows a "bold" range is dropped if that bold range
     * is at least this long.
     */
    var maxMainNumLength: Int? = null

    /**
     * Passed as addTypeFace for every "base" gap range.
     */
    var baseIsNum: Boolean = false

    var hook: CustomHighlightsStyleHook? = null

    /**
     * Style names whose ranges are sent to hook instead of getTextView; a hook set without this
     * list is never called.
     */
    var hookRange: List<String>? = null

    private fun addChildView(
        text: String,
        highlight: CustomHighlights.Highlight,
        addTypeFace: Boolean,
        style: HighlightsStyle? = null,
        visibility: Int = View.VISIBLE
    ) {
        // The hook gets only non-empty, in-bounds ranges; any other range falls through to
        // getTextView, which returns a plain empty TextView for it.
        if (hook != null && hookRange?.contains(highlight.style) == true) {
            if (highlight.start < highlight.end && highlight.start <= text.length && highlight.end <= text.length) {
                val substring = text.subSequence(highlight.start, highlight.end).toString()
                val hookView = hook!!.hook(substring, highlight.style)
                hookView.visibility = visibility
                addView(hookView)
                return
            }
        }
        addView(getTextView(text, highlight, addTypeFace, style, visibility))
    }

    private fun getTextView(
        text: String,
        highlight: CustomHighlights.Highlight,
        addTypeFace: Boolean,
        style: HighlightsStyle?,
        visibility: Int = View.VISIBLE
    ): TextView {
        // A range is drawn only if start < end and both ends lie within the text; e.g. start 2,
        // end 5 on "12.50" gives ".50".
        if (highlight.start < highlight.end && highlight.start <= text.length && highlight.end <= text.length) {
            val substring = text.subSequence(highlight.start, highlight.end)
            var tv = TextView(context)
            if (style?.isFakeBold == true) {
                tv = FakeBoldTextView(context)
            }
            // addTypeFace takes precedence over the fake-bold choice made just above.
            if (addTypeFace) {
                tv = if (isPioneerOpen()) {
                    PuHuiTiTextView(context)
                } else {
                    DigitTextView(context)
                }
            }
            tv.text = substring
            tv.maxLines = 1
            tv.ellipsize = TextUtils.TruncateAt.END
            style?.color?.let {
                tv.setTextColor(it)
            }
            // Size is applied in pixels, not sp.
            style?.size?.let {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
            }
            style?.let {
                val layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.flexShrink = it.flexShrink
                if (visibility == View.INVISIBLE) {
                    // 不可见的占位项宽度置为1
                    layoutParams.width = 1
                }
                tv.layoutParams = layoutParams
            }
            tv.visibility = visibility
            // Only left and right margins are replaced; top and bottom come from params already on
            // the view, and reusing those params keeps the flexShrink set above.
            if (style?.marginLeft != 0 || style?.marginRight != 0) {
                val layoutParams = if (tv.layoutParams is FlexboxLayout.LayoutParams) {
                    tv.layoutParams as FlexboxLayout.LayoutParams
                } else {
                    FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                layoutParams.setMargins(
                    style?.marginLeft ?: layoutParams.leftMargin,
                    layoutParams.topMargin,
                    style?.marginRight ?: layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                tv.setLayoutParams(layoutParams)
            }
            if (style != null && style.translationY != 0) {
                tv.translationY = style.translationY.toFloat()
            }
            return tv
        }
        return TextView(context)
    }

    fun getStyle(style: String): HighlightsStyle? {
        return customStyle[style]
    }

    fun setCustomHighlightsData(customHighlights: CustomHighlights?) {
        // Children are removed first, so null data or empty text leaves the view empty.
        removeAllViews()
        customHighlights ?: let {
            return
        }
        if (TextUtils.isEmpty(customHighlights.text)) {
            return
        }
        if (customHighlights.highlights.isNullOrEmpty()) {
            // 没有高亮区间时，先加一个不可见的bold用来占位置
            addChildView(
                "1",
                CustomHighlights.Highlight(0, 1, "bold"),
                true,
                customStyle["bold"],
                View.INVISIBLE
            )
            // The whole string is then shown as one "base" range after the placeholder.
            addChildView(
                customHighlights.text,
                CustomHighlights.Highlight(
                    0,
                    customHighlights.text.length,
                    "base"
                ),
                baseIsNum, customStyle["base"]
            )
        } else {
            // lastIndex is the end of the last range handled; text from it up to the next range's
            // start becomes a "base" view. E.g. "¥12.50起" with symbol [0,1), bold [1,3), small
            // [3,6) has no gaps, and the tail [6,7) "起" is added after the loop.
            var lastIndex = 0
            customHighlights.highlights.forEachIndexed { index, highlight ->
                highlight ?: return@forEachIndexed
                if (lastIndex < highlight.start) {
                    addChildView(
                        customHighlights.text,
                        CustomHighlights.Highlight(lastIndex, highlight.start, "base"),
                        baseIsNum, customStyle["base"]
                    )
                }
                when (highlight.style) {
                    "symbol" -> {
                        addChildView(
                            customHighlights.text,
                            highlight,
                            false, customStyle["symbol"]
                        )
                    }
                    "bold" -> {
                        addChildView(
                            customHighlights.text,
                            highlight,
                            true, customStyle["bold"]
                        )
                    }
                    "small" -> {
                        // 前一项为bold且其长度不小于maxMainNumLength时，不显示small
                        if (index > 0 && customHighlights.highlights[index - 1].style == "bold" && maxMainNumLength != null) {
                            // E.g. with maxMainNumLength 4, a bold range [1,5) of length 4 hides
                            // the following small, while [1,4) of length 3 keeps it.
                            if (customHighlights.highlights[index - 1].end - customHighlights.highlights[index - 1].start < maxMainNumLength!!) {
                                addChildView(
                                    customHighlights.text,
                                    highlight,
                                    true, customStyle["small"]
                                )
                            }
                        } else {
                            addChildView(
                                customHighlights.text,
                                highlight,
                                true, customStyle["small"]
                            )
                        }
                    }
                    "custom" -> {
                        // 给自定义label，添加一个不可见的bold，占据样式位置
                        addChildView(
                            "1",
                            CustomHighlights.Highlight(
                                0,
                                1,
                                "bold"
                            ),
                            true,
                            customStyle["bold"],
                            View.INVISIBLE
                        )
                        // Custom ranges fall back to the base style and are built without
                        // addTypeFace.
                        val style = customStyle["custom"] ?: customStyle["base"]
                        addChildView(
                            customHighlights.text,
                            highlight, false,
                            style
                        )
                    }
                    else -> {
                        // Any other style name uses its own entry if present, else base, and
                        // always gets addTypeFace true.
                        val style =
                            customStyle[highlight.style] ?: customStyle["base"]
                        addChildView(
                            customHighlights.text,
                            highlight, true,
                            style
                        )
                    }
                }
                // lastIndex advances even when a small range was hidden, so its text does not
                // reappear as a base gap.
                lastIndex = highlight.end
            }
            // No trailing view is added if no non-null range moved lastIndex past 0. When
            // lastIndex already equals the text length, the range is empty and an empty plain
            // TextView is added.
            if (lastIndex != 0) {
                addChildView(
                    customHighlights.text,
                    CustomHighlights.Highlight(lastIndex, customHighlights.text.length, "base"),
                    baseIsNum,
                    customStyle["base"]
                )
            }
        }
    }

    /**
     * Replaces the "base" entry and sets baseIsNum together, so gap styling and gap typeface
     * change at once.
     */
    fun setBaseStyle(
        size: Int?,
        color: Int?,
        flexShrink: Float,
        isFakeBold: Boolean = false,
        baseIsNum: Boolean = false
    ) {
        val style = HighlightsStyle(size, color, flexShrink, isFakeBold)
        customStyle["base"] = style
        this.baseIsNum = baseIsNum
    }

    fun setCustomHighlightsStyle(customStyle: Map<String, HighlightsStyle>) {
        // Merges into the existing map: matching keys are overwritten and the others are kept, so
        // a "base" set by setBaseStyle survives unless this map also has "base".
        this.customStyle.putAll(customStyle)
    }

    fun setCustomHook(hook: CustomHighlightsStyleHook, hookRange: List<String>) {
        this.hook = hook
        this.hookRange = hookRange
    }

    fun setMaxMainNumLength(length: Int) {
        maxMainNumLength = length
    }
}
