/*
 * Builds and lays out the project title across two text views. show() puts the title on titleTv1,
 * optionally led by an image span and given a bracket font with a margin span. After layout,
 * applyTitleEllipsis cuts the text where titleTv1's last line is ellipsized and moves the rest to
 * titleTv2. When titleTv2 is cut as well, titleIconf is shown, and its click opens a popup with
 * the full title. That popup is built once per holder and then reused.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo.ProjectInfoViewHolder
import cn.ixtanix.uikit.util.UIUtils
import com.alibaba.pictures.bricks.component.text.ChineseSymbolMarginSpan
import com.alibaba.pictures.bricks.view.ShapeBuilder
import com.alibaba.pictures.bricks.view.TipsPopupWindow
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.cornerstone.util.ResHelper

class ShowTitleTask(
    private val imageSpan: ImageSpan?,
    private val title: String,
    private val showTags: List<TagBean>?,
    private val holder: ProjectInfoViewHolder
) {
    fun show() {
        val spanString = SpannableStringBuilder()
        // A single space carries the image span, so the title text starts at index 1 when an icon
        // is present and at 0 otherwise.
        if (imageSpan != null) {
            spanString.append(" ")
            spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spanString.append(title)
        // Only titles that open with one of these brackets and have no tags get the asset font and
        // a negative margin span on range 0 to 1.
        if (setOf("【", "《", "「", "『").any { title.startsWith(it) } && showTags.isNullOrEmpty()) {
            val typeface = Typeface.createFromAsset(holder.titleTv1.context.applicationContext.assets, "chinese_symbol.otf")
            holder.titleTv1.typeface = typeface
            if (title.startsWith("《")) {
                spanString.setSpan(
                    ChineseSymbolMarginSpan(-Cornerstone.f().b(2f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spanString.setSpan(
                    ChineseSymbolMarginSpan(-Cornerstone.f().b(7f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        holder.titleTv1.text = spanString
        holder.titleTv1.ellipsize = TextUtils.TruncateAt.END
        // Deferred because the layout and line count exist only after the view has been measured.
        holder.titleTv1.post {
            applyTitleEllipsis(holder, spanString, title)
        }
    }

    private fun applyTitleEllipsis(holder: ProjectInfoViewHolder, spanString: SpannableStringBuilder, title: String) {
        if (holder.titleTv1.isAttachedToWindow && holder.titleTv1.layout != null && holder.titleTv1.lineCount > 1 && holder.titleTv1.layout.getEllipsisCount(holder.titleTv1.lineCount - 1) > 0) {
            // end is the absolute index where the ellipsis begins. For example, a last line
            // starting at 20 with the ellipsis at offset 6 gives 26, so characters 0 to 25 stay in
            // titleTv1.
            val end = holder.titleTv1.layout.getEllipsisStart(holder.titleTv1.lineCount - 1) + holder.titleTv1.layout.getLineStart(
                holder.titleTv1.lineCount - 1
            )
            // subSequence of a SpannableStringBuilder keeps its spans, so the icon and margin
            // spans stay with the first part.
            holder.titleTv1.text = spanString.subSequence(0, end)
            holder.titleTv2.text = spanString.subSequence(end, spanString.length)
            holder.run {
                if (titleTv2.isAttachedToWindow && titleTv2.layout != null && titleTv2.lineCount > 0 && titleTv2.layout.getEllipsisCount(
                        titleTv2.lineCount - 1
                    ) > 0
                ) {
                    titleIconf.setVisibility(View.VISIBLE)
                    ShapeBuilder.c()
                        .i(DisplayHepler.a(3 * 3.0f))
                        .l(ResHelper.g("#1Affffff"))
                        .b(titleIconf)
                    val titleView = titleTv2
                    titleIconf.setOnClickListener { view -> showTitlePopup(holder, titleView, title, view) }
                } else {
                    titleIconf.setVisibility(View.GONE)
                }
            }
        } else {
            // When there is no cut, or no layout yet, titleTv2 stays hidden.
            holder.titleTv2.setVisibility(View.GONE)
        }
    }

    /**
     * 首次点击时创建提示弹窗，显示完整标题
     */
    private fun showTitlePopup(holder: ProjectInfoViewHolder, titleTv2: TextView, title: String, view: View) {
        if (holder.titlePopupWindow == null) {
            holder.titlePopupWindow = TipsPopupWindow(
                titleTv2.context, holder.titleIconf, title,
                TipsPopupWindow.USE_RIGHT_LAYOUT, (UIUtils.getScreenWidth(titleTv2.context) - DisplayHepler.dp2px(3 * 40f)).toInt()
            )
            holder.titlePopupWindow?.setTipsString(title, true)
            holder.titlePopupWindow?.setFocusablePopupWindow(false)
        }
        holder.titlePopupWindow?.show(DisplayHepler.b(5f))
    }
}
