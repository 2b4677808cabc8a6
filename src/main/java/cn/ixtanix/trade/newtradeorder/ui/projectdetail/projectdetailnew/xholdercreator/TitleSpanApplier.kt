/*
 * Splits a project title across two text views so that the first line leaves room for the tag flow
 * image. When the second line is cut off, it adds an icon that opens the full title in a popup.
 * bind lays out a measuring copy of the title on titleTv1Fake, then posts applyTitleSpans, which
 * reads that view's measured width to choose the split point. The text, popup and cached title and
 * tags are all stored on the shared view holder.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.ixtanix.commonbusiness.util.SetUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean
import cn.ixtanix.uikit.util.UIUtils

import com.alibaba.pictures.bricks.component.text.ChineseSymbolMarginSpan
import com.alibaba.pictures.bricks.view.ShapeBuilder
import com.alibaba.pictures.bricks.view.TipsPopupWindow
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.cornerstone.util.ResHelper

class TitleSpanApplier(
    private val title: String,
    private val showTags: List<TagBean>,
    private val holder: VhCreatorProjectInfo.ProjectInfoViewHolder,
    private val span: ImageSpan,
) {
    fun bind() {
        val padding25 = DisplayHepler.dp2px(6f)
        // Width for the SpaceSpan over the inserted leading space: 50dp plus 6dp, in pixels.
        val spaceWidth = DisplayHepler.dp2px(50f) + padding25
        val str1 = SpannableString(StringBuilder().append(' ').append(title).toString())
        val spaceSpan = VhCreatorProjectInfo.ProjectInfoViewHolder.SpaceSpan(spaceWidth)
        str1.setSpan(spaceSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val skip = setOf("【", "《", "「", "『")

        // A title that opens with one of these brackets and has no tags gets a negative left
        // margin of 2dp for 《 and 7dp for the others.
        if (skip.any { title.startsWith(it) } && SetUtil.isEmpty(showTags)) {
            val left = -Cornerstone.displayHelper().dp2px(if (title.startsWith("《")) 2f else 7f)
            str1.setSpan(ChineseSymbolMarginSpan(left), 1, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.titleTv1Fake.text = str1
        // Posted so the split runs later on the UI thread, after the fake view has been measured
        // with this text.
        holder.titleTv1Fake.post { applyTitleSpans(holder, skip, showTags, title, span) }
    }

    companion object {
        @JvmStatic
        fun applyTitleSpans(
            holder: VhCreatorProjectInfo.ProjectInfoViewHolder,
            skip: Set<String>,
            showTags: List<TagBean>,
            title: String,
            span: ImageSpan,
        ) {
            // Does nothing if the view was detached before the posted call ran.
            if (!holder.titleTv1Fake.isAttachedToWindow) {
                return
            }
            // Room beside the tag flow is the fake view's content width minus the tag flow's
            // width, plus its right margin when it has one. For example, 1000 px measured, 20 px
            // padding on each side, a 300 px tag flow and a 16 px margin give 676 px.
            var width = holder.titleTv1Fake.measuredWidth - holder.titleTv1Fake.paddingLeft - holder.titleTv1Fake.paddingRight - holder.mTagFlow.measuredWidth
            if (holder.mTagFlow.layoutParams is ViewGroup.MarginLayoutParams) {
                width += (holder.mTagFlow.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
            }
            val floatArray = FloatArray(1)
            val paint = holder.titleTv1Fake.paint
            // The bracket margin in dp is added back to the break width, because the negative
            // margin shifts the text left.
            val left = if (skip.any { title.startsWith(it) } && SetUtil.isEmpty(showTags)) {
                (if (title.startsWith("《")) 2f else 7f)
            } else 0f
            // The first line takes what fits beside the tag flow; the rest goes to the second line.
            val index = paint.breakText(title, true, (DisplayHepler.dp2px(left) + width).toFloat(), floatArray)
            // The leading space carries the tag flow ImageSpan; flag 33 is
            // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
            val spannable1 = SpannableString(StringBuilder().append(' ').append(title.substring(0, index)).toString())
            spannable1.setSpan(span, 0, 1, 33)
            if (skip.any { title.startsWith(it) } && SetUtil.isEmpty(showTags)) {
                val left = -Cornerstone.displayHelper().dp2px(if (title.substring(0, index).startsWith("《")) 2f else 7f)
                spannable1.setSpan(ChineseSymbolMarginSpan(left), 0, title.substring(0, index).length, 33)
            }
            holder.titleTv1.text = spannable1
            // Whatever breakText could not fit goes to the second view; if index equals
            // title.length, this view is left empty.
            holder.titleTv2.text = title.substring(index)

            val titleView = holder.titleTv2
            val lineCount = titleView.lineCount
            val layout = titleView.layout
            // Only the last line's ellipsis count is checked. A null layout, a detached view or
            // zero lines counts as no ellipsis.
            val hasEllipsis = layout != null && titleView.isAttachedToWindow && lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
            if (hasEllipsis) {
                holder.titleIconf.visibility = View.VISIBLE
                ShapeBuilder.create()
                    .radius(DisplayHepler.dp2pxFloat(9f))
                    .solidColor(ResHelper.parseColor("#1Affffff"))
                    .applyTo(holder.titleIconf)
                // Tapping the icon shows the whole title in a popup.
                holder.titleIconf.setOnClickListener { showTitlePopup(holder, titleView, title, it) }
            }

            // Records on the holder the title and tags that these spans were built from.
            holder.cacheTitle = title
            holder.cacheShowTags = showTags
        }

        @JvmStatic
        fun showTitlePopup(
            holder: VhCreatorProjectInfo.ProjectInfoViewHolder,
            v: TextView,
            title: String,
            v2: View,
        ) {
            // The popup is created only on the first call for this holder, with a width of the
            // screen width less 120dp. Later calls reuse that window and its text.
            if (holder.titlePopupWindow == null) {
                holder.titlePopupWindow = TipsPopupWindow(
                    v.context,
                    holder.titleIconf,
                    title,
                    TipsPopupWindow.USE_RIGHT_LAYOUT,
                    (UIUtils.getScreenWidth(v.context) - DisplayHepler.dp2px(120f)).toInt()
                )
                holder.titlePopupWindow?.setTipsString(title, true)
                holder.titlePopupWindow?.setFocusablePopupWindow(false)
            }
            holder.titlePopupWindow?.show(DisplayHepler.dp2px(5f))
        }
    }
}
