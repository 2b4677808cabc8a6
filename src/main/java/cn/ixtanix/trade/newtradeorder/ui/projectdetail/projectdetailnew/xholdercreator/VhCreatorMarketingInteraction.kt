/*
 * Builds the list item for a marketing interaction card, used for view type 49. createViewHolder
 * inflates the card layout and wraps it in MarketingInteractionHolder. The holder binds a
 * ProjectInteraction into an animation player hosted in a FrameLayout and into the title, subtitle
 * and button texts. It resumes the player when the view is attached to the window and pauses it
 * when detached. Tapping the background image records a tracker event, then passes the task id and
 * venue address to the outer view as a TYPE_USER_TASK event.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectInteraction
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.bricks.util.imageloader.BricksGEPlayer
import com.alibaba.pictures.tradecore.R
import com.antgroup.galacean.effects.GEPlayer

import java.io.Serializable

import unnamed.HolderCreator
import unnamed.ProductDetailTracker

/**
 * 营销互动卡片 item type
 */
class VhCreatorMarketingInteraction : HolderCreator<ProjectInteraction>() {

    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ProjectInteraction> {
        // attachToRoot is false because the list parent attaches the returned view itself.
        return MarketingInteractionHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_project_item_marketing_interaction, parent, false),
            outView,
            parent.context
        )
    }


    /**
     * Differs from the 66 returned by VhCreatorMerch, so the two creators produce separate item
     * types.
     */
    override fun getViewType() = 49

    class MarketingInteractionHolder constructor(
        itemView: View,
        outView: IOutView,
        private val context: Context
    ) : BaseViewHolder<ProjectInteraction>(
        itemView,
        outView
    ) {
        /**
         * 活动卡片背景图
         */
        private val bgIv = itemView.findViewById<ImageView>(R.id.iv_marketing_interaction_bg)

        /**
         * 活动卡片标题
         */
        private val titleTv = itemView.findViewById<TextView>(R.id.tv_marketing_interaction_title)

        /**
         * 活动卡片副标题
         */
        private val subTitleTv = itemView.findViewById<TextView>(R.id.tv_marketing_interaction_subtitle)

        /**
         * 活动卡片按钮文字
         */
        private val checkBtn = itemView.findViewById<TextView>(R.id.tv_marketing_interaction_button)

        /**
         * 活动卡片GE宿主
         */
        private val flMarketingGE = itemView.findViewById<FrameLayout>(R.id.fl_marketing_interaction_ge)

        /**
         * One params object is passed to the player at construction, and the holder keeps it.
         */
        private var gePlayerParams: GEPlayer.a_2 = GEPlayer.a_2()

        /**
         * The player is created once per holder and reused for every bean bound to it.
         */
        private var gePlayer: BricksGEPlayer? = BricksGEPlayer(itemView.context, gePlayerParams)


        /**
         * Paired with the pause in onViewDetachedFromWindow, so the animation runs only while the
         * card is in the window.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            gePlayer?.let { it.resume() }
        }


        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            gePlayer?.let { it.pause() }
        }

        override fun bindView(bean: ProjectInteraction, position: Int) {
            try {
                // The downgrade image and URL are set before loadAndPlay so the load uses this
                // bean's values. If gePlayer is null, the whole block is skipped.
                gePlayer?.let {
                    it.setDowngradeImage(bean.iconUrl)
                    it.setUrl(bean.animUrl)
                    it.addContainer(flMarketingGE)
                    it.loadAndPlay()
                }

                // A null title becomes an empty string, and HTML tags in the title are rendered as
                // styled text in compact mode.
                val titleHtml: Spanned = HtmlCompat.fromHtml(
                    bean.title ?: "",
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )

                titleTv.text = titleHtml
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // A null subtitle is shown as an empty string, so a recycled view does not keep the
            // previous card's text.
            subTitleTv.text = bean.subTitle ?: ""
            checkBtn.text = bean.btnText ?: ""

            ProductDetailTracker.instance
                .trackMarketingTaskClick(bgIv, bean.projectId, bean.status, bean.taskId)
            // The listener captures the bean of this bind and is replaced on every rebind.
            bgIv.setOnClickListener { v -> handleBindClick(bean, v) }
        }

        /**
         * Any exception is caught and printed, so a failing tracker or execute call does not
         * propagate out of the click.
         */
        private fun handleBindClick(bean: ProjectInteraction, v: View) {
            try {
                ProductDetailTracker.instance
                    .trackMarketingTask(bean.projectId, bean.status, bean.taskId)
                val taskRequestExtraBean = UserTaskRequestExtraBean().apply {
                    taskId = bean.taskId
                    venueAddress = bean.venueAddress
                }
                outView.execute(
                    ExecuteType.TYPE_USER_TASK, Event(taskRequestExtraBean)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Serializable payload for the user task event. Both fields start as null and are copied from
     * the clicked bean.
     */
    class UserTaskRequestExtraBean : Serializable {
        // 任务id
        var taskId: Int? = null

        var venueAddress: String? = null
    }
}
