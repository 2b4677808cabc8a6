/*
 * Builds the ticket notice block: a title whose right text shows the full note count, above a
 * two-column grid of at most eight notes. The creator inflates the block and gives the whole block
 * a click that opens the service notice fragment through outView.execute. On each bind the holder
 * rebuilds the grid from createItemView cells and binds tracking to the title text and the grid.
 * Each cell shows its icon and jump arrow only when those note fields are non-null. Clicking the
 * title's right text opens the same fragment, but it sends a different tracking event.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView

import cn.ixtanix.commonbusiness.servicenotice.TicketNote
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ServiceTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R

import kotlin.math.ceil
import kotlin.math.floor

import unnamed.AppEntry
import unnamed.HolderCreator
import unnamed.UtTracker

/**
 * 票务说明 block
 */
class VhCreatorProjectNotice : HolderCreator<ServiceTips>() {

    override fun getViewType(): Int {
        return 40
    }

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ServiceTips> {
        val view = LayoutInflater.from(outView.getOutActivity()).inflate(R.layout.project_notice_block, parent, false)
        // Set once at creation instead of per bind; it captures outView, so it stays valid across
        // rebinds.
        view.setOnClickListener { v -> onNoticeBlockClick(outView, v) }
        return ProjectNoticePromptViewHolder(view, outView)
    }

    class ProjectNoticePromptViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ServiceTips>(itemView, outView) {

        val titleTV: TextView = itemView.findViewById<TextView>(R.id.project_notice_block_title)
        val titleRightDes: TextView = itemView.findViewById<TextView>(R.id.project_notice_block_title_right_des)
        val titleRightArrow: TextView = itemView.findViewById<TextView>(R.id.project_notice_block_title_right_arrow)

        val gridBlock: GridLayout = itemView.findViewById<GridLayout>(R.id.project_notice_layout_block)

        override fun bindView(serviceTips: ServiceTips, position: Int) {
            val importantNotes = serviceTips.importantNotes
            // Null or empty notes return before any view is touched, so the title text and grid
            // keep whatever an earlier bind put there.
            if (importantNotes.isNullOrEmpty()) {
                return
            }
            // 最多展示 8 条，按两列排布
            val count = importantNotes.size
            // Cut to the first eight notes; subList is a view over the bean's list, not a copy.
            val noteList = if (count > 8) importantNotes.subList(0, 8) else importantNotes

            // Uses the full count, not the capped one: with 11 notes the text shows 11 while the
            // grid holds 8.
            titleRightDes.text = "全部${count}条"
            // Cleared first so a recycled holder doesn't append cells to those from its last bind.
            gridBlock.removeAllViews()
            gridBlock.columnCount = 2
            // Rows are half the cell count rounded up, so 5 notes give 3 rows.
            gridBlock.rowCount = ceil(noteList.size / 2f).toInt()
            for ((index, data) in noteList.withIndex()) {
                val view = createItemView(data, gridBlock, index)
                // Cells fill row by row: index 5 goes to row 2, column 1.
                val rs = floor(index / 2f).toInt()
                val cs = index % 2
                val rowSpec = GridLayout.spec(rs, 1f)
                val colSpec = GridLayout.spec(cs, 1f)
                val layoutParam = GridLayout.LayoutParams(rowSpec, colSpec)
                // Zero width combined with column weight 1 lets the two columns share the row
                // width evenly.
                layoutParam.width = 0
                layoutParam.height = AppEntry.router.dp(53f)
                val dp3 = AppEntry.router.dp(3f)
                layoutParam.setMargins(dp3, dp3, dp3, dp3)
                gridBlock.addView(view, layoutParam)
            }

            titleRightDes.setOnClickListener { v -> onTitleExplainClick(this, v) }

            // Binds tracking to the title text and grid views; this is separate from the click
            // events sent by the companion handlers.
            val tracker = UtTracker
            tracker.bind(titleRightDes)
                .event("center", "ticketexplainall")
                .param("item_id", outView.keyParam.projectId.toString())
                .send()

            tracker.bind(gridBlock)
                .event("center", "ticketexplain")
                .param("item_id", outView.keyParam.projectId.toString())
                .send()
        }

        /**
         * Inflated against the grid for layout params but not attached; bindView adds it with its
         * own grid params.
         */
        fun createItemView(ticketNote: TicketNote, viewGroup: ViewGroup, index: Int): View {
            val context = itemView.context
            val view = LayoutInflater.from(context).inflate(R.layout.project_notice_item, viewGroup, false)
            val icon = view.findViewById<MoImageView>(R.id.project_notice_item_icon)
            val title = view.findViewById<TextView>(R.id.project_notice_item_name)
            val arrow = view.findViewById<TextView>(R.id.project_notice_item_right_arrow)
            val des = view.findViewById<TextView>(R.id.project_notice_item_des)

            title.text = ticketNote.title
            des.text = ticketNote.content

            // A null icon hides the image, so a recycled cell never shows a stale picture.
            ticketNote.icon?.let {
                icon.visibility = View.VISIBLE
                icon.setUrl(it)
            } ?: run {
                icon.visibility = View.GONE
            }

            // Only the arrow gets a click, and only when jumpUrl is non-null; a tap elsewhere on
            // the cell sets no listener here.
            ticketNote.jumpUrl?.let {
                arrow.visibility = View.VISIBLE
                arrow.setOnClickListener { v -> onNoticeItemJumpClick(view, it, v) }
            } ?: run {
                arrow.visibility = View.GONE
            }
            return view
        }

        companion object {
            @JvmStatic
            private fun onNoticeItemJumpClick(v: View, url: String, ignored: View) {
                AppEntry.session.handleUrl(v.context, url)
            }

            @JvmStatic
            private fun onTitleExplainClick(helper: ProjectNoticePromptViewHolder, v: View?) {
                helper.outView.execute(ExecuteType.TYPE_DO_OPEN_SERVICE_NOTICE_FRAGMENT, Event(1))
                UtTracker.newEvent()
                    .event("center", "ticketexplainall")
                    .param("item_id", helper.outView.keyParam.projectId.toString())
                    .send()
            }
        }

    }


    companion object {
        @JvmStatic
        private fun onNoticeBlockClick(outView: IOutView, v: View) {
            outView.execute(ExecuteType.TYPE_DO_OPEN_SERVICE_NOTICE_FRAGMENT, Event(1))
            UtTracker.newEvent()
                .event("center", "ticketexplain")
                .param("item_id", outView.keyParam.projectId.toString())
                .autoSend(false)
                .send()
        }
    }
}
