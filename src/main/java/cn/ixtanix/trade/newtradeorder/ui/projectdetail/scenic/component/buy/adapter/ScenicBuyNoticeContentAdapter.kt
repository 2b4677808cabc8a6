/*
 * Shows each buy notice as a row with an optional icon-and-title header and HTML-rendered content
 * clamped to 8 lines. After binding, a task posted to the content view runs once the text has a
 * layout and checks whether the last line is ellipsized; only then is the expand control shown.
 * Expanded state lives in each notice's localIsExpand, so it survives view recycling. The expand
 * control has no collapse path: once content is expanded, the control stays hidden until the next
 * bind resets it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyNoticeVO
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import unnamed.ColorResolver
import unnamed.LoggerDelegate
import unnamed.ShapeBuilder2
import unnamed.TouchAreaUtils

class ScenicBuyNoticeContentAdapter(
    private val notices: List<ScenicDetailBuyNoticeVO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "ScenicBuyNoticeContentAdapter"

    override fun getItemCount() = notices.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ScenicBuyNoticeContentViewHolder
        val notice = notices[position] ?: return
        //对主题TITLE容器进行隐藏 及内容圆点\titile 的展示
        if (notice.icon.isNullOrEmpty() && notice.title.isNullOrEmpty()) {
            holder.titleContainer.visibility = View.GONE
        } else {
            holder.titleContainer.visibility = View.VISIBLE
        }
        holder.ivNotice.setUrl(notice.icon)
        holder.tvNoticeTitle.setText(notice.title)

        notice.content?.let {
            // Plain newlines are turned into <br/> because HTML parsing would otherwise fold them
            // into spaces. The parsed result is trimmed to drop whitespace at either end.
            try {
                //回车替换为换行符
                val tempStr = it.replace("\n".toRegex(), "<br/>")
                //防止传入格式不符合规定Html格式的文本进行解析抛出异常
                val htmlStr = Html.fromHtml(tempStr).trim()
                holder.tvNoticeContent.text = htmlStr
            } catch (e: Exception) {
                // If parsing throws, the raw string is shown with its newlines intact and the
                // error is logged.
                holder.tvNoticeContent.text = it
                LoggerDelegate.e(TAG, e.message)
            }
        }

        // Recycled holders may carry an expanded state from another row, so every bind starts
        // collapsed with the control enabled.
        setContentExpanded(false, holder)
        holder.llNoticeExpand.isEnabled = true
        // The TextView has no layout until it is measured, so the ellipsis check is posted to run
        // after the layout pass.
        holder.tvNoticeContent.post {
            ScenicBuyNoticeContentAdapter.updateExpandState(holder, notice, this@ScenicBuyNoticeContentAdapter, holder.tvNoticeContent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_scenic_detail_buy_dialog_notice_content_item, parent, false)
        return ScenicBuyNoticeContentViewHolder(view)
    }

    inner class ScenicBuyNoticeContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleContainer: LinearLayout = itemView.findViewById(R.id.title_container)
        val ivNotice: MoImageView = itemView.findViewById(R.id.iv_notice)
        val tvNoticeTitle: TextView = itemView.findViewById(R.id.tv_notice_title)
        val tvNoticeContent: TextView = itemView.findViewById(R.id.tv_notice_content)
        val llNoticeExpand: LinearLayout = itemView.findViewById(R.id.ll_notice_expand)
        val viewNoticeCover: View = itemView.findViewById(R.id.view_notice_cover)
        val tvNoticeExpand: TextView = itemView.findViewById(R.id.tv_notice_expand)
    }

    /**
     * Expanded lifts the line limit and clears the label; collapsed caps the text at 8 lines and
     * shows the expand label.
     */
    private fun setContentExpanded(isExpand: Boolean, holder: ScenicBuyNoticeContentViewHolder) {
        if (isExpand) {
            holder.tvNoticeContent.maxLines = Int.MAX_VALUE
            holder.tvNoticeExpand.text = ""
        } else {
            holder.tvNoticeContent.maxLines = 8
            holder.tvNoticeExpand.text = "展开"
        }
    }

    companion object {
        private fun updateExpandState(
            holder: ScenicBuyNoticeContentViewHolder,
            vo: ScenicDetailBuyNoticeVO,
            adapter: ScenicBuyNoticeContentAdapter,
            view: TextView
        ) {
            // A null layout counts as 0, which means not truncated. A positive ellipsis count on
            // the last visible line means the 8-line cap cut the text.
            val ellipsisCount = view.layout?.getEllipsisCount(view.getLineCount() - 1) ?: 0;
            if (ellipsisCount > 0) {
                showExpandCover(holder, adapter, vo)
            } else {
                //不展示显示全部
                vo.localIsExpand = false
                // The content fits within the cap, so the stored flag is cleared and the expand
                // control is removed.
                holder.llNoticeExpand.visibility = View.GONE
            }
        }

        private fun showExpandCover(
            holder: ScenicBuyNoticeContentViewHolder,
            adapter: ScenicBuyNoticeContentAdapter,
            vo: ScenicDetailBuyNoticeVO
        ) {
            // The cover gets a left-to-right gradient from transparent to white.
            ShapeBuilder2.create().setGradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ColorResolver.getColor(R.color.transparent),
                ColorResolver.getColor(R.color.white)
            ).applyTo(holder.viewNoticeCover)
            holder.llNoticeExpand.visibility = View.VISIBLE
            // Reapplies the stored flag. A notice expanded before a rebind opens fully again, with
            // its control left visible but disabled and blank.
            adapter.setContentExpanded(vo.localIsExpand, holder)
            if (vo.localIsExpand) {
                holder.llNoticeExpand.isEnabled = false
            }
            // Enlarges the control's touch area by 50, in whatever unit the helper uses.
            TouchAreaUtils.expandTouchAreaLater(holder.llNoticeExpand, 50)
            holder.llNoticeExpand.setOnClickListener {
                //内容仍被截断时展开全部
                val layout: Layout? = holder.tvNoticeContent.layout
                // The click measures the text again rather than trusting the flag. For example, 2
                // ellipsized characters give true and expand, while 0 gives false and keeps it
                // collapsed.
                vo.localIsExpand = (layout?.getEllipsisCount(holder.tvNoticeContent.lineCount - 1) ?: 0) > 0
                adapter.setContentExpanded(vo.localIsExpand, holder)
                if (vo.localIsExpand) {
                    holder.llNoticeExpand.isEnabled = false
                    // After expanding, the control is disabled and hidden until the next bind.
                    holder.llNoticeExpand.visibility = View.GONE
                }
            }
        }
    }
}
