/*
 * A vertical block with a bold title, a subtitle, a divider and a highlights text view, all taken
 * from one inflated layout. update() stores the title, tag and highlight values, then fills the
 * views. When auto-splitting is on, a binary search over the title's measured text width finds the
 * longest prefix that fits one row. That prefix goes to the title, and the rest moves to a bold
 * subtitle. Otherwise the subtitle shows the tag in a lighter style. onMeasure repeats the split
 * on every pass, so the stored values must stay current.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.CustomHighlights
import com.alibaba.pictures.bricks.util.refreshTextSpans
import com.alibaba.pictures.kit.ui.EndCoverTextView
import com.google.android.flexbox.FlexboxLayout
import unnamed.DisplayHelper
import unnamed.HighlightsStyle
import unnamed.ThemeAttrUtils

/**
 * title + want/1.0/暂无评分
 */
class PioneerHomeGrabTitleMixWantScoreView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 主标题
     */
    var titleTV: EndCoverTextView? = null

    /**
     * 主标题 div
     */
    var mixViewBlock: FlexboxLayout? = null

    /**
     * 副标题
     */
    var subTitleTV: TextView? = null
    /**
     * 副标题 divider
     */
    var subTitleDivider: View? = null
    /**
     * want、1.0、暂无评分 等高亮文案
     */
    var customHighlightsTV: CustomHighlightsTextView? = null

    /**
     * 提供主标题 或者 兜底的 tag
     */
    var tagDes: String? = null

    /**
     * These are the inputs of the last update() call. handleSpliceTitle and judgeTagDesTVCanShow
     * read them again on each measure pass.
     */
    var titleDes: String? = null
    var wantOrScoreValue: CustomHighlights? = null

    /**
     * When false, the whole title goes to titleTV and the subtitle can only show the tag. The
     * enable/disable methods set this flag.
     */
    var autoSpliceTitle: Boolean = true
    /**
     * Read only by judgeTagDesTVCanShow. When false, the tag is hidden whenever the highlight text
     * is non-empty.
     */
    var canTagShowWhenHighLightsVisible: Boolean = true
    /**
     * The last result of findTitleSpliceIndex. A value of zero or below means no split.
     */
    var spliceIndex: Int = -1

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's views become children of this view. initView must
        // run after this line or findViewById returns null.
        LayoutInflater.from(context).inflate(R.layout.pioneer_home_grab_block_title_mix_want_sore, this, true)
        initView()
    }

    private fun initView() {
        titleTV = findViewById(R.id.pioneer_home_grab_block_title)
        mixViewBlock = findViewById(R.id.pioneer_home_grab_block_mix_block)
        subTitleTV = findViewById(R.id.pioneer_home_grab_block_subtitle)
        subTitleDivider = findViewById(R.id.pioneer_home_grab_block_subtitle_divider)
        customHighlightsTV = findViewById(R.id.pioneer_home_grab_block_subtitle_want_score)

        titleTV?.paint?.run {
            isFakeBoldText = true
        }
    }

    private fun handleSpliceTitle() {
        // 智能切割 title
        if (autoSpliceTitle) {
            // When update() runs before any measure, this is the width from the previous pass, or
            // 0. onMeasure redoes the split with the current width.
            var availableWidth = measuredWidth - paddingLeft - paddingRight
            spliceIndex = findTitleSpliceIndex(titleDes, 0, -1, availableWidth, 0)
            // Both -1 (the title fits, the input is empty, or an error occurred) and 0 (not even
            // the first character fits) keep the title whole.
            if (spliceIndex <= 0) {
                // 不需要智能切割，直接赋值
                titleDes?.run {
                    titleTV?.let { it.text = this }
                }
                // 沿用 subtitle 的样式、文案
                refreshSubtitleStyle(false)
                // The tag fills the subtitle only if it is non-empty and judgeTagDesTVCanShow
                // allows it. Otherwise the subtitle is hidden.
                if (!tagDes.isNullOrEmpty() && judgeTagDesTVCanShow()) {
                    subTitleTV?.let {
                        it.visibility = VISIBLE
                        it.text = tagDes
                    }
                } else {
                    subTitleTV?.let {
                        it.visibility = GONE
                    }
                }
            } else {
                titleDes?.run {
                    // A positive spliceIndex is always below the title's length, because the
                    // search returns -1 instead. Both substrings therefore have at least one
                    // character.
                    val mainTitle = this.substring(0, spliceIndex)
                    titleTV?.let { it.text = mainTitle }
                }
                // 切割后的剩余文案放到 subtitle，subtitle 需要加粗文案，修改字号、颜色、mt
                refreshSubtitleStyle(true)
                titleDes?.run {
                    val subTitle = this.substring(spliceIndex)
                    subTitleTV?.let {
                        it.visibility = VISIBLE
                        it.text = subTitle
                    }
                } ?: kotlin.run {
                    subTitleTV?.let {
                        it.visibility = GONE
                    }
                }
            }
        } else {
            refreshSubtitleStyle(false)

            titleTV?.let {
                it.text = titleDes
            }

            if (!tagDes.isNullOrEmpty() && judgeTagDesTVCanShow()) {
                subTitleTV?.let {
                    it.visibility = VISIBLE
                    it.text = tagDes
                }
            } else {
                subTitleTV?.let {
                    it.visibility = GONE
                }
            }
        }

        titleTV?.run { refreshTextSpans() }
        // The divider depends on the subtitle visibility that was just set above.
        refreshSubTitleDividerVisible()
        titleTV?.requestLayout()
        mixViewBlock?.requestLayout()
    }

    private fun handleCustomHighlightsTV() {
        customHighlightsTV?.also {customHighlightsTV->
            val wantOrScoreValue = wantOrScoreValue?.let { wantOrScore ->
                if (!wantOrScore.text.isNullOrEmpty()) {
                    wantOrScore
                } else {
                    null
                }
            }
            var _wantOrScoreValue : CustomHighlights? = null
            if (wantOrScoreValue != null) {
                customHighlightsTV.visibility = VISIBLE
                customHighlightsTV.setCustomHighlightsData(wantOrScoreValue)

                _wantOrScoreValue = wantOrScoreValue
            }

            // Hides the view only when nothing was shown. This keeps a stale highlight from
            // staying visible after update(null).
            _wantOrScoreValue ?: kotlin.run {
                customHighlightsTV.visibility = GONE
            }
        }
    }

    private fun refreshSubTitleDividerVisible() {
        // The divider appears only when both neighbours are visible, so it never dangles at the
        // start or end of the row.
        if (subTitleTV?.visibility == VISIBLE && customHighlightsTV?.visibility == VISIBLE) {
            subTitleDivider?.run { visibility = VISIBLE }
        } else {
            subTitleDivider?.run { visibility = GONE }
        }
    }

    private fun refreshSubtitleStyle(boldFlag: Boolean) {
        subTitleTV?.let {
            if (boldFlag) {
                it.paint.isFakeBoldText = true
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    // In split mode the subtitle continues the title, so it gets no top margin.
                    // The tag style uses 0.5dp.
                    topMargin = DisplayHelper.instance.dpToPxInt(0f)
                }
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                it.setTextColor(ThemeAttrUtils.resolveColor(it.context, R.attr.color_neutral_1))
            } else {
                it.paint.isFakeBoldText = false
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    topMargin = DisplayHelper.instance.dpToPxInt(0.5f)
                }
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                it.setTextColor(ThemeAttrUtils.resolveColor(it.context, R.attr.color_neutral_3))
            }
        }
    }

    /**
     * Forwards the values to the highlights view only. The title and subtitle keep their own
     * style.
     */
    fun configBaseHighLightsStyle(
        defaultColor: Int?,
        highlightsColor: Int?,
        fontSize: Float,
        fontFakeBoldFlagForNormal: Boolean = false,
        fontFakeBoldFlagForHighLights: Boolean = false
    ) {
        customHighlightsTV?.setBaseStyle(
            defaultColor, highlightsColor, fontSize,
            fontFakeBoldFlagForNormal,
            fontFakeBoldFlagForHighLights
        )
    }

    /**
     * A null map is ignored, so any style set earlier stays in effect.
     */
    fun configCustomHighLightsStyle(customHighlightsStyleMap: Map<String, HighlightsStyle>?) {
        customHighlightsStyleMap?.let {
            customHighlightsTV?.setCustomHighlightsStyle(it)
        }
    }

    /**
     * 关闭智能拆分，外部直接处理
     */
    fun disableAutoSpliceTitle() {
        autoSpliceTitle = false
    }

    fun disableTagShowWhenHighLightsVisible() {
        canTagShowWhenHighLightsVisible = false
    }

    /**
     * 开启智能拆分
     */
    fun enableAutoSpliceTitle() {
        autoSpliceTitle = true
    }

    fun enableTagShowWhenHighLightsVisible() {
        canTagShowWhenHighLightsVisible = true
    }

    /**
     * 设置title文案
     */
    fun update(titleDes: String?, tagDes: String?, wantOrScoreValue: CustomHighlights? = null) {
        // Order matters here. The split sets the subtitle's visibility, then the highlight
        // visibility is settled, and the divider is refreshed once more because the highlights
        // changed after handleSpliceTitle's own refresh.
        this.titleDes = titleDes
        this.tagDes = tagDes
        this.wantOrScoreValue = wantOrScoreValue

        handleSpliceTitle()
        handleCustomHighlightsTV()
        refreshSubTitleDividerVisible()
    }

    /**
     * 二分查找标题在可用宽度内的切割位置
     * @return 切割下标，不需要切割或出错时返回 -1
     */
    fun findTitleSpliceIndex(
        TotalString: String?,
        fromIndex: Int,
        toIndex: Int,
        maxAvailableWidth: Int,
        callRecursionCount: Int
    ): Int {
        // On any exception this returns -1, which leaves the title unsplit. The call count stops
        // runaway recursion after 200 levels.
        try {
            // 校验合规检查
            val paint: TextPaint? = titleTV?.paint
            // Titles of one character or none are never split.
            if (TotalString.isNullOrEmpty() || TotalString.length <= 1 || paint == null) {
                return -1
            }
            // 防止未知异常导致死循环 , 超过 200 次调用后直接拦截
            if (callRecursionCount > 200) return -1;

            // 指定的 终止index 不合规
            val endIndex = if (toIndex == -1) TotalString.length else toIndex
            // The window [fromIndex, endIndex] has narrowed to one step. Only the prefixes of
            // length endIndex-1 and endIndex are compared.
            if (endIndex - fromIndex <= 1) { // 这里增加了终止判断的能力
                val strIndex = TotalString.substring(0, endIndex - 1)
                val strIndexWidth = paint.measureText(strIndex)

                val str = TotalString.substring(0, endIndex)
                val strWidth = paint.measureText(str)

                // Example with a 10-character title. The full title is too wide, so the search
                // tries (0,5). Prefix 5 fits, so it tries (5,7). Prefix 7 is too wide, so it tries
                // (5,6). If prefix 6 overflows and prefix 5 is strictly narrower than the limit,
                // the result is 5; otherwise it is 6.
                var targetIndex = if (strWidth > maxAvailableWidth && strIndexWidth < maxAvailableWidth) endIndex - 1 else endIndex
                // A target equal to the length means the whole title fits, so no split is
                // reported.
                targetIndex = if (targetIndex < TotalString.length) targetIndex else -1
                return targetIndex  // 采用的是 toIndex 位置
            } else { // 还未达到拆分终点, 继续递归
                val str = TotalString.substring(0, endIndex)
                val strWidth = paint.measureText(str)
                // Too wide: the end is halved toward fromIndex, and the lower bound stays put.
                return if (strWidth > maxAvailableWidth) {
                    findTitleSpliceIndex(
                        TotalString, fromIndex, (fromIndex + endIndex) / 2,
                        maxAvailableWidth, callRecursionCount + 1
                    )
                } else { // 已拆分到尾部
                    // In the first call this means the full title fits, so no split is needed.
                    if (endIndex == TotalString.length) {
                        return -1
                    }

                    // This prefix fits: the lower bound moves to endIndex, and the end moves
                    // halfway to the title's end.
                    findTitleSpliceIndex(
                        TotalString,
                        endIndex,
                        (TotalString.length + endIndex) / 2,
                        maxAvailableWidth,
                        callRecursionCount + 1
                    )
                }
            }
        } catch (ex: Exception) {
            return -1
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first super call provides measuredWidth for the split. The split may change the
        // title and subtitle text, so the second call measures the children again with the new
        // content.
        handleSpliceTitle()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Returns true when there is no highlight text. With highlight text present, the result
     * depends on canTagShowWhenHighLightsVisible.
     */
    fun judgeTagDesTVCanShow(): Boolean {
        // 没有 want/评分 文案时可展示 tag，否则取决于开关
        return wantOrScoreValue?.text.isNullOrEmpty() || canTagShowWhenHighLightsVisible
    }

}
